// Stand-in for media3 Id3Decoder.FramePredicate.
package frame;

public interface FrameFilter {
    boolean keep(int majorVersion, String frameId);
}

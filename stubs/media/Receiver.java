// Stand-in for media3 Consumer<CuesWithTiming>.
package media;

public interface Receiver {
    void accept(subtitle.TimedCues cues);
}

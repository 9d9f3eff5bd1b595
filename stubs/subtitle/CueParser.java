// Stand-in for media3 SubtitleParser.
package subtitle;

/**
 * Unlike media3, no default methods.
 */
public interface CueParser {
    ParsedSubtitle decode(byte[] data, int offset, int length);
    void decodeWith(byte[] data, ParseOptions options, crash.OutputSink sink);
    void decodeSubtitle(byte[] data, int offset, int length, ParseOptions options, media.Receiver receiver);
    int getTrackType();
    void reset();
}

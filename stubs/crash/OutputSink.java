// Stand-in for the Consumer<CuesWithTiming> of SubtitleParser.parse.
package crash;

public interface OutputSink extends media.Receiver {
}

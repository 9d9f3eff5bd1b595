// Stand-in for media3 CuesWithTimingSubtitle.
package subtitle;

public final class ParsedSubtitle {
    public final java.util.List<TimedCues> cues;
    public ParsedSubtitle(java.util.List<TimedCues> cues) { this.cues = cues; }
}

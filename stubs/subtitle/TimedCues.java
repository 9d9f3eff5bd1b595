// Stand-in for media3 CuesWithTiming.
package subtitle;

public final class TimedCues {
    public final java.util.List<cues.DisplayCue> cues;
    /**
     * Drops start and duration, which media3 keeps.
     */
    public TimedCues(java.util.List<cues.DisplayCue> cues, long start, long duration) { this.cues = cues; }
}

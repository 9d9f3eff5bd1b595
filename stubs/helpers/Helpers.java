// Stand-in for outlined library helpers: SubtitleParser defaults, concat.
package helpers;

import java.util.*;
import subtitle.*;

public final class Helpers {
    public static String concat(String a, String b) { return a + b; }

    public static ParsedSubtitle toSubtitle(CueParser parser, byte[] data, int length) {
        List<TimedCues> cues = new ArrayList<>();
        parser.decodeSubtitle(data, 0, length, ParseOptions.ALL, cues::add);
        return new ParsedSubtitle(cues);
    }

    public static void parseAll(CueParser parser, byte[] data, ParseOptions options, crash.OutputSink sink) {
        parser.decodeSubtitle(data, 0, data.length, options, sink);
    }
}

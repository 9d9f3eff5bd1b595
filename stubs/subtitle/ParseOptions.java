// Stand-in for media3 SubtitleParser.OutputOptions.
package subtitle;

public final class ParseOptions {
    public static final ParseOptions ALL = new ParseOptions();
}

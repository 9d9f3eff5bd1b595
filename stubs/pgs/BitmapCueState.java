// Stand-in for media3 PgsParser.CueBuilder.
package pgs;

/**
 * Lacks media3's section-parsing methods.
 */
public final class BitmapCueState {
    public final media.ByteReader bitmapData = new media.ByteReader(0);
    public final int[] palette = new int[256];
    public boolean paletteSet;
    public int planeWidth, planeHeight, bitmapX, bitmapY, bitmapWidth, bitmapHeight;
}

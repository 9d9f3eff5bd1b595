// Stand-in for media3 Cue: bitmap, line, position, sizes.
package cues;

import android.text.Layout.Alignment;

public final class DisplayCue {
    public final android.graphics.Bitmap bitmap;
    public final float line, position, size, bitmapHeight;

    /**
     * Drops the text, alignments, anchors, types and shear, which media3 Cue keeps.
     */
    public DisplayCue(CharSequence text, Alignment a, Alignment b, android.graphics.Bitmap bitmap, float line, int lineType, int lineAnchor,
            float position, int posAnchor, int sizeType, float textSize, float size, float bitmapHeight, boolean wcSet, int wc, int vertical, float shear) {
        this.bitmap = bitmap; this.line = line; this.position = position; this.size = size; this.bitmapHeight = bitmapHeight;
    }
}

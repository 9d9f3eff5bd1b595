/*
 * Robolectric tests for two decoders. One turns a deflate-compressed PGS subtitle sample into a
 * bitmap cue with relative position and size. The other reads chained ID3 tags for their text
 * frames and tracks how far it has read.
 */
package com.tornerix.android.tv;

import static org.junit.Assert.*;

import app.delegate.DelegateHolder;
import app.upnp.AvTransportController;
import cues.DisplayCue;
import extract.PeekableInput;
import java.io.ByteArrayOutputStream;
import java.util.*;
import java.util.zip.DeflaterOutputStream;
import meta.TagMetadata;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import subtitle.*;

@RunWith(RobolectricTestRunner.class)
public class MediaDecodeTest {
    /**
     * Concatenates the byte arrays in the order given.
     */
    static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (byte[] p : parts) o.write(p, 0, p.length);
        return o.toByteArray();
    }

    /**
     * Keeps only each int's low byte, so 0xFF becomes -1.
     */
    static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) b[i] = (byte) v[i];
        return b;
    }

    /**
     * A segment is the type byte, a two-byte length whose high byte is always 0, then the payload,
     * so the payload must stay under 256 bytes.
     */
    static byte[] sec(int type, int... payload) {
        return cat(bytes(type, 0, payload.length), bytes(payload));
    }

    @Test
    public void pgs() throws Exception {
        // 8x4 plane, bitmap at (2,1), grey palette 1, 4x2 RLE bitmap in two parts
        byte[] head = cat(sec(22, 0, 8, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 1), sec(20, 0, 0, 1, 235, 128, 128, 255),
                sec(21, 0, 0, 0, 0x80, 0, 0, 14, 0, 4, 0, 2, 0, 0x84, 1, 0), sec(21, 0, 0, 0, 0x40, 0, 1, 0, 3, 0, 0));
        byte[] sample = cat(head, sec(128));
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        // The decoder gets only the deflated bytes, so it must inflate them before parsing.
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { d.write(sample); }
        AvTransportController c = new AvTransportController();
        c.controlPoint = new media.ByteReader(0);
        c.service = new media.ByteReader(0);
        c.handler = new pgs.BitmapCueState();
        List<TimedCues> out = new ArrayList<>();
        c.decodeWith(z.toByteArray(), ParseOptions.ALL, out::add);
        DisplayCue cue = out.get(0).cues.get(0);
        // Fractions of the 8x4 plane: x is 2/8 = .25, y is 1/4 = .25, width is 4/8 = .5, and
        // height is 2/4 = .5.
        assertArrayEquals(new float[] {.25f, .25f, .5f, .5f}, new float[] {cue.position, cue.line, cue.size, cue.bitmapHeight}, 0);
        int[] px = new int[8];
        // Reads both 4-pixel rows into one array with stride 4.
        cue.bitmap.getPixels(px, 0, 4, 0, 0, 4, 2);
        int g = 0xFFEBEBEB;
        // The first row is all grey; the second row is one grey pixel and then three transparent
        // ones.
        assertArrayEquals(new int[] {g, g, g, g, g, 0, 0, 0}, px);

        // A one-byte leading segment of the same type does not stop the rest from giving one cue.
        byte[] shortFirst = cat(sec(22, 1), sample);
        assertEquals(1, c.decode(shortFirst, 0, shortFirst.length).cues.get(0).cues.size());
        // A palette header that declares 7 bytes with no such payload behind it leaves this
        // display set with no cues.
        c.decodeWith(cat(head, bytes(20, 0, 7), sec(128)), ParseOptions.ALL, out::add);
        assertEquals(0, out.get(1).cues.size());
    }

    /**
     * The header is the ID3 marker, bytes 4 and 0, a flags byte and a four-byte size whose last
     * byte holds the frames' length, so the frames must total under 128 bytes.
     */
    static byte[] tag(byte[]... frames) {
        byte[] f = cat(frames);
        return cat("ID3".getBytes(), bytes(4, 0, 0, 0, 0, 0, f.length), f);
    }

    /**
     * A frame is a four-character id, a size counting the text plus the encoding byte, two flag
     * bytes, the encoding byte and then the text.
     */
    static byte[] text(String id, int encoding, String s, String charset) throws Exception {
        byte[] b = s.getBytes(charset);
        return cat(id.getBytes(), bytes(0, 0, 0, b.length + 1, 0, 0, encoding), b);
    }

    @Test
    public void id3() throws Exception {
        // Encoding 3 with a trailing NUL and encoding 1 with Java's UTF-16, which writes a
        // byte-order mark, must both come out as plain text.
        byte[] first = tag(text("TIT2", 3, "Song\0", "UTF-8"), text("TPE1", 1, "Artist", "UTF-16"));
        byte[] second = tag(text("TIT2", 0, "Other", "ISO-8859-1"));
        // Two tags back to back, followed by bytes that are not a tag.
        PeekableInput in = new PeekableInput(cat(first, second, bytes(0xFF, 0xFB, 0x90, 0x64, 0, 0, 0, 0, 0, 0, 0, 0)));
        TagMetadata m = new DelegateHolder(0).readId3Tag(in, null);
        // Only the first tag's frames are collected, yet the peek position has moved past both
        // tags.
        assertEquals(List.of("TIT2", "TPE1"), m.ids);
        // The trailing NUL is dropped from Song.
        assertEquals(List.of("Song", "Artist"), m.texts);
        assertEquals(first.length + second.length, in.peekPosition);
    }
}

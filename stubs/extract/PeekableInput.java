// Stand-in for media3 ExtractorInput peeking, over a byte array.
package extract;

import java.io.EOFException;

public final class PeekableInput {
    final byte[] data;
    public int peekPosition;
    public PeekableInput(byte[] data) { this.data = data; }

    public void peekFully(byte[] target, int offset, int length, boolean allowEnd) throws EOFException {
        advancePeekPosition(length, allowEnd);
        System.arraycopy(data, peekPosition - length, target, offset, length);
    }

    public void advancePeekPosition(int length, boolean allowEnd) throws EOFException {
        // Throws even when allowEnd is set, where media3 returns false instead.
        if (peekPosition + length > data.length) throw new EOFException();
        peekPosition += length;
    }
}

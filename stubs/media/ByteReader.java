// Stand-in for media3 ParsableByteArray: big-endian reads from position up to limit.
package media;

public class ByteReader {
    public byte[] data;
    public int position, limit;
    public ByteReader(int limit) { setData(limit, new byte[limit]); }

    public void reset(int limit) { setData(limit, data.length < limit ? new byte[limit] : data); }
    public void setData(int limit, byte[] data) { this.data = data; this.limit = limit; position = 0; }
    /**
     * No range check here or in skipBytes, while media3 rejects a position below zero or past
     * limit.
     */
    public void setPosition(int p) { position = p; }
    public int bytesLeft() { return limit - position; }
    public int peekUnsignedByte() { return data[position] & 0xFF; }
    public int readUnsignedByte() { return data[position++] & 0xFF; }
    public int readUnsignedShort() { return readUnsignedByte() << 8 | readUnsignedByte(); }
    public int readUnsignedInt24() { return readUnsignedShort() << 8 | readUnsignedByte(); }
    public void skipBytes(int n) { position += n; }

    public void readBytes(byte[] out, int offset, int length) {
        System.arraycopy(data, position, out, offset, length);
        position += length;
    }
}

// Stand-in for media3 ParsableByteArray of the ID3 peeker.
package bytes;

public final class ByteParser extends media.ByteReader {
    public ByteParser(int limit) { super(limit); }

    public int readSynchSafeInt() { return readUnsignedByte() << 21 | readUnsignedByte() << 14 | readUnsignedByte() << 7 | readUnsignedByte(); }
}

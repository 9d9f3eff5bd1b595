// Stand-in for media3 Id3Decoder (id3.Id3TagDecoder): frames of an ID3v2.3/2.4 tag.
package id3;

import static java.nio.charset.StandardCharsets.*;

public final class Id3TagDecoder {
    static final java.nio.charset.Charset[] ENCODINGS = {ISO_8859_1, UTF_16, UTF_16BE, UTF_8};
    final frame.FrameFilter filter;
    public Id3TagDecoder(frame.FrameFilter filter) { this.filter = filter; }

    // After the 10-byte header: frames of id, size, 2 flag bytes; then padding.
    public meta.TagMetadata decode(int length, byte[] tag) {
        bytes.ByteParser in = new bytes.ByteParser(0);
        in.setData(length, tag);
        in.setPosition(10);
        meta.TagMetadata m = new meta.TagMetadata();
        while (in.bytesLeft() > 10 && tag[in.position] != 0) {
            String id = new String(tag, in.position, 4, ISO_8859_1);
            in.skipBytes(4);
            int size = tag[3] == 4 ? in.readSynchSafeInt() : in.readUnsignedShort() << 16 | in.readUnsignedShort(), at = in.position + 2;
            if (size > length - at) break;
            if (filter == null || filter.keep(tag[3], id)) {
                m.ids.add(id);
                // Text: encoding byte, text, terminators.
                m.texts.add(id.charAt(0) == 'T' && size > 0 && (tag[at] & 0xFF) < 4
                        ? new String(tag, at + 1, size - 1, ENCODINGS[tag[at]]).replaceAll("\0+$", "") : null);
            }
            in.setPosition(at + size);
        }
        return m;
    }
}

// Stand-in for media3 Util: zlib inflate between readers, constrain.
package media;

import java.util.zip.*;

public final class MediaUtil {
    /**
     * A null inflater throws here, while media3 makes a new one.
     */
    public static boolean inflate(ByteReader in, ByteReader out, Inflater inflater) {
        byte[] b = new byte[Math.max(out.data.length, 2 * in.bytesLeft())];
        inflater.setInput(in.data, in.position, in.bytesLeft());
        try {
            int n = 0;
            while (!inflater.finished()) {
                if (n == b.length) b = java.util.Arrays.copyOf(b, n * 2);
                int r = inflater.inflate(b, n, b.length - n);
                if (r == 0 && (inflater.needsInput() || inflater.needsDictionary())) return false;
                n += r;
            }
            out.setData(n, b);
            return true;
        } catch (DataFormatException e) { return false; } finally { inflater.reset(); }
    }

    public static int constrain(int v, int min, int max) { return Math.max(min, Math.min(v, max)); }
}

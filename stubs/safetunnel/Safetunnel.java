// Stand-in for the native tunnel library: keeps its state, carries no traffic.
package safetunnel;

public class Safetunnel {
    private static String path;

    // 0, or -1 when TunnelPrep has not made the folder.
    public static int newInstance(String filesDir) {
        path = filesDir;
        return new java.io.File(filesDir, "tunnel").isDirectory() ? 0 : -1;
    }

    public static int start() {
        return path == null ? -1 : 0;
    }

    public static void close() {
        path = null;
    }
}

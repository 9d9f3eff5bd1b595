// Stand-in for Crashlytics' CommonUtils.
package r5;

import java.io.*;

public class g_2 {
    public static String j(InputStream s) throws IOException { return new String(s.readAllBytes(), "UTF-8"); }
    public static void c(Closeable c, String m) {
        try { if (c != null) c.close(); } catch (IOException e) { android.util.Log.e("FirebaseCrashlytics", m, e); }
    }
}

// Stand-in for Crashlytics' CommonUtils.
package com.google.firebase.crashlytics.internal.common;

import java.io.*;

public class CommonUtils {
    public static String streamToString(InputStream s) throws IOException { return new String(s.readAllBytes(), "UTF-8"); }
    public static void closeOrLog(Closeable c, String m) {
        try { if (c != null) c.close(); } catch (IOException e) { android.util.Log.e("FirebaseCrashlytics", m, e); }
    }
}

// Stand-in for Mixpanel's log helper.
package com.mixpanel.android.util;

import android.util.Log;

public class MPLog {
    public static boolean shouldLog(int level) { return level >= Log.WARN; }
    public static void w(String tag, String m) { Log.w(tag, m); }
}

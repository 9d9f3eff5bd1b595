// Stand-in for Mixpanel's log helper.
package com.bumptech.glide;

public class c_2 {
    public static boolean V(int level) { return level >= 5; }
    public static void b0(String tag, String m) { android.util.Log.w(tag, m); }
}

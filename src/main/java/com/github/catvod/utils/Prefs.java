/*
 * Typed reads with defaults and one typed write, all over the default shared preferences.
 */
package com.github.catvod.utils;

import android.content.SharedPreferences;

// The app's one preference store: the default SharedPreferences of App.instance.
public class Prefs {
    public static SharedPreferences prefs() { return android.preference.PreferenceManager.getDefaultSharedPreferences(com.tornerix.android.tv.App.instance); }
    public static String getString(String k, String d) { return prefs().getString(k, d); }
    public static int getInt(String k, int d) { return prefs().getInt(k, d); }
    public static boolean getBoolean(String k, boolean d) { return prefs().getBoolean(k, d); }
    public static float getFloat(String k, float d) { return prefs().getFloat(k, d); }
    /**
     * The value's runtime type picks the setter: Integer, Boolean and Float keep their type, and
     * anything else, Long included, is stored as a string through String.valueOf, so null is
     * stored as "null".
     */
    public static void put(Object v, String k) {
        SharedPreferences.Editor e = prefs().edit();
        if (v instanceof Integer) e.putInt(k, (Integer) v);
        else if (v instanceof Boolean) e.putBoolean(k, (Boolean) v);
        else if (v instanceof Float) e.putFloat(k, (Float) v);
        else e.putString(k, String.valueOf(v));
        // apply writes to disk in the background, and reads made right after it already see the
        // new value.
        e.apply();
    }
}

package com.github.catvod.utils;

// Short names for the Prefs calls.
public class b_2 extends Prefs {
    public static int k(String k, int d) { return getInt(k, d); }
    public static String n(String k, String d) { return getString(k, d); }
    public static void x(Object v, String k) { put(v, k); }
}

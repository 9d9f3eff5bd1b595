// Stand-in for a small holder: c holds what it carries (the update dialog).
package com.google.android.gms.internal.measurement;

public class j1_2 {
    public Object c;

    public j1_2(int kind, boolean flag) {}
}

// Stand-in for merged objects: Lingver's locale delegate, a logcat log strategy, a continuation.
package com.kongzue.dialogx.interfaces;

import android.content.Context;
import android.content.res.*;
import java.util.Locale;

public class a_2 implements m4.a_2 {
    public void a(Context x, Locale l) {
        Locale.setDefault(l);
        for (Context c : new Context[] {x, x.getApplicationContext()}) {
            Resources r = c.getResources();
            Configuration n = new Configuration(r.getConfiguration());
            n.setLocale(l);
            r.updateConfiguration(n, r.getDisplayMetrics());
        }
    }
    public void b(int priority, String tag, String m) { android.util.Log.println(priority, tag, m); }
    public Object m(m4.m_2 t) { return null; }
}

// Stand-in for merged objects: Lingver's locale delegate, a logcat log strategy, a continuation.
package com.kongzue.dialogx.interfaces;

import android.content.Context;
import android.content.res.*;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.util.Locale;

public class a_2 implements Continuation {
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
    public Object then(Task t) { return null; }
}

// Stand-in for Mixpanel's preferences loader: loads at once.
package com.mixpanel.android.mpmetrics;

import android.content.*;
import java.util.concurrent.FutureTask;

public class SharedPreferencesLoader {
    /**
     * Loads synchronously and ignores listener, unlike Mixpanel.
     */
    public FutureTask<SharedPreferences> loadPreferences(Context c, String name, Object listener) {
        FutureTask<SharedPreferences> t = new FutureTask<>(() -> c.getSharedPreferences(name, 0));
        t.run();
        return t;
    }
}

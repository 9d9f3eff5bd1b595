// Stand-in for the Mixpanel client: sends nothing.
package k6;

import android.content.*;
import java.util.*;
import java.util.concurrent.FutureTask;

public class n_2 {
    public static final HashMap<String, Map<Context, n_2>> j = new HashMap<>();
    public static final n_2 k = new n_2(null, null); // also the preferences loader
    public static FutureTask<SharedPreferences> l;
    public n_2(Context c, FutureTask<SharedPreferences> referral) {}
    // App-link hooks: none.
    public static void g(Context c, n_2 n) {}
    public static void a(Context c) {}
    public FutureTask<SharedPreferences> m(Context c, String name, Object listener) {
        FutureTask<SharedPreferences> t = new FutureTask<>(() -> c.getSharedPreferences(name, 0));
        t.run();
        return t;
    }
}

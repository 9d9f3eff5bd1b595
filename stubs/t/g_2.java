// Stand-in for AbstractFuture's helpers: f.g compare-and-set, c completion.
package t;

public class g_2 {
    public static final g_2 f = new g_2();
    public boolean g(m5.g_2 f, Object expect, Object v) {
        synchronized (f) {
            boolean set = f.a == expect;
            if (set) f.a = v;
            return set;
        }
    }
    public static void c(m5.g_2 f) {
        synchronized (f) { f.notifyAll(); }
    }
}

// Stand-in for a lambda: re-applies the locale on a configuration change.
package kotlinx.coroutines.sync;

public class c_2 {
    final t6.a_2 m;
    final android.content.Context c;
    public c_2(t6.a_2 m, android.content.Context c, int kind) { this.m = m; this.c = c; }
    public void a(android.content.res.Configuration n) { m.c(c, n); }
}

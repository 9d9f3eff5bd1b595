// Stand-in for a lambda: applies the locale to a new activity.
package B6;

public class a_2 {
    final t6.a_2 m;
    public a_2(int kind, t6.a_2 m) { this.m = m; }
    public void a(android.app.Activity a) { m.b(a); }
}

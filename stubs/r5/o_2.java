// Stand-in for Crashlytics' breadcrumb handler.
package r5;

public class o_2 {
    public final q a;
    public o_2(q core) { a = core; }
}

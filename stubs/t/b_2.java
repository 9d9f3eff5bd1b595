// Stand-in for AbstractFuture's Failure.
package t;

public class b_2 {
    public final Throwable a;
    public b_2(Throwable e) { a = e; }
}

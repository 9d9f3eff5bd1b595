// Stand-in for AbstractFuture.
package m5;

public class g_2 {
    public volatile Object a;
    public synchronized Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
        while (a == null) wait();
        if (a instanceof t.b_2) throw new java.util.concurrent.ExecutionException(((t.b_2) a).a);
        return a;
    }
}

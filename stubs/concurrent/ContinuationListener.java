// Stand-in for Crashlytics' continueWith listener.
package concurrent;

public class ContinuationListener {
    final java.util.concurrent.Executor e;
    final m4.a_2 c;
    final PendingTask next;
    public ContinuationListener(java.util.concurrent.Executor e, m4.a_2 c, PendingTask next, int kind) { this.e = e; this.c = c; this.next = next; }
    void run(PendingTask t) {
        e.execute(() -> {
            try {
                next.setResult(c.m(t));
            } catch (Exception x) {
                next.setException(x);
            }
        });
    }
}

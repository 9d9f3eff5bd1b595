// Stand-in for Play services' continueWith listener.
package concurrent;

import com.google.android.gms.tasks.Continuation;

public class ContinuationListener {
    final java.util.concurrent.Executor e;
    final Continuation c;
    final PendingTask next;
    public ContinuationListener(java.util.concurrent.Executor e, Continuation c, PendingTask next, int kind) { this.e = e; this.c = c; this.next = next; }
    void run(PendingTask t) {
        e.execute(() -> {
            try {
                next.setResult(c.then(t));
            } catch (Exception x) {
                // Play services unwraps RuntimeExecutionException causes; this stub doesn't.
                next.setException(x);
            }
        });
    }
}

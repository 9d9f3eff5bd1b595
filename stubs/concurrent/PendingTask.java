// Stand-in for Play services' task implementation.
package concurrent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.*;

public class PendingTask extends Task {
    public final ConcurrentLinkedQueue<ContinuationListener> listeners = new ConcurrentLinkedQueue<>();
    public volatile Object result;
    public volatile Exception exception;
    volatile boolean done;
    public PendingTask continueWith(Executor e, Continuation c) {
        PendingTask next = new PendingTask();
        listeners.add(new ContinuationListener(e, c, next, 1));
        flushListeners();
        return next;
    }
    public void flushListeners() {
        for (ContinuationListener l; done && (l = listeners.poll()) != null; ) l.run(this);
    }
    /**
     * A second completion overwrites here; Play services throws on completing a task twice.
     */
    public void setResult(Object v) { result = v; done = true; flushListeners(); }
    public void setException(Exception e) { exception = e; done = true; flushListeners(); }
}

// Stand-in for the worker's continuation that drops the task's result.
package concurrent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class NullContinuation implements Continuation {
    public Object then(Task t) { return null; }
}

// Stand-in for Guava's AbstractFuture with its Failure, AtomicHelper and complete (Guava's own is on the test class path).
package concurrent;

public class AbstractFuture {
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();
    public volatile Object value;
    public synchronized Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
        while (value == null) wait();
        if (value instanceof Failure) throw new java.util.concurrent.ExecutionException(((Failure) value).exception);
        return value;
    }
    /**
     * Only wakes get() callers; Guava's complete also releases waiters and runs listeners.
     */
    public static void complete(AbstractFuture future) {
        synchronized (future) { future.notifyAll(); }
    }

    public static class Failure {
        public final Throwable exception;
        public Failure(Throwable exception) { this.exception = exception; }
    }

    public static class AtomicHelper {
        public boolean casValue(AbstractFuture future, Object expect, Object update) {
            synchronized (future) {
                boolean set = future.value == expect;
                if (set) future.value = update;
                return set;
            }
        }
    }
}

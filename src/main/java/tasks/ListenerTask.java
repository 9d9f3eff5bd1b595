/*
 * Runnable that reports a failure code and message to an action result listener.
 */
package tasks;

public final class ListenerTask implements Runnable {
    final app.upnp.ActionResultListener listener;
    final String message;
    final int code;
    public ListenerTask(app.upnp.ActionResultListener l, String message, int code) { listener = l; this.message = message; this.code = code; }
    /**
     * The listener takes code first and message second.
     */
    public void run() { listener.onFailure(code, message); }
}

/*
 * Reuses another callback's service, action and input so the same request runs, and forwards each
 * outcome to that callback after logging the action name with success or the failure message.
 */
package app.upnp;

import org.fourthline.cling.controlpoint.ActionCallback;

/** Logs the outcome and reports it, on the main thread when asked. */
public final class WrappedActionCallback extends ActionCallback {
    final ActionCallback inner;
    final boolean onMain;
    public WrappedActionCallback(ActionCallback inner, boolean onMain) {
        super(inner.service, inner.action, inner.input);
        this.inner = inner;
        this.onMain = onMain;
    }

    void report(String outcome, Runnable r) {
        logging.Logger.debug(CallbackLog.LOG, action + ": " + outcome);
        // Without onMain the inner callback runs on whatever thread delivered the outcome.
        if (onMain) MainThread.runOnMain(r); else r.run();
    }

    public void success() { report("success", inner::success); }
    public void failure(String message) { report(message, () -> inner.failure(message)); }
}

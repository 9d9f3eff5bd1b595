/*
 * Runs a Runnable on the main thread: inline when the caller is already on it, otherwise posted to
 * a shared main-looper Handler.
 */
package app.upnp;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThread {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static final void runOnMain(Runnable runnable) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}

// Stand-in for Crashlytics' background worker.
package com.google.firebase.crashlytics.internal.common;

public class CrashlyticsBackgroundWorker {
    final app.upnp.AvTransportController runner;
    public CrashlyticsBackgroundWorker(app.upnp.AvTransportController runner) { this.runner = runner; }
    /**
     * Returns nothing, unlike Crashlytics, whose submit returns a Task.
     */
    public void submit(Runnable r) { runner.runTask(java.util.concurrent.Executors.callable(r)); }
}

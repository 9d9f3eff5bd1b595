// Stand-in for Crashlytics' background worker.
package r5;

public class p_2 {
    final app.upnp.AvTransportController c;
    public p_2(app.upnp.AvTransportController c) { this.c = c; }
    public void h(Runnable r) { c.runTask(java.util.concurrent.Executors.callable(r)); }
}

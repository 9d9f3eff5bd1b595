// Stand-in for Lingver's configuration callbacks.
package t6;

public class b_2 implements android.content.ComponentCallbacks {
    final kotlinx.coroutines.sync.c_2 h;
    public b_2(kotlinx.coroutines.sync.c_2 h) { this.h = h; }
    public void onConfigurationChanged(android.content.res.Configuration c) { h.a(c); }
    public void onLowMemory() {}
}

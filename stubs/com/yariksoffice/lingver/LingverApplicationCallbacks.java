// Stand-in for Lingver's configuration callbacks.
package com.yariksoffice.lingver;

public class LingverApplicationCallbacks implements android.content.ComponentCallbacks {
    final ConfigurationLocaleUpdater callback;
    public LingverApplicationCallbacks(ConfigurationLocaleUpdater callback) { this.callback = callback; }
    public void onConfigurationChanged(android.content.res.Configuration c) { callback.update(c); }
    public void onLowMemory() {}
}

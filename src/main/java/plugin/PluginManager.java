package plugin;

// The active plugin, reported while App.usePlugin is set.
public class PluginManager {
    public static final PluginManager INSTANCE = new PluginManager();
    public Core active;
    public Core getActive() { return active; }
    public abstract static class Core extends android.content.pm.PackageManager {
        public Core getCore() { return this; }
        public abstract String getPkg();
    }
}

// Stand-in for the measurement SDK's service context: a log channel per level.
package metrics;

public class ServiceContext {
    public final ServiceContext logger = this;
    public final Channel firstLevel = new Channel(2), defaultLevel = new Channel(4), fourthLevel = new Channel(5),
            secondLevel = new Channel(3), secondLevelPrimary = secondLevel, secondLevelSecondary = secondLevel,
            fifthLevel = new Channel(6), fifthLevelPrimary = fifthLevel, fifthLevelSecondary = fifthLevel;
    public static void ensureInitialized(Object c) { if (c == null) throw new IllegalStateException("Component not created"); }
    public static class Channel {
        final int priority;
        Channel(int p) { priority = p; }
        public void log(String m) { android.util.Log.println(priority, "FA", m); }
        public void logWith(Object a, String m) { log(m + ": " + a); }
        public void logWithTwo(Object a, Object b, String m) { logWith(a + ", " + b, m); }
        public void logWithThree(String m, Object a, Object b, Object c) { logWithTwo(a, b + ", " + c, m); }
    }
}

// Stand-in for Crashlytics' logger.
package crash;

public class CrashLog {
    public static final CrashLog INSTANCE = new CrashLog();
    /**
     * Skips Crashlytics' isLoggable check.
     */
    public void debug(String m) { android.util.Log.d("FirebaseCrashlytics", m); }
    public void warn(String m, Throwable t) { android.util.Log.w("FirebaseCrashlytics", m, t); }
}

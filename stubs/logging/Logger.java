// Stand-in for the library logger logging.Logger: android.util.Log at or above its level.
package logging;

import android.util.Log;

public final class Logger {
    final String tag;
    final int level;
    public Logger(String tag, int level) { this.tag = tag; this.level = level; }

    static void log(Logger l, int p, String msg) { if (p >= l.level) Log.println(p, l.tag, msg); }
    public static void debug(Logger l, String msg) { log(l, Log.DEBUG, msg); }
    public static void warn(Logger l, String msg) { log(l, Log.WARN, msg); }
}

// Stand-in for Crashlytics' analytics-event logger.
package analytics;

public interface EventLogger {
    void logEvent(android.os.Bundle bundle);
}

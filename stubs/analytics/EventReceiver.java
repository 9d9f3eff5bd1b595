// Stand-in for Crashlytics' analytics-event receiver.
package analytics;

public interface EventReceiver {
    void onEventLogged(String name, android.os.Bundle bundle);
}

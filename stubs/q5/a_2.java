// Stand-in for Crashlytics' analytics-event receiver.
package q5;

public interface a_2 {
    void b(String name, android.os.Bundle bundle);
}

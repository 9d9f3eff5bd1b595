// Stand-in for the app-startup ready callback.
package startup;

public interface ReadyListener {
    void onReady();
}

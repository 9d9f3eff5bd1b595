// Stand-in for androidx's display listener.
package display;

public interface DisplayChangeListener {
    void onDisplayChanged(android.view.Display display);
}

package app.delegate;

import display.DisplayChangeListener;

// Tells a listener about the display it runs on.
public interface DisplayHelper {
    void register(DisplayChangeListener listener);

    void unregister();
}

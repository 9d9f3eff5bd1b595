// Stand-in for media3 ListenerSet: a adds, sendEvent sends an event to each.
package androidx.media3.common.util;

import java.util.ArrayList;
import java.util.function.Consumer;

public class ListenerSet {
    private final ArrayList<Object> listeners = new ArrayList<>();

    public void a(Object listener) {
        listeners.add(listener);
    }

    public void sendEvent(int eventFlag, Consumer<Object> event) {
        listeners.forEach(event);
    }
}

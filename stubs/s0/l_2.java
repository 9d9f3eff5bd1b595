// Stand-in for media3 ListenerSet (s0.l_2): a adds, e sends an event to each.
package s0;

import java.util.ArrayList;
import java.util.function.Consumer;

public class l_2 {
    private final ArrayList<Object> listeners = new ArrayList<>();

    public void a(Object listener) {
        listeners.add(listener);
    }

    public void e(int eventFlag, Consumer<Object> event) {
        listeners.forEach(event);
    }
}

/*
 * Singleton bus. post moves delivery onto the main thread, where subscribers run in registration
 * order; a subscriber registered twice gets each event twice.
 */
package bus;

import app.upnp.MainThread;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** The app's event bus: every subscriber gets each posted event on the main thread. */
public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();
    /**
     * Copy-on-write, so a subscriber can register or unregister during delivery without breaking
     * the loop; the change counts from the next delivery.
     */
    private final List<Consumer<Object>> subscribers = new CopyOnWriteArrayList<>();

    public static EventDispatcher instance() {
        return INSTANCE;
    }

    public void register(Consumer<Object> subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(Consumer<Object> subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        MainThread.runOnMain(() -> {
            for (Consumer<Object> subscriber : subscribers) subscriber.accept(event);
        });
    }
}

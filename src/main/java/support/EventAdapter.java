// The renderer's AV transport events: marks MediaRendererDevice started or stopped and hands each event to its
// RendererListener; trims crash traces.
package support;

import app.upnp.EventListener;
import app.upnp.MediaRendererDevice;
import app.upnp.RendererListener;

public final class EventAdapter implements EventListener {
    final MediaRendererDevice renderer;
    final RendererListener listener;
    public EventAdapter(MediaRendererDevice r, RendererListener l, org.fourthline.cling.model.meta.Device d) { renderer = r; listener = l; }

    public void onEvent(String id, org.fourthline.cling.support.lastchange.EventedValue v) { listener.onEvent(id, v); }
    public void onPlay() { renderer.started = true; listener.onPlay(); }
    public void onStop() { renderer.started = false; listener.onStop(); }
    public void onPause() { listener.onPause(); }
    // Keeps the first 1024 frames.
    public StackTraceElement[] trimStackTrace(StackTraceElement[] t) { return t.length > 1024 ? java.util.Arrays.copyOf(t, 1024) : t; }
}

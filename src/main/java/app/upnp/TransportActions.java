/*
 * Renderer control: set the media URI, reporting the result to a listener, and start playback.
 */
package app.upnp;

public interface TransportActions {
    void setAVTransportUri(String url, String title, ActionResultListener listener);
    void play();
}

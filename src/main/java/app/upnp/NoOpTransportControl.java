/*
 * Implements TransportControl with methods that do nothing; a single shared INSTANCE serves every
 * caller.
 */
package app.upnp;

public final class NoOpTransportControl implements TransportControl {
    public static final NoOpTransportControl INSTANCE = new NoOpTransportControl();

    @Override
    public final void setAVTransportUri(String url, String title, ActionResultListener listener) {
    }

    @Override
    public final void play() {
    }
}

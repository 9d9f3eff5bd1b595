/*
 * An EventListener whose four public callbacks only read the channel value set in the constructor
 * and otherwise do nothing; its private handlers have empty bodies. MediaRendererDevice creates
 * instances with channels 0 and 1.
 */
package app.upnp;

import org.fourthline.cling.support.lastchange.EventedValue;

public final class RenderingControlListener implements EventListener {
    /**
     * Set once in the constructor and read by each callback, but never used beyond that.
     */
    public final int channel;

    public RenderingControlListener(int channel) {
        this.channel = channel;
    }

    private final void onResume() {
    }

    private final void onSeek() {
    }

    private final void onMute() {
    }

    private final void onVolume() {
    }

    private final void onCreate() {
    }

    private final void onError() {
    }

    private final void onTrackChanged(String s, EventedValue value) {
    }

    private final void onMetadataChanged(String s, EventedValue value) {
    }

    @Override
    public final void onPlay() {
        int currentTrackNumber = this.channel;
    }

    @Override
    public final void onStop() {
        int currentTrackNumber = this.channel;
    }

    @Override
    public final void onPause() {
        int currentTrackNumber = this.channel;
    }

    @Override
    public final void onEvent(String s, EventedValue eventedValue) {
        int currentTrackNumber = this.channel;
    }
}

// Stand-in for the media3 player's volume-changed event: calls onVolumeChanged on a listener.
package androidx.media3.exoplayer;

public class VolumeChangedEvent implements java.util.function.Consumer<Object> {
    private final float volume;

    public VolumeChangedEvent(float volume) {
        this.volume = volume;
    }

    public void accept(Object listener) {
        ((ExoPlayerImpl.Listener) listener).onVolumeChanged(volume);
    }
}

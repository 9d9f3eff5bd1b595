// Stand-in for media3 volume-changed event (A0.y_2).
package A0;

public class y_2 implements java.util.function.Consumer<Object> {
    private final float volume;

    public y_2(float volume) {
        this.volume = volume;
    }

    public void accept(Object listener) {
        ((K_2.Listener) listener).onVolumeChanged(volume);
    }
}

// Stand-in for media3 AudioFocusManager (A0.e): no audio, d grants focus (1 play, -1 not).
package A0;

public class e {
    public float g = 1f;

    public int d(int playbackState, boolean playWhenReady) {
        return playWhenReady ? 1 : -1;
    }
}

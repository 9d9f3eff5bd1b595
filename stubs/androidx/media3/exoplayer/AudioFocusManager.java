// Stand-in for media3 AudioFocusManager: no audio, d grants focus (1 play, -1 not).
package androidx.media3.exoplayer;

public class AudioFocusManager {
    public float g = 1f;

    public int d(int playbackState, boolean playWhenReady) {
        return playWhenReady ? 1 : -1;
    }
}

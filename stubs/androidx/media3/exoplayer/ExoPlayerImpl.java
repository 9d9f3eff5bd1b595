// Stand-in for media3 ExoPlayerImpl: keeps items, volume, repeat mode, listeners; decodes nothing.
package androidx.media3.exoplayer;

import android.os.Handler;
import android.os.Looper;
import androidx.media3.common.util.ListenerSet;
import java.util.ArrayList;
import java.util.List;

public class ExoPlayerImpl {
    // States: 1 idle, 2 buffering, 3 ready, 4 ended.
    public interface Listener {
        default void onVolumeChanged(float volume) {}
        default void onPlaybackStateChanged(int state) {}
    }

    public final AudioFocusManager audioFocusManager = new AudioFocusManager();
    public final ListenerSet listeners = new ListenerSet();
    private final List<Object> items = new ArrayList<>();
    public float Z = 1f;
    private int repeatMode, state = 1;
    private final Handler main = new Handler(Looper.getMainLooper());

    public ExoPlayerImpl(ExoPlayer.Builder builder) {}

    public void j0() {} // no thread checks

    public ArrayList<Object> u(List<?> mediaItems) {
        return new ArrayList<>(mediaItems);
    }

    public void W(List<?> sources, int startIndex, long startPositionMs, boolean resetPosition) {
        items.clear();
        items.addAll(sources);
    }

    public void Z(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void Q() {
        state(items.isEmpty() ? 4 : 2);
    }

    public int J() {
        return state;
    }

    public void V(float value, int trackType, int messageType) {} // no renderer to send it to

    // Ready at once; without repeat, "ends" after 5 s.
    public void f0(int command, int reason, boolean playWhenReady) {
        if (playWhenReady && command == 1 && state == 2) main.post(() -> {
            state(3);
            if (repeatMode == 0) main.postDelayed(() -> state(4), 5000);
        });
    }

    // Back to idle; pending state changes are dropped.
    public void release() {
        main.removeCallbacksAndMessages(null);
        state = 1;
    }

    private void state(int s) {
        state = s;
        listeners.sendEvent(4, listener -> ((Listener) listener).onPlaybackStateChanged(s));
    }
}

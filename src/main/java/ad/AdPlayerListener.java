/*
 * Drives a video ad from player state: when playback is ready it starts the ad countdown, and when
 * playback ends it ends the ad.
 */
package ad;

import androidx.media3.exoplayer.ExoPlayerImpl;
import com.jalrazo.ad.bean.AAConfig;
import com.jalrazo.ad.view.ADView;

public class AdPlayerListener implements ExoPlayerImpl.Listener {
    private final ADView view;
    private final AAConfig data;

    public AdPlayerListener(ADView view, AAConfig data) {
        this.view = view;
        this.data = data;
    }

    public void onPlaybackStateChanged(int state) {
        // 3 is the player's ready state; a config whose show and skip add up to 0 gets no
        // countdown.
        if (state == 3 && data.getShow() + data.getSkip() > 0) {
            view.countDownTimer = new AdCountDownTimer(view, data.getShow(), data.getSkip(), data.getShow() * 1000L);
            view.countDownTimer.start();
        } else if (state == 4 && view.listener != null) {
            view.listener.onAdEnd();
        }
    }
}

/*
 * For kind 11 only, a click stops the ad's countdown and reports the ad's end to the ad's
 * listener.
 */
package listener;

import android.view.View;
import com.jalrazo.ad.view.ADView;

// Click actions by kind; 11 skips the ad.
public class ViewClickListener implements View.OnClickListener {
    private final int kind;
    private final ADView ad;

    public ViewClickListener(int kind, ADView ad) {
        this.kind = kind;
        this.ad = ad;
    }

    public void onClick(View v) {
        // Every other kind ignores the click.
        if (kind != 11) return;
        // The timer and the listener may each be absent, so each one is checked for null on its
        // own.
        if (ad.countDownTimer != null) ad.countDownTimer.cancel();
        if (ad.listener != null) ad.listener.onAdEnd();
    }
}

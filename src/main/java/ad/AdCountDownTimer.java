/*
 * Counts an ad's show time down in whole seconds, writing what is left into the countdown text and
 * ending the ad when time runs out.
 */
package ad;

import android.os.CountDownTimer;
import android.widget.TextView;
import com.jalrazo.ad.view.ADView;

public class AdCountDownTimer extends CountDownTimer {
    private final ADView view;
    private final int show, skip;

    public AdCountDownTimer(ADView view, int show, int skip, long millis) {
        super(millis, 1000);
        this.view = view;
        this.show = show;
        this.skip = skip;
    }

    public void onTick(long millisLeft) {
        // Rounds up, so 4001 ms left shows 5s and 1 ms shows 1s.
        long left = (millisLeft + 999) / 1000;
        ((TextView) view.binding.secondChild).setText(left + "s");
        // With show 5 and skip 3 the skip control becomes visible once 2 or fewer seconds remain;
        // skip 0 never reveals it.
        if (skip > 0 && show - left >= skip) view.binding.thirdChild.setVisibility(0);
    }

    public void onFinish() {
        if (view.listener != null) view.listener.onAdEnd();
    }
}

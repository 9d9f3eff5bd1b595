// Stand-in for androidx FingerprintDialogFragment: handler D0, icon I0, help text J0, previous state F0.y,
// error/normal colours G0/H0, context y(); E0 puts the dialog back to state 1.
package androidx.biometric;

import android.content.Context;
import android.graphics.drawable.Animatable;

public class FingerprintDialogFragment {
    public final android.os.Handler D0 = new android.os.Handler(android.os.Looper.getMainLooper());
    public final Runnable E0 = () -> new app.delegate.DelegateHolder(7, this).p(1);
    public final State F0 = new State();
    public final android.widget.ImageView I0;
    public final android.widget.TextView J0;
    public int G0 = android.graphics.Color.RED, H0 = android.graphics.Color.GRAY;
    final Context context;

    public FingerprintDialogFragment(Context c) {
        context = c;
        I0 = new android.widget.ImageView(c);
        J0 = new android.widget.TextView(c);
    }

    public Context y() { return context; }

    public static final class State { public int y; }

    // Starts the icon's animation, where it has one.
    public static final class AnimationHelper {
        public static void startAnimation(android.graphics.drawable.Drawable d) { if (d instanceof Animatable) ((Animatable) d).start(); }
    }
}

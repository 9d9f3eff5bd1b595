// Stand-in for the picture-in-picture helper g8.p_2: hands each call to the framework.
package g8;

import android.app.*;
import android.app.PictureInPictureParams.Builder;

public final class p_2 {
    public static Builder d() { return new Builder(); }
    // API check before a RemoteAction (API 26) is made.
    public static boolean p() { return android.os.Build.VERSION.SDK_INT >= 26; }
    public static RemoteAction g(android.graphics.drawable.Icon i, CharSequence t, PendingIntent p) { return new RemoteAction(i, t, t, p); }
    public static boolean q(Activity a, PictureInPictureParams p) { return a.enterPictureInPictureMode(p); }
    public static Builder r(Builder b, android.graphics.Rect r) { return b.setSourceRectHint(r); }
    public static Builder s(Builder b, android.util.Rational r) { return b.setAspectRatio(r); }
}

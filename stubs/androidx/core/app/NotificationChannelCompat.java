// Stand-in for NotificationChannelCompat's API 26 helpers.
package androidx.core.app;

import android.app.*;

/**
 * Unlike androidx, most setters apply fixed values, not given ones; the channel name repeats its
 * id.
 */
public class NotificationChannelCompat {
    public static class Api26Impl {
        public static NotificationChannel createNotificationChannel(int importance, String id) { return new NotificationChannel(id, id, importance); }
        public static void setDescription(NotificationChannel c) { c.setDescription(null); }
        public static void setGroup(NotificationChannel c) { c.setGroup(null); }
        public static void setShowBadge(NotificationChannel c) { c.setShowBadge(true); }
        public static void setSound(NotificationChannel c, android.net.Uri u, android.media.AudioAttributes a) { c.setSound(u, a); }
        public static void enableLights(NotificationChannel c) { c.enableLights(false); }
        public static void setLightColor(NotificationChannel c) { c.setLightColor(0); }
        public static void setVibrationPattern(NotificationChannel c) { c.setVibrationPattern(null); }
        public static void enableVibration(NotificationChannel c) { c.enableVibration(false); }
    }
}

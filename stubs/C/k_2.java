// Stand-in for NotificationChannelCompat's API 26 helpers.
package C;

import android.app.*;

public class k_2 {
    public static NotificationChannel b(int importance, String id) { return new NotificationChannel(id, id, importance); }
    public static void h(NotificationChannel c) { c.setDescription(null); }
    public static void i(NotificationChannel c) { c.setGroup(null); }
    public static void n(NotificationChannel c) { c.setShowBadge(true); }
    public static void o(NotificationChannel c, android.net.Uri u, android.media.AudioAttributes a) { c.setSound(u, a); }
    public static void d(NotificationChannel c) { c.enableLights(false); }
    public static void k(NotificationChannel c) { c.setLightColor(0); }
    public static void q(NotificationChannel c) { c.setVibrationPattern(null); }
    public static void e(NotificationChannel c) { c.enableVibration(false); }
    public static void c(NotificationManager m, NotificationChannel c) { m.createNotificationChannel(c); }
}

// Stand-in for NotificationManagerCompat.
package androidx.core.app;

public class NotificationManagerCompat {
    public final android.app.NotificationManager mNotificationManager;
    public NotificationManagerCompat(android.content.Context c) { mNotificationManager = c.getSystemService(android.app.NotificationManager.class); }

    public static class Api26Impl {
        public static void createNotificationChannel(android.app.NotificationManager m, android.app.NotificationChannel c) { m.createNotificationChannel(c); }
    }
}

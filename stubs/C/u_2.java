// Stand-in for NotificationManagerCompat.
package C;

public class u_2 {
    public final android.app.NotificationManager b;
    public u_2(android.content.Context c) { b = c.getSystemService(android.app.NotificationManager.class); }
}

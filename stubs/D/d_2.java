// Stand-in for HandlerCompat.
package D;

public class d_2 {
    public static android.os.Handler a(android.os.Looper l) { return android.os.Handler.createAsync(l); }
}

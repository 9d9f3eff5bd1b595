// Stand-in for HandlerCompat's API 28 helper.
package androidx.core.os;

public class HandlerCompat {
    public static class Api28Impl {
        public static android.os.Handler createAsync(android.os.Looper l) { return android.os.Handler.createAsync(l); }
    }
}

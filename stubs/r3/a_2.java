// Stand-in for a library's app-context holder: a.a holds the application weakly,
// taken from the framework when the holder is first used.
package r3;

public final class a_2 {
    public static final Holder a = new Holder();

    public static final class Holder {
        public final java.lang.ref.WeakReference<android.content.Context> a = new java.lang.ref.WeakReference<>(android.app.AppGlobals.getInitialApplication());
    }
}

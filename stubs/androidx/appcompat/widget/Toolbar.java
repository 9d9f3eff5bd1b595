// Stand-in for appcompat's Toolbar: a view group whose menu host a0 keeps the menu providers in c.
package androidx.appcompat.widget;

public class Toolbar extends android.widget.FrameLayout {
    public final Host a0 = new Host();

    public Toolbar(android.content.Context c) { super(c); }

    public static final class Host {
        public final java.util.concurrent.CopyOnWriteArrayList<androidx.fragment.app.H_2> c = new java.util.concurrent.CopyOnWriteArrayList<>();
    }
}

// Stand-in for appcompat's Toolbar: a view group whose menu host helper keeps the menu providers.
package androidx.appcompat.widget;

public class Toolbar extends android.widget.FrameLayout {
    public final androidx.core.view.MenuHostHelper menuHostHelper = new androidx.core.view.MenuHostHelper();

    public Toolbar(android.content.Context c) { super(c); }
}

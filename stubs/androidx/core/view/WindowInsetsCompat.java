// Stand-in for androidx WindowInsetsCompat: wraps the framework insets.
package androidx.core.view;

import android.view.WindowInsets;

public final class WindowInsetsCompat {
    private final WindowInsets insets;

    private WindowInsetsCompat(WindowInsets insets) { this.insets = insets; }

    /**
     * Accepts null here; androidx throws on null insets.
     */
    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets) { return new WindowInsetsCompat(insets); }

    public WindowInsets toWindowInsets() { return insets; }

    public int getSystemWindowInsetTop() { return insets.getSystemWindowInsetTop(); }
}

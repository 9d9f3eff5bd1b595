// Stand-in for material's BottomSheetDialog: the sheet's insets go to AppBridge.onApplyWindowInsets.
package com.google.android.material.bottomsheet;

import android.view.View;
import android.widget.FrameLayout;
import androidx.core.view.WindowInsetsCompat;

public class BottomSheetDialog extends android.app.Dialog {
    public final BottomSheetBehavior behavior = new BottomSheetBehavior();
    public final FrameLayout bottomSheet;
    public EdgeToEdgeCallback edgeToEdgeCallback;

    public BottomSheetDialog(android.content.Context c) {
        super(c);
        setContentView(bottomSheet = new FrameLayout(c));
        app.util2.AppBridge listener = new app.util2.AppBridge(this);
        bottomSheet.setOnApplyWindowInsetsListener((v, w) -> listener.onApplyWindowInsets(v, WindowInsetsCompat.toWindowInsetsCompat(w)).toWindowInsets());
    }

    // Pads the sheet below the status bar.
    public static final class EdgeToEdgeCallback {
        final View bottomSheet;
        final WindowInsetsCompat insets;

        public EdgeToEdgeCallback(View bottomSheet, WindowInsetsCompat insets) { this.bottomSheet = bottomSheet; this.insets = insets; }

        /**
         * Pads at once when given the window; the library's setWindow keeps the window and pads
         * only as the sheet moves.
         */
        public void setWindow(android.view.Window window) {
            int top = insets.getSystemWindowInsetTop(), gap = top - bottomSheet.getTop();
            if (gap > 0) bottomSheet.setPadding(bottomSheet.getPaddingLeft(), gap, bottomSheet.getPaddingRight(), bottomSheet.getPaddingBottom());
        }
    }
}

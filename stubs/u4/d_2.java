// Stand-in for material's edge-to-edge sheet callback (generated name u4.d_2): pads the sheet below the status bar.
package u4;

import android.view.View;

public final class d_2 {
    final View a;
    final Q.s0_2 b;

    public d_2(View sheet, Q.s0_2 insets) { a = sheet; b = insets; }

    public void e(android.view.Window window) {
        int top = b.a().getSystemWindowInsetTop();
        if (a.getTop() < top) a.setPadding(a.getPaddingLeft(), top - a.getTop(), a.getPaddingRight(), a.getPaddingBottom());
    }
}

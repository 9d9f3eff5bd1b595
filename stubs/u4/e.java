// Stand-in for material's BottomSheetDialog (generated name u4.e): sheet i, behavior f, edge-to-edge callback m;
// the sheet's insets go to AppBridge.l.
package u4;

import android.widget.FrameLayout;

public class e extends android.app.Dialog {
    public final com.google.android.material.bottomsheet.BottomSheetBehavior f = new com.google.android.material.bottomsheet.BottomSheetBehavior();
    public final FrameLayout i;
    public d_2 m;

    public e(android.content.Context c) {
        super(c);
        setContentView(i = new FrameLayout(c));
        app.util2.AppBridge listener = new app.util2.AppBridge(this);
        i.setOnApplyWindowInsetsListener((v, w) -> listener.l(v, new Q.s0_2(w)).a());
    }
}

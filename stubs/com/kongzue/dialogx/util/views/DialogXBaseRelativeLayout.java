// Stand-in for DialogX's root layout: o keeps the system-bar insets (left, top, right, bottom) it was given.
package com.kongzue.dialogx.util.views;

import android.view.WindowInsets;

public class DialogXBaseRelativeLayout extends android.widget.RelativeLayout {
    public final int[] o = new int[4];

    public DialogXBaseRelativeLayout(android.content.Context c) { super(c); }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets w) {
        android.graphics.Insets i = w.getInsets(WindowInsets.Type.systemBars());
        o[0] = i.left;
        o[1] = i.top;
        o[2] = i.right;
        o[3] = i.bottom;
        return super.onApplyWindowInsets(w);
    }
}

/*
 * Applies a LoadingDialog's show or hide state to the screen and creates its TextView when needed.
 */
package loading;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

// 1 shows the loading message over the screen in front, 2 hides it.
public class LoadingDialogTask implements Runnable {
    private final LoadingDialog dialog;
    private final int action;

    public LoadingDialogTask(LoadingDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    public void run() {
        // Any action other than 1 counts as hide.
        dialog.showing = action == 1;
        ViewGroup host = dialog.dialogView();
        // A new view is made when there is none or the old one sits in another screen's content
        // frame; showing needs an activity in front, because host is dereferenced.
        if (dialog.showing && (dialog.view == null || dialog.view.getParent() != host)) {
            dialog.view = new TextView(host.getContext());
            dialog.view.setBackgroundColor(0xFFE0E0E0);
            // Wrap-content width and height, with gravity 17, which is CENTER.
            host.addView(dialog.view, new FrameLayout.LayoutParams(-2, -2, 17));
        }
        // Hiding before any view exists does nothing.
        if (dialog.view == null) return;
        dialog.view.setText(dialog.message);
        // 0 is VISIBLE and 8 is GONE, so a hidden view takes no space.
        dialog.view.setVisibility(dialog.showing ? 0 : 8);
    }
}

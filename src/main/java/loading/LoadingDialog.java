/*
 * Process-wide singleton that holds the loading text, whether it should show, and the TextView
 * that LoadingDialogTask creates and updates.
 */
package loading;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;
import com.tornerix.android.tv.App;

public class LoadingDialog {
    private static final LoadingDialog INSTANCE = new LoadingDialog();
    public String message;
    public boolean showing;
    TextView view;

    public static LoadingDialog instance() {
        return INSTANCE;
    }

    // null while no screen is in front
    public ViewGroup dialogView() {
        Activity a = App.instance.currentActivity;
        // Returns the front activity's content frame, which is the parent the loading text is
        // added to.
        return a == null ? null : a.findViewById(android.R.id.content);
    }
}

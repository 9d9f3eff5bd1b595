/*
 * Shows at most one blocking progress dialog at a time, and short toasts on the application
 * context.
 */
package notice;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.R;

public class Notify {
    static ProgressDialog progress;

    public static void showProgress(Context c) {
        // Dismisses any earlier dialog first, so a second call never leaves the first one on
        // screen.
        hide();
        progress = ProgressDialog.show(c, null, c.getText(R.string.st_wait));
    }

    public static void hide() {
        if (progress != null) progress.dismiss();
        progress = null;
    }

    /**
     * Duration 0 is Toast.LENGTH_SHORT.
     */
    public static void showToast(int text) { Toast.makeText(App.instance, text, 0).show(); }
}

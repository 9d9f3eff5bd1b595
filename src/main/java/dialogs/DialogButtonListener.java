/*
 * Handles an input dialog's buttons: action 0 saves through the host, and any other action only
 * dismisses the dialog.
 */
package dialogs;

import android.content.DialogInterface;
import popup.InputDialog;

public class DialogButtonListener implements DialogInterface.OnClickListener {
    InputDialog host;
    int action;

    public DialogButtonListener(InputDialog host, int action) {
        this.host = host;
        this.action = action;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (action == 0) host.save();
        else dialog.dismiss();
    }
}

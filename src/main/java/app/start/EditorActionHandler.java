/*
 * Lets the keyboard's editor action save the input dialog, but only while its positive button is
 * enabled; the action is always reported as handled.
 */
package app.start;

import android.view.KeyEvent;
import android.widget.TextView;
import popup.InputDialog;

public class EditorActionHandler implements TextView.OnEditorActionListener {
    InputDialog host;

    public EditorActionHandler(int kind, InputDialog host) { this.host = host; }

    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (host.dialog.getButton(-1).isEnabled()) host.save();
        return true;
    }
}

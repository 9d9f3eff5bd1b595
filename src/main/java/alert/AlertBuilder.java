/*
 * Chainable wrapper over AlertDialog.Builder. Title, view, buttons and choices go straight to the
 * platform builder, while message and cancelable wait in params until create reads them.
 */
package alert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.view.View;

public class AlertBuilder {
    public static class Params {
        public Context context;
        public CharSequence message;
        public boolean cancelable;
    }

    /**
     * Message and cancelable can be set here at any time before create; cancelable starts false,
     * so the dialog cannot be cancelled unless a caller sets it.
     */
    public Params params = new Params();
    AlertDialog.Builder b;

    public AlertBuilder(Context context) {
        params.context = context;
        b = new AlertDialog.Builder(context);
    }

    public AlertBuilder setTitle(int title) { b.setTitle(title); return this; }
    public AlertBuilder setView(View view) { b.setView(view); return this; }
    public AlertBuilder setPositive(int text, OnClickListener l) { b.setPositiveButton(text, l); return this; }
    /**
     * The negative button always carries the platform Cancel label.
     */
    public AlertBuilder setNegative(OnClickListener l) { b.setNegativeButton(android.R.string.cancel, l); return this; }
    public AlertBuilder setChoices(CharSequence[] items, int checked, OnClickListener l) { b.setSingleChoiceItems(items, checked, l); return this; }
    public AlertDialog create() { return b.setMessage(params.message).setCancelable(params.cancelable).create(); }

    public void show() { create().show(); }
}

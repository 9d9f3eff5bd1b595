package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

// Builds a dialog that shows the given view.
public class DialogBuilder extends AlertDialog.Builder {
    public DialogBuilder(Context context) {
        super(context);
    }

    public DialogBuilder withView(View view) {
        setView(view);
        return this;
    }
}

/*
 * Update prompt built in code: a version line formatted with the name, the description, and then a
 * download button and an ignore button. Both buttons share one j1_2 host that points back to this
 * dialog, and each gets an UpdateClickListener told its index, 0 for download and 1 for ignore.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.ui.UpdateClickListener;
import com.google.android.gms.internal.measurement.j1_2;
import com.tornerix.android.tv.R;

public class AppDialog extends Dialog {
    public AppDialog(Context c, String name, String desc) {
        super(c);
        j1_2 host = new j1_2(0, false);
        // Set before the buttons are made, so every listener's host already refers to this dialog.
        host.c = this;
        LinearLayout layout = new LinearLayout(c);
        layout.setOrientation(1);
        TextView version = new TextView(c);
        version.setText(c.getString(R.string.st_version, name));
        layout.addView(version);
        TextView text = new TextView(c);
        text.setText(desc);
        layout.addView(text);
        for (int i = 0; i < 2; i++) {
            Button button = new Button(c);
            button.setId(android.R.id.button1 + i);
            button.setText(i == 0 ? R.string.st_download : R.string.st_ignore);
            button.setOnClickListener(new UpdateClickListener(host, i));
            layout.addView(button);
        }
        setContentView(layout);
    }
}

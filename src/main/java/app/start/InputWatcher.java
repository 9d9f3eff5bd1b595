package app.start;

import android.text.Editable;
import android.text.TextWatcher;
import popup.InputDialog;

/** The proxy dialog's OK is on only for an empty value or scheme://host:port, port 1 to 65535. */
public class InputWatcher implements TextWatcher {
    InputDialog host;

    public InputWatcher(int kind, InputDialog host) { this.host = host; }

    public void afterTextChanged(Editable s) {
        String v = s.toString().trim();
        int port = v.matches("(http|socks5)://[^:/]+:\\d{1,5}") ? Integer.parseInt(v.substring(v.lastIndexOf(':') + 1)) : 0;
        host.dialog.getButton(-1).setEnabled(v.isEmpty() || port >= 1 && port <= 65535);
    }

    public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
    public void onTextChanged(CharSequence s, int a, int b, int c) {}
}

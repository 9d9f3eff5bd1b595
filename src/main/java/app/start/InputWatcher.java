package app.start;

import android.text.*;
import popup.InputDialog;

/** The proxy dialog's OK is on only for an empty value or scheme://host:port. */
public class InputWatcher implements TextWatcher {
  InputDialog host;

  public InputWatcher(int kind, InputDialog host) { this.host = host; }

  public void afterTextChanged(Editable s) {
    host.dialog.getButton(-1).setEnabled(s.toString().trim().matches("|(http|socks5)://[^:/]+:\\d+"));
  }

  public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
  public void onTextChanged(CharSequence s, int a, int b, int c) {}
}

/*
 * Builds the proxy entry view. On save it stores the trimmed text, passes it to HttpManager,
 * closes the dialog and refreshes the settings screen.
 */
package popup;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.FrameLayout;
import app.settings.SettingsFragment;
import com.github.catvod.utils.Prefs;
import http.HttpManager;

// kind 8 (the only one used): the proxy.
public class InputDialog {
    public static class Binding {
        public FrameLayout container;
        public EditText input;
    }

    public Binding binding = new Binding();
    /**
     * Set by the caller; save dismisses it, so it must be assigned before save runs.
     */
    public AlertDialog dialog;
    SettingsFragment fragment;

    public InputDialog(int kind, SettingsFragment fragment) {
        this.fragment = fragment;
        EditText input = binding.input = new EditText(fragment.getActivity());
        input.setId(android.R.id.edit);
        input.setSingleLine();
        input.setHint("http://host:port");
        binding.container = new FrameLayout(fragment.getActivity());
        // Padding values are raw pixels, not density-scaled.
        binding.container.setPadding(48, 16, 48, 0);
        binding.container.addView(input);
    }

    public void save() {
        // Surrounding spaces are removed before storing.
        String proxy = binding.input.getText().toString().trim();
        Prefs.put(proxy, "proxy");
        // Stored first, then handed to HttpManager, so the saved value and the live setting come
        // from the same trimmed text.
        HttpManager.setProxy(proxy);
        dialog.dismiss();
        fragment.refresh();
    }
}

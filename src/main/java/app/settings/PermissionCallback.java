/*
 * Runs one settings-file action after a storage permission request, then reports the outcome in a
 * short toast and refreshes the settings screen.
 */
package app.settings;

import android.widget.Toast;
import bus.EventDispatcher;
import com.github.catvod.utils.Prefs;
import com.github.catvod.utils.Storage;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.R;
import event.RefreshEvent;
import http.HttpManager;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import permission.PermissionHelper;

/** Once storage access is granted: 0 backs the settings up to a file, 1 restores and applies them, 2 deletes the backup. */
public class PermissionCallback implements PermissionHelper.Callback {
    SettingsFragment fragment;
    int action;

    public PermissionCallback(SettingsFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    public void onResult(boolean granted) {
        File file = Storage.getFile("settings.bak");
        // A denied request becomes action 3, which touches no file and only picks the fourth
        // st_done message, so that array needs four entries.
        int a = granted ? action : 3;
        CharSequence text = SettingsFragment.item(R.array.st_done, a);
        try {
            // Copies every preference into a HashMap so the whole map serializes through Java
            // object streams into settings.bak in the app files directory.
            if (a == 0) try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                out.writeObject(new HashMap<>(Prefs.prefs().getAll()));
            }
            if (a == 1) try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                // Each value goes back through Prefs.put, which keeps its type; preference keys
                // missing from the backup keep their current values.
                for (Map.Entry<?, ?> e : ((Map<?, ?>) in.readObject()).entrySet()) Prefs.put(e.getValue(), (String) e.getKey());
                // Puts the restore into effect at once: the proxy is rebuilt from the restored
                // value, and RefreshEvent 7 makes the screens reload the wallpaper.
                HttpManager.setProxy(Prefs.getString("proxy", ""));
                EventDispatcher.instance().post(new RefreshEvent(7));
            }
            if (a == 2) file.delete();
        } catch (Exception e) {
            text = e.toString();
        }
        Toast.makeText(App.instance, text, 0).show();
        fragment.refresh();
    }
}

/*
 * Takes a cache size in bytes and, through App.post, stores it as a readable size in the settings
 * fragment and refreshes the fragment.
 */
package app.settings;

import android.text.format.Formatter;
import com.tornerix.android.tv.App;
import java.util.function.LongConsumer;
import notice.Notify;

public class SettingsCallback implements LongConsumer {
    SettingsFragment fragment;
    int action;

    public SettingsCallback(SettingsFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    public void accept(long size) {
        App.post(() -> {
            // For action 2 this also hides the notice before the new size appears.
            if (action == 2) Notify.hide();
            fragment.cache = Formatter.formatFileSize(App.instance, size);
            fragment.refresh();
        });
    }
}

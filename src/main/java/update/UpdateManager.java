/*
 * Fetches a remote JSON on a background thread and compares its version code with the installed
 * one. Back on the main thread it opens an update dialog or toasts that the app is current. get is
 * the blocking fetch that UpdateDownloader also uses.
 */
package update;

import android.app.Activity;
import com.github.catvod.utils.Prefs;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.R;
import dialog.AppDialog;
import http.HttpManagerHolder;
import notice.Notify;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONObject;

public class UpdateManager {
    public static final UpdateManager instance = new UpdateManager();

    public static Response get(String url) throws java.io.IOException {
        // Blocking call that must run off the main thread; the caller closes the response.
        return HttpManagerHolder.INSTANCE.client().newCall(new Request.Builder().url(url).build()).execute();
    }

    /** Unless prompts are off ("update" false), reads update.json ({code, name, desc}) and offers a newer version. */
    public void check(Activity activity) {
        // A missing preference counts as enabled.
        if (!Prefs.getBoolean("update", true)) return;
        App.execute(() -> {
            try (Response r = get(UpdateSource.BASE + "update.json")) {
                JSONObject info = new JSONObject(r.body().string());
                // For example, code 42 against an installed 41 offers the update, while equal
                // codes do not; a missing code field throws and ends in the failure toast.
                boolean newer = info.getLong("code") > activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).getLongVersionCode();
                App.post(() -> {
                    if (newer) new AppDialog(activity, info.optString("name"), info.optString("desc")).show();
                    else Notify.showToast(R.string.st_latest);
                });
            } catch (Exception e) {
                // Any failure shows the same toast, including an unreadable body, a bad JSON or a
                // failed package lookup.
                App.post(() -> Notify.showToast(R.string.st_failed));
            }
        });
    }
}

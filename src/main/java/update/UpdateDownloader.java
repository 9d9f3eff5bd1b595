// Update download: fetches the APK off the main thread, then opens the installer.
package update;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.internal.measurement.j1_2;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.R;
import java.io.*;
import notice.Notify;
import okhttp3.Response;

/**
 * Streams the response into file in one pass, then hands the file to the system installer.
 */
public class UpdateDownloader {
    String url;
    File file;
    j1_2 host;

    public UpdateDownloader(String url, File file, j1_2 host) {
        this.url = url;
        this.file = file;
        this.host = host;
    }

    public void start() {
        App.execute(() -> {
            // The response and the file stream both close when the block ends, on success or on
            // failure.
            try (Response r = UpdateManager.get(url);
                 OutputStream out = new FileOutputStream(file)) {
                // Any non-2xx status becomes an IOException, so it reaches the failure toast.
                if (!r.isSuccessful()) throw new IOException();
                r.body().byteStream().transferTo(out);
                App.post(() -> {
                    // The dialog is closed before the installer starts.
                    Dialog dialog = (Dialog) host.c;
                    dialog.dismiss();
                    // Uri.fromFile gives a file: URI; the flags combine FLAG_ACTIVITY_NEW_TASK
                    // (0x10000000) with FLAG_GRANT_READ_URI_PERMISSION (0x1).
                    dialog.getContext().startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive").addFlags(0x10000001));
                });
            } catch (IOException e) {
                // Only IOExceptions are caught here, and the toast is posted to the main thread.
                App.post(() -> Notify.showToast(R.string.st_failed));
            }
        });
    }
}

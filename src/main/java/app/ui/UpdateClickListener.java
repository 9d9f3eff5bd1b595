/*
 * Click handler for an update dialog. Action 0 downloads the APK from the current UpdateSource
 * into the "update.apk" storage file, passing host to the downloader. Any other action saves the
 * prompt setting and then closes the dialog that host holds.
 */
package app.ui;

import android.view.View;

import com.github.catvod.utils.Storage;
import com.google.android.gms.internal.measurement.j1_2;

import dialog.AppDialog;

import java.io.File;

import update.UpdateDownloader;
import update.UpdateSource;

public final class UpdateClickListener implements View.OnClickListener {
    // 0 starts the download, any other value dismisses the dialog and turns update prompts off.
    public final int action;
    public final j1_2 host;

    public UpdateClickListener(j1_2 params, int id) {
        this.action = id;
        this.host = params;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                String url = UpdateSource.current.getUrl();
                File file = Storage.getFile("update.apk");
                new UpdateDownloader(url, file, this.host).start();
                // Disabling the clicked view stops a second tap from starting another download.
                view.setEnabled(false);
                break;
            default:
                Storage.put(Boolean.FALSE, "update");
                ((AppDialog) this.host.c).dismiss();
        }
    }
}

/*
 * Fetches the play configuration through the tunnel client's API, and when that yields nothing,
 * resets the tunnel and its caches and tries exactly once more. The loading dialog is then hidden
 * whatever the outcome, and the result is stored in ConfigHolder even when it is null. With no
 * start section, an event is reported and the app goes straight to MainActivity; otherwise the
 * start screen is shown on the main thread.
 */
package app.start

import android.content.Intent
import api.ConfigApi
import com.jalrazo.ad.bean.AAConfig
import com.jalrazo.ad.bean.PlayConfig
import com.tornerix.android.tv.ui.activity.MainActivity
import com.tornerix.android.tv.ui.activity.StartActivity
import com.kongzue.dialogx.interfaces.BaseDialog
import config.ConfigHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import loading.LoadingDialog
import loading.LoadingDialogTask
import report.EventReporter
import safetunnel.Safetunnel
import tunnel.TunnelClient

class StartConfigLoader(private val activity: StartActivity) {

    /**
     * Must run in a coroutine; only showStart is moved to Dispatchers.Main, while the fallback to
     * MainActivity runs on the caller's dispatcher.
     */
    suspend fun load() {
        // Any exception, including a failed cast, becomes null after a ReqTunnelFail report; a
        // fetch that returns null also leads to the retry.
        var config = try {
            val api = TunnelClient.instance.api() as ConfigApi
            api.fetchConfig("https://api.vendor.example/app/config.json") as PlayConfig?
        } catch (e: Exception) {
            EventReporter.report("ReqTunnelFail", null)
            e.printStackTrace()
            null
        }

        if (config == null) {
            LoadingDialog.instance().message = "重新拉取视频信息..."
            val dialog = LoadingDialog.instance()
            // The message-update task is posted only when the dialog has a view.
            if (dialog.dialogView() != null) {
                BaseDialog.runOnMain(LoadingDialogTask(dialog, 1))
            }
            LoadingDialog.instance()
            // Drops the tunnel state and its caches before retrying.
            val client = TunnelClient.instance
            client.connected = false
            Safetunnel.close()
            client.primaryCache.evictAll()
            client.secondaryCache.evictAll()
            // A failure on this second attempt is printed but not reported.
            config = try {
                val api = TunnelClient.instance.api() as ConfigApi
                api.fetchConfig("https://api.vendor.example/app/config.json") as PlayConfig?
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        val loading = LoadingDialog.instance()
        loading.showing = false
        BaseDialog.runOnMain(LoadingDialogTask(loading, 2))

        ConfigHolder.playConfig = config

        val aaConfig: AAConfig? = config?.start
        // Covers both a missing config and a config without a start section.
        if (aaConfig == null) {
            EventReporter.report("getConfigFail", null)
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
            return
        }

        withContext(Dispatchers.Main) {
            activity.showStart()
        }
    }
}

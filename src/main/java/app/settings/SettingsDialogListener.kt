/*
 * Handles the settings dialogs. The danmu choice is stored as an index, and a tunnel restart tears
 * down the current tunnel before launching a new TunnelInitializer.
 */
package app.settings

import android.content.DialogInterface
import android.widget.Toast
import callback.TunnelCallback
import com.github.catvod.utils.Prefs
import com.tornerix.android.tv.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import safetunnel.Safetunnel
import tunnel.TunnelClient
import tunnel.TunnelInitializer

/** 0: resets the tunnel as StartConfigLoader does and starts it again; 1: stores the danmu type picked. */
class SettingsDialogListener(private val fragment: SettingsFragment, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (action == 1) {
            // which is the index of the picked item in st_danmu.
            Prefs.put(which, "danmu_type")
            dialog.dismiss()
            return fragment.refresh()
        }
        // Marks the tunnel disconnected and closes it, then empties both connection pools so no
        // connection from the old tunnel is reused.
        val client = TunnelClient.instance
        client.connected = false
        Safetunnel.close()
        client.primaryCache.evictAll()
        client.secondaryCache.evictAll()
        // The activity is captured now, before the coroutine runs, and is then used by the result
        // toast.
        val activity = fragment.activity
        // A fresh MainScope that is not tied to the fragment, so the restart goes on after the
        // dialog closes; the toast shows the result code with the ok or fail text.
        MainScope().launch {
            TunnelInitializer(client, activity, TunnelCallback { code, ok ->
                Toast.makeText(activity, activity.getString(if (ok) R.string.st_tunnel_ok else R.string.st_tunnel_fail, code), Toast.LENGTH_SHORT).show()
            }).run()
        }
    }
}

package tunnel

import callback.TunnelCallback
import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import safetunnel.Safetunnel

class TunnelInitializer(
    private val client: TunnelClient,
    private val context: Context,
    private val callback: TunnelCallback,
) {
    /**
     * start tunnel
     */

    suspend fun run() {
        try {
            withContext(Dispatchers.IO) {
                // Completes on the IO dispatcher before the instance is created from filesDir.
                TunnelPrep(context)
            }
            Log.d(TAG, "context.filesDir.absolutePath: " + context.filesDir.absolutePath)
            //init
            val init = Safetunnel.newInstance(context.filesDir.absolutePath);
            Log.e("MyApp", "errCode: " + init)

            //start
            val code = Safetunnel.start()
            Log.e("MyApp", "startCode: " + code)

            // Set whether or not init or start returned an error code; only a thrown exception
            // reports failure.
            client.ready = true
            // Reports the init code, not the start code.
            callback.onResult(init, true)

        } catch (e: Exception) {
            client.ready = false
            callback.onResult(-1, false)
            Log.e(TAG, "tunnel init fail")
        }
    }

    companion object {
        private const val TAG = "HttpClient"
    }
}

/*
 * Starts the tunnel from a coroutine by running preparation on the IO dispatcher, then
 * initialising and starting the tunnel, and reports a code and readiness to the callback while
 * setting client.ready to match.
 */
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
            // Preparation finishes before newInstance is called with the files directory path.
            withContext(Dispatchers.IO) {
                TunnelPrep(context)
            }
            Log.d(TAG, "context.filesDir.absolutePath: " + context.filesDir.absolutePath)
            //init
            val init = Safetunnel.newInstance(context.filesDir.absolutePath);
            Log.e("MyApp", "errCode: " + init)

            //start
            val code = Safetunnel.start()
            Log.e("MyApp", "startCode: " + code)

            // Ready only when init and start both return 0; reports the first non-zero code.
            client.ready = init == 0 && code == 0
            // For example, init 0 and start 3 give onResult(3, false).
            callback.onResult(if (init != 0) init else code, client.ready)

        } catch (e: Exception) {
            // Any exception, including one from preparation, clears readiness and reports -1.
            client.ready = false
            callback.onResult(-1, false)
            Log.e(TAG, "tunnel init fail")
        }
    }

    companion object {
        private const val TAG = "HttpClient"
    }
}

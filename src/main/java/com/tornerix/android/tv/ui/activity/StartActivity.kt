/*
 * Start screen. On creation a main-scope coroutine first runs TunnelInitializer, recording and
 * showing its result, and then loads the start config off the main thread. showStart puts the
 * configured start ad into the ad view, and the first end of that ad moves on through
 * DelegateHolder. Destroying the activity cancels the coroutine.
 */
package com.tornerix.android.tv.ui.activity

import ad.AdListener
import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import app.delegate.DelegateHolder
import app.start.StartConfigLoader
import com.jalrazo.ad.view.ADView
import com.tornerix.android.tv.R
import config.ConfigHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tunnel.TunnelClient
import tunnel.TunnelInitializer

class StartActivity : Activity(), AdListener {
    private val scope = MainScope()
    /**
     * Both the countdown finishing and playback ending call onAdEnd, so this lets only the first
     * of them move on.
     */
    private var ended = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        scope.launch {
            // The callback stores the result in TunnelClient.connected and writes the code into
            // tvStatus.
            TunnelInitializer(TunnelClient.instance, this@StartActivity) { code, ok ->
                TunnelClient.instance.connected = ok
                requireViewById<TextView>(R.id.tvStatus).text = "Tunnel ${if (ok) "ready" else "failed"} (code $code)"
            }.run()
            // Runs on the IO dispatcher, and only after the tunnel step has returned.
            withContext(Dispatchers.IO) { StartConfigLoader(this@StartActivity).load() }
        }
    }

    fun showStart() {
        // ConfigHolder.playConfig must already be set; a null config throws here.
        requireViewById<ADView>(R.id.adView).setAd(ConfigHolder.playConfig.start, this)
    }

    override fun onAdEnd() {
        if (!ended) DelegateHolder(0, this).onReady()
        ended = true
    }

    override fun onDestroy() {
        // Cancels the startup coroutine along with the activity.
        scope.cancel()
        super.onDestroy()
    }
}

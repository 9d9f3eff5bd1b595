/*
 * Downloads the play config as JSON and parses it with the app's Gson instance.
 */
package api;

import com.jalrazo.ad.bean.PlayConfig;
import com.tornerix.android.tv.App;
import http.HttpManagerHolder;
import java.io.IOException;
import okhttp3.Request;
import okhttp3.Response;
import tunnel.TunnelClient;

public class ConfigApi {
    public PlayConfig fetchConfig(String url) throws IOException {
        // The per-call client shares its connection pool with the tunnel's primaryCache, so
        // evicting that pool also drops these connections.
        try (Response r = HttpManagerHolder.INSTANCE.client().newBuilder().connectionPool(TunnelClient.instance.primaryCache).build()
                .newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx reply throws instead of being parsed, and the try block closes the
            // response on both paths.
            if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
            return App.instance.gson.fromJson(r.body().charStream(), PlayConfig.class);
        }
    }
}

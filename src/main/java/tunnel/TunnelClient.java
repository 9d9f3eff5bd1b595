/*
 * Tunnel state singleton: two flags, two OkHttp connection pools, and a guard that hands out
 * ConfigApi only after ready is set.
 */
package tunnel;

import api.ConfigApi;
import okhttp3.ConnectionPool;

public class TunnelClient {
    public static final TunnelClient instance = new TunnelClient();
    public boolean ready, connected;
    // connections for config, then for ad images
    public final ConnectionPool primaryCache = new ConnectionPool(), secondaryCache = new ConnectionPool();

    public ConfigApi api() {
        // Callers must set ready first, or this throws.
        if (!ready) throw new IllegalStateException("Tunnel is not ready");
        return new ConfigApi();
    }
}

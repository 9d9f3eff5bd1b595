/*
 * setProxy swaps a static selector. client() rebuilds its OkHttpClient whenever that selector is a
 * different object from the one it was built with, so later calls pick up the new proxy. The
 * instance is its own Dns: with no DoH URL it uses system DNS, otherwise it queries the DoH JSON
 * endpoint for A records.
 */
package http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The app's HTTP client, with the "proxy" and "doh" (DNS over HTTPS, A records) settings.
public class HttpManager implements Dns {
    /**
     * Replaced, never changed in place, so client() can spot a change by comparing identity.
     */
    public static ProxySelector proxySelector = ProxySelector.getDefault();
    ProxySelector used;
    OkHttpClient client;
    String doh = "";
    // "" = no proxy, else "http://host:port" or "socks5://host:port".
    public static void setProxy(String url) {
        // An empty string gives NO_PROXY; a value with no port gives port -1, which
        // createUnresolved rejects with IllegalArgumentException.
        URI u = URI.create(url);
        Proxy p = url.isEmpty() ? Proxy.NO_PROXY
                : new Proxy(url.startsWith("socks") ? Proxy.Type.SOCKS : Proxy.Type.HTTP, InetSocketAddress.createUnresolved(u.getHost(), u.getPort()));
        proxySelector = new ProxySelector() {
            // Every URI uses the same single proxy, or none.
            public List<Proxy> select(URI uri) { return List.of(p); }
            public void connectFailed(URI uri, SocketAddress a, IOException e) {}
        };
    }
    /**
     * A null url turns DoH off.
     */
    public void setDoh(com.github.catvod.bean.Doh d) { doh = d.url == null ? "" : d.url; }
    public synchronized OkHttpClient client() {
        // synchronized stops concurrent callers from building two clients; used records which
        // selector the current client was built with.
        if (client == null || used != proxySelector) client = new OkHttpClient.Builder().proxySelector(used = proxySelector).dns(this).build();
        return client;
    }
    @Override public List<InetAddress> lookup(String host) throws UnknownHostException {
        if (doh.isEmpty()) return SYSTEM.lookup(host);
        List<InetAddress> found = new ArrayList<>();
        // The query is the DoH URL plus ?type=A&name= and the host, not URL-encoded.
        Request q = new Request.Builder().url(doh + "?type=A&name=" + host).header("Accept", "application/dns-json").build();
        // This call resolves with system DNS, so looking up the DoH server itself does not come
        // back into this method; it still goes through the current proxy.
        try (Response r = client().newBuilder().dns(SYSTEM).build().newCall(q).execute()) {
            // A failed call, bad JSON or a reply with no Answer array lands in the catch, and the
            // list stays as it is.
            JSONArray a = new JSONObject(r.body().string()).getJSONArray("Answer");
            // Only type 1 answers, A records, are kept, so CNAME and other types are skipped;
            // getByName on an address literal does no further lookup.
            for (int i = 0; i < a.length(); i++) if (a.getJSONObject(i).getInt("type") == 1) found.add(InetAddress.getByName(a.getJSONObject(i).getString("data")));
        } catch (IOException | JSONException e) {
        }
        return found; // OkHttp fails an empty answer
    }
}

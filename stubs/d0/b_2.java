// Stand-in for merged Crashlytics objects: time source, settings v3 transform.
package d0;

import org.json.*;

public class b_2 implements y5.b_2 {
    public b_2(int kind) {}
    public long a() { return System.currentTimeMillis(); }
    public y5.a_2 f(b_2 s, JSONObject j) throws JSONException {
        int d = j.optInt("cache_duration", 3600);
        long expires = j.has("expires_at") ? j.getLong("expires_at") : s.a() + d * 1000L;
        return new y5.a_2(expires, j.optInt("settings_version"), d, j.getJSONObject("features").optBoolean("collect_anrs"));
    }
}

// Stand-in for merged Crashlytics objects: the system time provider, the settings v3 JSON transform.
package crash;

import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.firebase.crashlytics.internal.settings.SettingsJsonTransform;
import org.json.*;

public class SettingsV3Transform implements SettingsJsonTransform {
    public SettingsV3Transform(int kind) {}
    public long getCurrentTimeMillis() { return System.currentTimeMillis(); }
    public Settings buildFromJson(SettingsV3Transform s, JSONObject j) throws JSONException {
        int d = j.optInt("cache_duration", 3600);
        long expires = j.has("expires_at") ? j.getLong("expires_at") : s.getCurrentTimeMillis() + d * 1000L;
        return new Settings(expires, j.optInt("settings_version"), d, j.getJSONObject("features").optBoolean("collect_anrs"));
    }
}

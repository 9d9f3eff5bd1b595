// Stand-in for Crashlytics' default settings, used for an unknown settings version.
package com.google.firebase.crashlytics.internal.settings;

import crash.SettingsV3Transform;

public class DefaultSettingsJsonTransform implements SettingsJsonTransform {
    public Settings buildFromJson(SettingsV3Transform s, org.json.JSONObject j) { return new Settings(s.getCurrentTimeMillis() + 3600000, 0, 3600, false); }
}

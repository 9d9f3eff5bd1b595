// Stand-in for merged objects: DialogX's handler, Crashlytics' default settings.
package com.kongzue.dialogx.interfaces;

import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.firebase.crashlytics.internal.settings.SettingsJsonTransform;
import crash.SettingsV3Transform;

public class b_2 implements SettingsJsonTransform {
    public Settings buildFromJson(SettingsV3Transform s, org.json.JSONObject j) { return new Settings(s.getCurrentTimeMillis() + 3600000, 0, 3600, false); }
}

// Stand-in for Crashlytics' SettingsJsonTransform.
package com.google.firebase.crashlytics.internal.settings;

public interface SettingsJsonTransform {
    Settings buildFromJson(crash.SettingsV3Transform source, org.json.JSONObject json) throws org.json.JSONException;
}

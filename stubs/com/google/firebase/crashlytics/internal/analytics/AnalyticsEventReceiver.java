// Stand-in for Crashlytics' AnalyticsEventReceiver.
package com.google.firebase.crashlytics.internal.analytics;

public interface AnalyticsEventReceiver {
    void onEvent(String name, android.os.Bundle bundle);
}

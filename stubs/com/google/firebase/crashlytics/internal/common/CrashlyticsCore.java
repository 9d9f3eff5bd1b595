// Stand-in for CrashlyticsCore.
package com.google.firebase.crashlytics.internal.common;

public class CrashlyticsCore {
    public final long startTime = System.currentTimeMillis();
    public final CrashlyticsController controller;
    public CrashlyticsCore(CrashlyticsController controller) { this.controller = controller; }
}

// Stand-in for CrashlyticsController: its background worker and the crash log's lines.
package com.google.firebase.crashlytics.internal.common;

public class CrashlyticsController {
    public final CrashlyticsBackgroundWorker backgroundWorker;
    public final java.util.List<String> logLines = new java.util.Vector<>();
    public CrashlyticsController(CrashlyticsBackgroundWorker worker) { backgroundWorker = worker; }
}

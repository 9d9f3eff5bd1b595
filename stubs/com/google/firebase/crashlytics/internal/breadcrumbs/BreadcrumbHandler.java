// Stand-in for Crashlytics' BreadcrumbHandler: the one CrashlyticsCore registers.
package com.google.firebase.crashlytics.internal.breadcrumbs;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public class BreadcrumbHandler {
    public final CrashlyticsCore core;
    public BreadcrumbHandler(CrashlyticsCore core) { this.core = core; }
}

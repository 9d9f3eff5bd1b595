// Stand-in for a lambda: applies the locale to a new activity.
package com.yariksoffice.lingver;

public class ActivityLocaleUpdater {
    final Lingver lingver;
    public ActivityLocaleUpdater(int kind, Lingver lingver) { this.lingver = lingver; }
    public void update(android.app.Activity a) { lingver.applyLocale(a); }
}

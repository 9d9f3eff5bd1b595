// Stand-in for a lambda: re-applies the locale on a configuration change.
package com.yariksoffice.lingver;

public class ConfigurationLocaleUpdater {
    final Lingver lingver;
    final android.content.Context c;
    public ConfigurationLocaleUpdater(Lingver lingver, android.content.Context c, int kind) { this.lingver = lingver; this.c = c; }
    public void update(android.content.res.Configuration n) { lingver.processConfigurationChange(c, n); }
}

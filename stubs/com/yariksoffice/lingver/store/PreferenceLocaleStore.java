// Stand-in for Lingver's PreferenceLocaleStore; the locale given at start replaces a stored one.
package com.yariksoffice.lingver.store;

import java.util.Locale;

public class PreferenceLocaleStore {
    public final android.content.SharedPreferences prefs;
    public PreferenceLocaleStore(android.content.Context x, Locale l) { prefs = x.getSharedPreferences("lingver", 0); persistLocale(l); }
    public Locale getLocale() { return Locale.forLanguageTag(prefs.getString("locale", "")); }
    public void persistLocale(Locale l) { prefs.edit().putString("locale", l.toLanguageTag()).apply(); }
}

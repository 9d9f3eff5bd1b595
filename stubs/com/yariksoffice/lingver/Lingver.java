// Stand-in for Lingver, the app-locale manager.
package com.yariksoffice.lingver;

import android.content.Context;
import com.yariksoffice.lingver.store.PreferenceLocaleStore;
import java.util.Locale;

public class Lingver {
    public static Locale defaultLocale = Locale.getDefault();
    public static Lingver instance;
    public Locale systemLocale = defaultLocale;
    final PreferenceLocaleStore store;
    final UpdateLocaleDelegate delegate;
    public Lingver(PreferenceLocaleStore store, UpdateLocaleDelegate delegate) { this.store = store; this.delegate = delegate; }
    public void setLocaleInternal(Context c, Locale l) { store.persistLocale(l); delegate.applyLocale(c, l); }
    public void applyLocale(Context c) { delegate.applyLocale(c, store.getLocale()); }
    /**
     * Always reapplies the stored locale, unlike the library, which follows the new system locale
     * when so set.
     */
    public void processConfigurationChange(Context c, android.content.res.Configuration n) { systemLocale = n.getLocales().get(0); applyLocale(c); }
}

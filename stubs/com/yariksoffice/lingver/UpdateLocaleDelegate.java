// Stand-in for Lingver's locale delegate: sets the default locale and that of the context and the application.
package com.yariksoffice.lingver;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import java.util.Locale;

public class UpdateLocaleDelegate {
    public void applyLocale(Context x, Locale l) {
        Locale.setDefault(l);
        for (Context c : new Context[] {x, x.getApplicationContext()}) {
            Resources r = c.getResources();
            Configuration n = new Configuration(r.getConfiguration());
            n.setLocale(l);
            r.updateConfiguration(n, r.getDisplayMetrics());
        }
    }
}

// Stand-in for the Mixpanel client: sends nothing.
package com.mixpanel.android.mpmetrics;

import android.content.*;
import java.util.*;
import java.util.concurrent.FutureTask;

public class MixpanelAPI {
    public static final HashMap<String, Map<Context, MixpanelAPI>> sInstanceMap = new HashMap<>();
    public static final SharedPreferencesLoader sPrefsLoader = new SharedPreferencesLoader();
    public static FutureTask<SharedPreferences> sReferrerPrefs;
    /**
     * Ignores both arguments, where Mixpanel's constructor sets up its client.
     */
    public MixpanelAPI(Context c, FutureTask<SharedPreferences> referrerPreferences) {}
    // App-link hooks: none.
    public static void registerAppLinksListeners(Context c, MixpanelAPI n) {}
    public static void checkIntentForInboundAppLink(Context c) {}
}

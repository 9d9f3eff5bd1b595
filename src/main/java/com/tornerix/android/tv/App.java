/*
 * Application that sets a static instance in its constructor, along with a ten-thread executor, a
 * main-looper handler and a shared Gson. The static helpers execute, post, postDelayed and
 * removeCallbacks all go through that instance, so they work only once the Application object has
 * been constructed. onCreate then sets up dialogs, a notification channel, the saved locale,
 * logging, proxy and DNS-over-HTTPS settings, the crash screen and analytics, in that order. While
 * usePlugin is true, the package name and PackageManager are taken from the active plugin instead
 * of the base context.
 */
package com.tornerix.android.tv;

import app.ui.ActivityCallbacks;
import app.ui.ConsoleLogAdapter;
import app.ui.Setting;

import analytics.Analytics;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.os.HandlerCompat;

import base.ContextHolder;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.tornerix.android.tv.ui.activity.CrashActivity;
import com.github.catvod.bean.Doh;
import com.github.catvod.utils.Prefs;
import com.google.gson.Gson;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.DialogXHandler;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.mixpanel.android.util.MPLog;
import com.orhanobut.logger.LogcatLogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.yariksoffice.lingver.ActivityLocaleUpdater;
import com.yariksoffice.lingver.ConfigurationLocaleUpdater;
import com.yariksoffice.lingver.Lingver;
import com.yariksoffice.lingver.LingverApplicationCallbacks;
import com.yariksoffice.lingver.UpdateLocaleDelegate;
import com.yariksoffice.lingver.store.PreferenceLocaleStore;

import http.HttpManager;
import http.HttpManagerHolder;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.net.ProxySelector;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import plugin.PluginManager;

public class App extends Application {

    /**
     * Fixed pool of 10 threads; tasks submitted while all 10 are busy wait in the pool's queue.
     */
    public final ExecutorService executor;

    public final Gson gson;

    /**
     * Asynchronous messages on this handler are not held back by the main looper's synchronization
     * barriers.
     */
    public final Handler mainHandler;

    public static void execute(Runnable runnable) {
        instance.executor.execute(runnable);
    }

    public static void post(Runnable runnable) {
        instance.mainHandler.post(runnable);
    }

    /**
     * Earlier copies of the runnable are removed first, so it is queued at most once through this
     * helper. A negative delay only cancels: postDelayed(r, -1) removes r and posts nothing.
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        instance.mainHandler.removeCallbacks(runnable);
        if (delayMillis >= 0) instance.mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        instance.mainHandler.removeCallbacks(runnable);
    }

    /**
     * Assigned in the constructor, before onCreate, so every static helper and the onCreate code
     * can read it.
     */
    public static App instance;
    public boolean usePlugin;
    public Activity currentActivity;

    public App() {
        instance = this;
        executor = Executors.newFixedThreadPool(10);
        Looper mainLooper = Looper.getMainLooper();
        // Create an asynchronous handler on the main looper
        Handler handler;
        // From API 28, createAsync builds the asynchronous handler directly. Older levels reach
        // the Handler(Looper, Callback, boolean) constructor by reflection, passing true for
        // async.
        if (Build.VERSION.SDK_INT >= 28) {
            handler = HandlerCompat.Api28Impl.createAsync(mainLooper);
        } else {
            try {
                handler = (Handler) Handler.class
                        .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                        .newInstance(mainLooper, null, Boolean.TRUE);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                handler = new Handler(mainLooper);
            } catch (InvocationTargetException e) {
                // Exceptions thrown inside the constructor are unwrapped. RuntimeExceptions and
                // Errors are rethrown unchanged, and any checked cause is wrapped in a
                // RuntimeException.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            }
        }
        mainHandler = handler;
        gson = new Gson();
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Only a weak reference to the base context is kept, so the holder does not keep that
        // context alive on its own.
        ContextHolder.INSTANCE.context = new WeakReference<>(base);
    }

    // While a plugin is in use, the plugin's package is reported
    @Override
    public final PackageManager getPackageManager() {
        // usePlugin is read on every call, so switching it immediately changes the PackageManager
        // and the package name reported to callers.
        return !usePlugin ? getBaseContext().getPackageManager() : PluginManager.INSTANCE.getActive().getCore();
    }

    @Override
    public final String getPackageName() {
        return !usePlugin ? getBaseContext().getPackageName() : PluginManager.INSTANCE.getActive().getCore().getPkg();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // BaseDialog is initialized with this application before the DialogX debug flag and
        // handler are set.
        BaseDialog.init(this);
        DialogX.DEBUGMODE = false;
        DialogX.handler = new DialogXHandler();

        // Default notification channel
        App app = App.instance;
        NotificationManagerCompat notificationManager = new NotificationManagerCompat(app);
        Uri sound = Settings.System.DEFAULT_NOTIFICATION_URI;
        AudioAttributes audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
        int sdk = Build.VERSION.SDK_INT;
        NotificationChannel channel;
        // Notification channels exist only from API 26, so below that no channel is built and none
        // is registered.
        if (sdk < 26) {
            channel = null;
        } else {
            // The channel has id "default" and low importance.
            channel = NotificationChannelCompat.Api26Impl.createNotificationChannel(NotificationManager.IMPORTANCE_LOW, "default");
            NotificationChannelCompat.Api26Impl.setDescription(channel);
            NotificationChannelCompat.Api26Impl.setGroup(channel);
            NotificationChannelCompat.Api26Impl.setShowBadge(channel);
            NotificationChannelCompat.Api26Impl.setSound(channel, sound, audioAttributes);
            NotificationChannelCompat.Api26Impl.enableLights(channel);
            NotificationChannelCompat.Api26Impl.setLightColor(channel);
            NotificationChannelCompat.Api26Impl.setVibrationPattern(channel);
            NotificationChannelCompat.Api26Impl.enableVibration(channel);
        }
        // The SDK check is repeated because channel is null below API 26.
        if (sdk >= 26) {
            NotificationManagerCompat.Api26Impl.createNotificationChannel(notificationManager.mNotificationManager, channel);
        }

        // App locale
        int language = Setting.getLanguage();
        Locale locale;
        if (language == 1) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (language == 2) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else {
            locale = Locale.ENGLISH;
        }
        PreferenceLocaleStore localeStore = new PreferenceLocaleStore(this, locale);
        // The manager may be set up only once. It is stored in Lingver.instance only after its callbacks
        // are registered, so a failure partway through leaves it unset.
        if (Lingver.instance != null) {
            throw new IllegalStateException("Already initialized");
        }
        UpdateLocaleDelegate localeDelegate = new UpdateLocaleDelegate();
        Lingver localeManager = new Lingver(localeStore, localeDelegate);
        ActivityLocaleUpdater activityLocaleUpdater = new ActivityLocaleUpdater(4, localeManager);
        // Activity lifecycle callbacks and component callbacks are both registered, so the locale
        // is applied to activities and again on configuration changes.
        registerActivityLifecycleCallbacks(new ActivityCallbacks(3, activityLocaleUpdater));
        ConfigurationLocaleUpdater configurationHandler = new ConfigurationLocaleUpdater(localeManager, this, 2);
        registerComponentCallbacks(new LingverApplicationCallbacks(configurationHandler));
        // The preference is read with a default of false, so when it is absent the locale from
        // localeStore.getLocale() is applied.
        localeManager.setLocaleInternal(this, localeStore.prefs.getBoolean("follow_system_locale_key", false) ? localeManager.systemLocale : localeStore.getLocale());
        Lingver.instance = localeManager;

        // Logging
        PrettyFormatStrategy formatBuilder = new PrettyFormatStrategy();
        formatBuilder.a = 0;
        formatBuilder.b = false;
        formatBuilder.d = "";
        if (formatBuilder.c == null) {
            formatBuilder.c = new LogcatLogStrategy();
        }
        PrettyFormatStrategy formatStrategy = new PrettyFormatStrategy();
        formatStrategy.a = formatBuilder.a;
        formatStrategy.b = formatBuilder.b;
        formatStrategy.c = formatBuilder.c;
        formatStrategy.d = formatBuilder.d;
        ConsoleLogAdapter logAdapter = new ConsoleLogAdapter(formatStrategy);
        // The adapter is appended to Logger's global adapter list, not swapped in, so any adapters
        // already present stay active.
        Logger.printer.logAdapters.add(logAdapter);

        // Network proxy and DNS over HTTPS
        ProxySelector proxySelector = HttpManager.proxySelector;
        String proxy = Prefs.getString("proxy", "");
        // An absent proxy preference passes the default "" to setProxy.
        HttpManager.setProxy(proxy);
        HttpManager httpManager = HttpManagerHolder.INSTANCE;
        String dohJson = Prefs.getString("doh", "");
        Doh doh = new Gson().fromJson(dohJson, Doh.class);
        // When fromJson yields null, a Doh built with 0 is set, so setDoh is never handed null.
        httpManager.setDoh(doh == null ? new Doh(0) : doh);

        // Crash screen
        CaocConfig currentConfig = CustomActivityOnCrash.config;
        // A new config copies every field of the current one except a and i. It then sets a to 0
        // and i to CrashActivity and replaces the global config.
        CaocConfig crashConfig = new CaocConfig();
        int previousMode = currentConfig.a;
        crashConfig.b = currentConfig.b;
        crashConfig.c = currentConfig.c;
        crashConfig.d = currentConfig.d;
        crashConfig.e = currentConfig.e;
        crashConfig.f = currentConfig.f;
        crashConfig.g = currentConfig.g;
        crashConfig.h = currentConfig.h;
        crashConfig.j = currentConfig.j;
        crashConfig.a = 0;
        crashConfig.i = CrashActivity.class;
        CustomActivityOnCrash.config = crashConfig;

        // Analytics
        HashMap instances = MixpanelAPI.sInstanceMap;
        MixpanelAPI mixpanel;
        // The shared instance map is locked, so concurrent callers create at most one MixpanelAPI
        // per token and application context.
        synchronized (instances) {
            Context applicationContext = getApplicationContext();
            // The referral preferences are loaded only on the first call and reused afterwards.
            if (MixpanelAPI.sReferrerPrefs == null) {
                MixpanelAPI.sReferrerPrefs = MixpanelAPI.sPrefsLoader.loadPreferences(this, "com.mixpanel.android.mpmetrics.ReferralInfo", null);
            }
            // Instances are stored in two levels: first by token, then by application context.
            Map map = (Map) instances.get("YOUR_MIXPANEL_TOKEN");
            if (map == null) {
                map = new HashMap<>();
                instances.put("YOUR_MIXPANEL_TOKEN", map);
            }
            mixpanel = (MixpanelAPI) map.get(applicationContext);
            if (mixpanel == null) {
                PackageManager packageManager = applicationContext.getPackageManager();
                String packageName = applicationContext.getPackageName();
                if (packageManager != null && packageName != null) {
                    // Without the INTERNET permission no instance is created, so mixpanel stays
                    // null and Analytics.mixpanel is set to null.
                    if (packageManager.checkPermission("android.permission.INTERNET", packageName) != PackageManager.PERMISSION_GRANTED) {
                        MPLog.w("MixpanelAPI.ConfigurationChecker",
                                "Package does not have permission android.permission.INTERNET - Mixpanel will not work at all!");
                        if (MPLog.shouldLog(Log.INFO)) {
                            Log.i("MixpanelAPI.ConfigurationChecker",
                                    "You can fix this by adding the following to your AndroidManifest.xml file:\n<uses-permission android:name=\"android.permission.INTERNET\" />");
                        }
                    } else {
                        mixpanel = new MixpanelAPI(applicationContext, MixpanelAPI.sReferrerPrefs);
                        MixpanelAPI.registerAppLinksListeners(this, mixpanel);
                        map.put(applicationContext, mixpanel);
                    }
                } else {
                    // A null PackageManager or package name also leaves mixpanel null.
                    MPLog.w("MixpanelAPI.ConfigurationChecker",
                            "Can't check configuration when using a Context with null packageManager or packageName");
                }
            }
            // The inbound app-link check runs on every path, whether or not an instance was
            // created or found.
            MixpanelAPI.checkIntentForInboundAppLink(this);
        }
        Analytics.mixpanel = mixpanel;
        Analytics.platform = "mobile";
        // These activity callbacks are registered after all other setup, given this application,
        // and follow the locale callbacks registered earlier.
        registerActivityLifecycleCallbacks(new ActivityCallbacks(0, this));
    }
}

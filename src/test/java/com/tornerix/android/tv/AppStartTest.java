/*
 * Robolectric tests for app startup: the notification channel, the default locale, background and
 * main-thread scheduling, and how stored language and proxy settings apply when a new App is
 * created. A second test covers the crash screen started by the uncaught-exception handler, and
 * checks that the app locale beats system configuration changes.
 */
package com.tornerix.android.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.TextView;
import com.github.catvod.utils.Prefs;
import com.tornerix.android.tv.ui.activity.CrashActivity;
import com.yariksoffice.lingver.Lingver;
import http.*;
import java.net.*;
import java.util.Locale;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    // Each test is a new process, but Robolectric keeps statics.
    public static final class FreshProcess implements TestEnvironmentLifecyclePlugin {
        /**
         * Clears the locale helper's singleton before each test, so that App.onCreate can set it
         * up again.
         */
        @Override public void onSetupApplicationState() { Lingver.instance = null; }
    }

    static Locale locale(Context c) { return c.getResources().getConfiguration().getLocales().get(0); }

    @Test
    public void startAndStoredSettings() throws Exception {
        App app = App.instance;
        // Startup must have created a notification channel with id default.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("default"));
        assertEquals(Locale.ENGLISH, locale(app));
        CountDownLatch ran = new CountDownLatch(1);
        App.execute(ran::countDown);
        // Waits up to five seconds for the background executor to run the task.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        int[] n = {0};
        Runnable tick = () -> n[0] += 10;
        App.post(() -> n[0]++);
        App.postDelayed(tick, 100);
        // Posting the same Runnable again replaces the 100 ms posting, so after 300 ms n is 1 from
        // post plus 10 from one tick, which makes 11.
        App.postDelayed(tick, 200); // rescheduled, not stacked
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        assertEquals(11, n[0]);
        // Language index 2 and a SOCKS proxy are stored before a fresh App starts, so its onCreate
        // must read both.
        Prefs.put(2, "language");
        Prefs.put("socks5://127.0.0.1:1080", "proxy");
        // Reset so that the new App sets up the locale helper again.
        Lingver.instance = null;
        App next = new App();
        next.attachBaseContext(app.getBaseContext());
        next.onCreate();
        // Stored index 2 gives traditional Chinese.
        assertEquals(Locale.TRADITIONAL_CHINESE, locale(next));
        assertEquals(new Proxy(Proxy.Type.SOCKS, InetSocketAddress.createUnresolved("127.0.0.1", 1080)),
                HttpManager.proxySelector.select(null).get(0));
        // The shared client holds this same selector object, not a copy.
        assertSame(HttpManager.proxySelector, HttpManagerHolder.INSTANCE.client().proxySelector());
    }

    @Test
    public void crashScreenAndLocaleCallbacks() {
        // Hands an exception to the installed default handler, which is expected to start
        // CrashActivity.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException("boom"));
        // The app locale wins over a system change.
        Configuration fr = new Configuration();
        fr.setLocale(Locale.FRENCH);
        // Switches the system locale to French before the crash screen is built.
        App.instance.getResources().updateConfiguration(fr, null);
        // Builds the activity from the intent that the handler started.
        Activity crash = Robolectric.buildActivity(CrashActivity.class, shadowOf(App.instance).getNextStartedActivity()).setup().get();
        assertSame(crash, App.instance.currentActivity);
        // The crash screen keeps English despite the French configuration.
        assertEquals(Locale.ENGLISH, locale(crash));
        App.instance.getResources().updateConfiguration(fr, null);
        // A later French configuration change is also overridden on the application.
        App.instance.onConfigurationChanged(fr);
        assertEquals(Locale.ENGLISH, locale(App.instance));
        // The crash text must contain the exception's type and message.
        assertTrue(((TextView) crash.findViewById(android.R.id.message)).getText().toString().contains("IllegalStateException: boom"));
    }
}

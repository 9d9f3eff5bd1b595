/*
 * Robolectric tests that drive the crash and logging classes through their loosely typed fields.
 * They cover exception chains and log output, the missing-property message when building OS info,
 * a task chain that keeps its order across threads, a bounded event wait, breadcrumb lines,
 * settings parsing, cached settings reads, and a future failed from another thread.
 */
package com.tornerix.android.tv;

import static org.junit.Assert.*;

import android.os.Bundle;
import app.upnp.AvTransportController;
import app.util2.AppBridge;
import com.github.catvod.utils.Storage;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.Settings;
import concurrent.AbstractFuture;
import concurrent.PendingTask;
import crash.SettingsV3Transform;
import events.EventConnector;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrashPlumbingTest {
    /**
     * Builds a controller whose service is an already finished task and whose controlPoint is the
     * given executor; handler points back at the controller itself.
     */
    static AvTransportController worker(Executor executor) {
        AvTransportController c = new AvTransportController();
        PendingTask done = new PendingTask();
        // The first task is completed with a null result before any work is chained onto it.
        done.setResult(null);
        c.service = done;
        c.controlPoint = executor;
        c.handler = c;
        return c;
    }

    @Test
    public void crashDetailsChainAndLogResult() {
        // Builds crash details from a two-level exception; logger holds the details for the cause.
        AvTransportController d = new AvTransportController(new IllegalStateException("outer", new IOException("inner")), new support.EventAdapter(null, null, null));
        AvTransportController cause = (AvTransportController) d.logger;
        // The outer level keeps its message in controlPoint, and the cause level keeps the
        // exception's class name in service.
        assertEquals(List.of("outer", IOException.class.getName()), List.of(d.controlPoint, cause.service));
        // The chain stops at the inner exception, which has no cause of its own.
        assertNull(cause.logger);
        // Logs a list after a message; the expected text joins the message with ": " and the items
        // with ", ".
        new app.delegate.DelegateHolder(0, new metrics.LogDispatcher(new metrics.ServiceContext())).logResult(2, "sent", List.of("a", 1), false, true);
        // Log type 3 is Log.DEBUG.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("sent: a, 1") && l.type == 3));
    }

    @Test
    public void buildNamesMissingProperties() {
        AvTransportController c = new AvTransportController();
        // Only platform is set, so the message names the other three fields in order, separated by
        // spaces.
        c.controlPoint = 1;
        assertEquals("Missing required properties: version buildVersion jailbroken", assertThrows(IllegalStateException.class, c::build).getMessage());
        c.service = "14";
        c.handler = "b1";
        c.logger = true;
        // With all four set, build succeeds: service becomes version, controlPoint platform,
        // handler buildVersion and logger jailbroken.
        var os = c.build();
        assertEquals(List.of("14", 1, "b1", true), List.of(os.version, os.platform, os.buildVersion, os.jailbroken));
    }

    @Test
    public void taskChainAndLogEventWait() throws Exception {
        // The pool has three threads, so the order below holds only if each task waits for the one
        // before it.
        AvTransportController c = worker(Executors.newFixedThreadPool(3));
        List<Integer> order = new Vector<>();
        CountDownLatch last = new CountDownLatch(1);
        // The first task sleeps 100 ms, yet the third must still run after it.
        c.runTask(() -> { Thread.sleep(100); return order.add(1); });
        // A failing task in the middle does not stop the chain; its exception stays on its own
        // PendingTask.
        PendingTask failed = c.submitTask(() -> { throw new IOException("x"); });
        c.runTask(() -> { order.add(3); last.countDown(); return null; });
        assertTrue(last.await(5, TimeUnit.SECONDS));
        assertEquals(List.of(1, 3), order);
        assertEquals("x", failed.exception.getMessage());
        // With a connector built from the controller and a seconds unit, logEvent must return in
        // under five seconds (5e9 ns).
        c.service = TimeUnit.SECONDS;
        c.controlPoint = new EventConnector(c);
        long start = System.nanoTime();
        c.logEvent(new Bundle());
        assertTrue(System.nanoTime() - start < 5e9);
        // With a connector built from null and a milliseconds unit, the call must take at least
        // 500 ms (5e8 ns).
        c.service = TimeUnit.MILLISECONDS;
        c.controlPoint = new EventConnector(null);
        start = System.nanoTime();
        c.logEvent(new Bundle());
        assertTrue(System.nanoTime() - start >= 5e8);
    }

    @Test
    public void breadcrumbSettingsCacheAndFuture() throws Exception {
        // The executor is Runnable::run, so work runs on the calling thread and log lines exist
        // before the next statement.
        CrashlyticsController controller = new CrashlyticsController(new CrashlyticsBackgroundWorker(worker(Runnable::run)));
        AppBridge bridge = new AppBridge();
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // This event is sent before any handler is registered, so the first logged line must come
        // from ev.
        bridge.onEvent("early", bundle);
        bridge.registerBreadcrumbHandler(new BreadcrumbHandler(new CrashlyticsCore(controller)));
        bridge.onEvent("ev", bundle);
        // A breadcrumb line ends with a $A$: marker followed by the event as JSON with name and
        // parameters.
        assertTrue(controller.logLines.get(0).endsWith(" $A$:{\"name\":\"ev\",\"parameters\":{\"k\":\"v\"}}"));
        bridge = new AppBridge(new SettingsV3Transform(0));
        // Version 3 settings are read as given: version, cache duration, expiry and the ANR flag.
        Settings s = bridge.parseSettings(new JSONObject("{settings_version:3,cache_duration:60,expires_at:5,features:{collect_anrs:true}}"));
        assertEquals(List.of(3, 60, 5L, true), List.of(s.version, s.cacheDuration, s.expiresAt, s.collectAnrs));
        // Settings that are not version 3 give version 0, a 3600-second cache and ANR collection
        // off, whatever cache_duration they carry.
        s = bridge.parseSettings(new JSONObject("{settings_version:2,cache_duration:60}"));
        assertEquals(List.of(0, 3600, false), List.of(s.version, s.cacheDuration, s.collectAnrs));
        File file = Storage.getFile("s.json");
        bridge = new AppBridge(file);
        // A cache file that does not exist yet yields null.
        assertNull(bridge.readCachedSettings());
        Files.writeString(file.toPath(), "{a:1}");
        assertEquals(1, bridge.readCachedSettings().getInt("a"));
        Files.writeString(file.toPath(), "{a:");
        // Truncated JSON also yields null rather than throwing.
        assertNull(bridge.readCachedSettings());
        AbstractFuture future = new AbstractFuture();
        // A failure set on another thread reaches get as an ExecutionException whose cause carries
        // the message.
        new Thread(() -> new AppBridge(future).setException(new IOException("x"))).start();
        assertEquals("x", assertThrows(ExecutionException.class, future::get).getCause().getMessage());
    }
}

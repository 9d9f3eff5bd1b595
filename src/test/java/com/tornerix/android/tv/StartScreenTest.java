/*
 * Tests the launcher activity's start sequence: tunnel start, remote config fetch, splash ad and
 * handoff to MainActivity. Before each test a VendorServer serves the temp folder and the app's
 * proxy points at it, so whatever config() writes under app/ is what the app fetches. Tests that
 * write no config see the fetch fail. await drains the main looper while background work finishes,
 * and openedMain requires the launcher both to have started MainActivity and to be finishing.
 */
package com.tornerix.android.tv;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayerImpl;
import app.settings.SettingsFragment;
import bus.EventDispatcher;
import com.google.gson.Gson;
import com.jalrazo.ad.bean.AAConfig;
import com.jalrazo.ad.view.ADView;
import com.github.catvod.utils.Prefs;
import com.tornerix.android.tv.ui.activity.MainActivity;
import com.tornerix.android.tv.ui.activity.StartActivity;
import config.ConfigHolder;
import event.RefreshEvent;
import http.HttpManager;
import tunnel.TunnelClient;
import vendor.VendorServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Tunnel start, remote config, splash ad and main screen from the launcher, with the vendor stand-in serving a temp folder through the app's proxy setting. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private VendorServer server;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the server choose a free port; the proxy is both stored and applied, so
        // startup and direct HttpManager calls both go through it.
        server = VendorServer.start(folder.getRoot(), 0);
        String proxy = "http://127.0.0.1:" + server.getPort();
        Prefs.put(proxy, "proxy");
        HttpManager.setProxy(proxy);
        folder.newFolder("app");
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    private void config(String json) throws Exception {
        Files.writeString(new File(folder.getRoot(), "app/config.json").toPath(), json);
    }

    // The tunnel, the config and the image load on background threads and post back to the main looper.
    private static void await(BooleanSupplier done) throws Exception {
        // At most 1000 rounds of 10 ms, about 10 s; the final assert fails the test on timeout.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean openedMain(Activity a) {
        // peek leaves the intent queued so the test can still take it; isFinishing shows the
        // launcher closed itself and did not only start main.
        Intent next = shadowOf(a).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName()) && a.isFinishing();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void configWithoutStartOpensMainWithPagesAndWallpaper() throws Exception {
        // An empty object parses but leaves start null, so no ad is shown and the launcher goes
        // straight to main.
        config("{}");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        await(() -> openedMain(start));
        assertNull(ConfigHolder.playConfig.start);
        // Main is built from the launcher's own started intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        View root = main.findViewById(R.id.main_root);
        // With nothing stored the wallpaper is wall_4; storing 3 and posting RefreshEvent(7)
        // redraws the same root from wall_3 without recreating the activity.
        assertEquals(R.drawable.wall_4, shadowOf(root.getBackground()).getCreatedFromResId());
        Prefs.put(3, "wall");
        EventDispatcher.instance().post(new RefreshEvent(7));
        shadowOf(getMainLooper()).idle();
        assertEquals(R.drawable.wall_3, shadowOf(root.getBackground()).getCreatedFromResId());

        main.navigator.select(1);
        assertTrue(main.getFragmentManager().findFragmentById(R.id.main_page) instanceof SettingsFragment);
        // Page 1 puts the settings fragment in main_page; page 2 only sets the title and leaves
        // main_page empty.
        main.navigator.select(2);
        assertEquals("Page 2", text(main, R.id.main_title));
        assertNull(main.getFragmentManager().findFragmentById(R.id.main_page));
    }

    @Test
    public void failedFetchShowsRetryThenMain() throws Exception {
        // No config file is written, so the fetch fails and playConfig stays null, yet the tunnel
        // is ready with code 0 and main still opens.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        await(() -> openedMain(start));
        shadowOf(getMainLooper()).idle();
        assertTrue(TunnelClient.instance.ready);
        assertEquals("Tunnel ready (code 0)", text(start, R.id.tvStatus));
        assertNull(ConfigHolder.playConfig);
        // The retry message was put on screen, then hidden.
        TextView dialog = (TextView) ((ViewGroup) start.findViewById(android.R.id.content)).getChildAt(1);
        assertEquals("重新拉取视频信息...", dialog.getText().toString());
        assertEquals(View.GONE, dialog.getVisibility());
    }

    @Test
    public void tunnelInitErrorShowsFailure() throws Exception {
        // An empty file named tunnel in the files dir makes tunnel setup fail with code -1; main
        // opens anyway.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "tunnel").createNewFile());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        await(() -> openedMain(start));
        assertFalse(TunnelClient.instance.ready);
        assertEquals("Tunnel failed (code -1)", text(start, R.id.tvStatus));
    }

    @Test
    public void adWithoutUrlIsIgnoredAndNextVideoReleasesPlayer() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ADView ad = start.findViewById(R.id.adView);
        // A type-0 ad with no url is ignored, and the slogan image is hidden.
        ad.setAd(new Gson().fromJson("{\"type\":0}", AAConfig.class), start);
        assertEquals(View.GONE, start.findViewById(R.id.ivSlogan).getVisibility());
        AAConfig video = new Gson().fromJson("{\"type\":1,\"url\":\"https://api.vendor.example/ad.mp4\"}", AAConfig.class);
        ad.setAd(video, start);
        // The first player is kept so it can be compared after the same video ad is set again and
        // ad.player is replaced.
        ExoPlayerImpl first = ad.player;
        ad.setAd(video, start);
        assertEquals(1, first.J());
        assertEquals(2, ad.player.J());
    }

    private StartActivity imageAd() throws Exception {
        // The ad image is a copy of a bundled wallpaper served as ad.png; the config shows it for
        // 3 s with skip set to 1.
        Files.copy(Paths.get("src/main/res/drawable/wall_2.png"), new File(folder.getRoot(), "ad.png").toPath());
        config("{\"start\":{\"type\":0,\"url\":\"https://api.vendor.example/ad.png\",\"show\":3,\"skip\":1}}");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ImageView image = start.findViewById(R.id.ivSlogan);
        await(() -> image.getDrawable() != null);
        // Once the image has loaded the countdown reads 3s, the skip view is INVISIBLE so it keeps
        // its place, and the video view is GONE.
        assertEquals("3s", text(start, R.id.tvCountDown));
        assertEquals(View.INVISIBLE, start.findViewById(R.id.tvCut).getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.vPlayer).getVisibility());
        return start;
    }

    @Test
    public void countdownEndsAdIntoMain() throws Exception {
        StartActivity start = imageAd();
        // idleFor runs delayed tasks as the shadow clock advances: after 2 s the countdown shows 3
        // - 2 = 1s and main is not open yet, and one more second ends it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1s", text(start, R.id.tvCountDown));
        assertFalse(openedMain(start));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(openedMain(start));
    }

    @Test
    public void skipShowsAfterSkipSecondsAndOpensMainOnce() throws Exception {
        StartActivity start = imageAd();
        // After 1 s, the skip value, the skip view becomes visible.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        View cut = start.findViewById(R.id.tvCut);
        assertEquals(View.VISIBLE, cut.getVisibility());
        cut.performClick();
        assertTrue(openedMain(start));
        // The intent is taken off the queue so the next check proves that five more seconds of
        // countdown start nothing further.
        shadowOf(start).getNextStartedActivity();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}

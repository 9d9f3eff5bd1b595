/*
 * Walks the app from its launcher activity through the screens that follow, printing each distinct
 * screen's visible texts and saving a PNG of it. Each tick drains the main looper one task at a
 * time, checking the screen between tasks. It then builds any activity the current one started,
 * using that intent, and moves both the shadow clock and the real clock on by 100 ms. The walk
 * stops after 300 ticks, or 10 ticks after the activity stops being StartActivity.
 */
package com.tornerix.android.tv;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.catvod.utils.Prefs;
import com.tornerix.android.tv.ui.activity.StartActivity;

import http.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not part of `mvn test`): Robolectric does the host's part, starting App and the launcher
 * StartActivity, running the main looper, and following each activity the app opens. Each screen reached is
 * printed with its visible texts and saved as target/screens/N-Name.png. -Dproxy=... sets the app's proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String proxy = System.getProperty("proxy", "");
        if (!proxy.isEmpty()) {
            // A proxy given as a system property is both stored as the preference and applied to
            // HttpManager at once.
            Prefs.put(proxy, "proxy");
            HttpManager.setProxy(proxy);
        }
        File[] old = new File("target/screens").listFiles();
        // Old files are deleted so numbering from 1 does not mix with a previous run; listFiles
        // returns null when the folder does not exist.
        if (old != null) for (File f : old) f.delete();
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        String shown = null;
        int screen = 0;
        int after = 0;
        for (int tick = 0; tick < 300; tick++) {
            // one main-looper task at a time, so a screen that lasts a single task is seen too
            while (true) {
                String now = describe(activity);
                if (!now.equals(shown)) {
                    shown = now;
                    System.out.println("SCREEN " + now);
                    save(activity.getWindow().getDecorView(), ++screen + "-" + activity.getClass().getSimpleName());
                }
                if (shadowOf(Looper.getMainLooper()).isIdle()) break;
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            // Once a later activity shows, ten more ticks (about 1 s) are watched before stopping.
            if (!(activity instanceof StartActivity) && ++after > 10) break;
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                // The next activity is built from its component class name with the started
                // intent, so it receives that intent's data and extras.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            // The shadow clock releases delayed posts, and the real sleep gives background threads
            // time to post their results.
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /**
     * A screen is identified by the activity's simple name plus its visible texts in tree order,
     * so any change of text counts as a new screen.
     */
    private static String describe(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return activity.getClass().getSimpleName() + ": " + texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static void save(View root, String name) throws Exception {
        // A view not yet laid out is skipped; Bitmap.createBitmap throws for a width of 0.
        if (root.getWidth() == 0) return;
        // Measures and lays out again at the current size so the drawing reflects any change made
        // since the last layout pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

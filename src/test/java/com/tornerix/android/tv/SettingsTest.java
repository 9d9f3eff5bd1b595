/*
 * Drives the settings page of a fully set-up MainActivity by clicking its rows by index and
 * picking items from the dialogs they open. It then checks both the stored values, read back
 * through PlayerSettings and other getters, and the value text each row shows. Each test starts
 * from open(), which builds the activity and selects page 1 so that f holds the settings fragment.
 * Every row helper reads through f, so page1() must run again after another page was selected.
 * Background work is waited for by draining the main looper between polls.
 */
package com.tornerix.android.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.*;
import app.settings.SettingsFragment;
import app.ui.PlayerSettings;
import com.github.catvod.utils.*;
import com.tornerix.android.tv.bean.Style;
import com.tornerix.android.tv.ui.activity.MainActivity;
import http.HttpManager;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import tunnel.TunnelClient;
import vendor.VendorServer;

// Settings, player settings and the update check through the settings rows of the real MainActivity.
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Per-test folder that the update test serves through VendorServer; JUnit deletes it after
     * each test.
     */
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    MainActivity main;
    SettingsFragment f;

    @Before
    public void open() {
        // setup() takes the activity through create, start and resume, so its views and navigator
        // exist before page1() selects a page.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        page1();
    }

    void page1() {
        // f is read again on every call because the row helpers need the fragment now shown in
        // main_page, not one from before a page change.
        main.navigator.select(1);
        f = (SettingsFragment) main.getFragmentManager().findFragmentById(R.id.main_page);
    }

    /**
     * Rows are the children of the fragment root's first child, counted from 0; in each row the
     * child at index 1 is the TextView that val(n) reads as the row's current value.
     */
    ViewGroup row(int n) { return (ViewGroup) ((ViewGroup) ((ViewGroup) f.getView()).getChildAt(0)).getChildAt(n); }
    String val(int n) { return ((TextView) row(n).getChildAt(1)).getText().toString(); }
    /**
     * This is the most recently created dialog, whether or not it is still showing, so it only
     * means "the one the last click opened" if nothing else opened one since.
     */
    static Dialog last() { return ShadowDialog.getLatestDialog(); }
    static String toast() { return ShadowToast.getTextOfLatestToast(); }
    /**
     * Runs every task queued on the paused main looper, including results that background threads
     * have posted back.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * A click often only queues work, so the looper is drained before the caller looks at dialogs
     * or values.
     */
    void click(int n) { row(n).performClick(); idle(); }

    /**
     * Handles both dialog kinds the rows open: an AlertDialog exposes its list directly, and any
     * other dialog is searched for android.R.id.list; the item index is passed as both position
     * and id.
     */
    void pick(int n, int item) {
        click(n);
        (last() instanceof AlertDialog ? ((AlertDialog) last()).getListView() : (ListView) last().findViewById(android.R.id.list)).performItemClick(null, item, item);
        idle();
    }

    /**
     * Polls up to 1000 times with a 10 ms sleep and a looper drain between tries, about 10 s at
     * most, then asserts once more so a timeout fails the test instead of passing silently.
     */
    static void await(BooleanSupplier c) throws Exception {
        for (int i = 0; i < 1000 && !c.getAsBoolean(); i++, idle()) Thread.sleep(10);
        assertTrue(c.getAsBoolean());
    }

    @Test
    public void choicesStored() {
        click(19);
        // Before any pick, the player row's list opens with position 2 checked.
        assertEquals(2, ((AlertDialog) last()).getListView().getCheckedItemPosition());
        int[] rows = {19, 0, 8, 1, 5, 18, 17};
        // The ternary picks item 1 for rows 1 and 18, item 2 for row 5 and item 0 for rows 19, 0,
        // 8 and 17, in that order.
        for (int r : rows) pick(r, r == 1 || r == 18 ? 1 : r == 5 ? 2 : 0);
        // All seven stored values are checked in one string, so a mismatch shows every value at
        // once.
        assertEquals("0 0 0 1 2 1 true", PlayerSettings.getPlayer() + " " + PlayerSettings.getDecodeMode(1) + " " + PlayerSettings.getDecodeMode(2) + " "
                + PlayerSettings.getBackground() + " " + SettingsFragment.checkedItem() + " " + PlayerSettings.getLanguage2() + " " + PlayerSettings.isCaption());
        // The rows' value texts are refreshed after each pick; row 17's text keeps its trailing
        // space.
        assertEquals("System|Software|Bottom|Captions ", val(19) + "|" + val(8) + "|" + val(5) + "|" + val(17));
    }

    @Test
    public void linkWallFlavourPages() {
        // Makes starting an activity throw when no activity resolves the intent, so a row that
        // opened an unknown page would fail here.
        shadowOf(main.getApplication()).checkActivities(true);
        click(2);
        // Row 2 copies its link to the clipboard rather than opening anything.
        assertEquals("https://t.me/sample_channel", main.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        click(3);
        click(3);
        // After two clicks row 3 shows 2, and the root background is rebuilt from wall_2 at once.
        assertEquals("2", val(3));
        assertEquals(R.drawable.wall_2, shadowOf(main.findViewById(R.id.main_root).getBackground()).getCreatedFromResId());
        click(7);
        assertEquals("mobile-java-armeabi_v7a", val(7));
        TextView title = main.findViewById(R.id.main_title);
        // Row 6 switches the main page, as the title shows; page1() then brings the settings back
        // before row 11 is clicked.
        click(6);
        assertEquals("Page 3", title.getText());
        page1();
        click(11);
        assertEquals("Page 2", title.getText());
    }

    @Test
    public void cache() throws Exception {
        File junk = new File(main.getCacheDir(), "junk");
        // 5000 bytes show as 5.00 kB, so sizes are divided by 1000, not 1024; the size is computed
        // in the background, hence the await.
        Files.write(junk.toPath(), new byte[5000]);
        click(10);
        await(() -> val(10).equals("5.00 kB"));
        click(4);
        // The progress dialog is held here so the wait checks that this same dialog closed once
        // the cache was cleared.
        Dialog p = last();
        await(() -> val(4).equals("0 B") && !p.isShowing());
        assertFalse(junk.exists());
    }

    @Test
    public void proxy() {
        click(9);
        AlertDialog d = (AlertDialog) last();
        EditText in = d.findViewById(android.R.id.edit);
        in.setText("nonsense");
        // Button -1 is BUTTON_POSITIVE; it stays disabled while the text is not a URL.
        assertFalse(d.getButton(-1).isEnabled());
        in.setText("http://127.0.0.1:99999");
        // Port 99999 is above 65535, so a URL with an out-of-range port is rejected too.
        assertFalse(d.getButton(-1).isEnabled());
        in.setText("http://127.0.0.1:8899");
        // Action 6 is EditorInfo.IME_ACTION_DONE; submitting from the keyboard saves and closes
        // the dialog like the button.
        in.onEditorAction(6);
        idle();
        assertFalse(d.isShowing());
        assertEquals("http://127.0.0.1:8899", val(9));
        // The proxy applies at once: the selector returns it even for a null URI.
        assertTrue(HttpManager.proxySelector.select(null).get(0).toString().contains(":8899"));
    }

    @Test
    public void backupRestoreDelete() {
        String w = "android.permission.WRITE_EXTERNAL_STORAGE";
        click(12);
        // The first backup asks for the permission through the fragment tagged permission;
        // answering -1 (PERMISSION_DENIED) gives a toast and no backup.
        main.getFragmentManager().findFragmentByTag("permission").onRequestPermissionsResult(1, new String[] {w}, new int[] {-1});
        assertEquals("Storage permission denied", toast());
        shadowOf(main.getApplication()).grantPermissions(w);
        File bak = Storage.getFile("settings.bak");
        Prefs.put(1, "player");
        Prefs.put("http://127.0.0.1:3128", "proxy");
        Prefs.put(2, "wall");
        // With the permission granted, row 12 backs up the three values just stored to
        // settings.bak.
        click(12);
        // Player is changed after the backup, so the restore from row 14 must bring back 1; proxy
        // and wallpaper are applied live, not only stored.
        Prefs.put(0, "player");
        click(14);
        assertEquals(1, PlayerSettings.getPlayer());
        assertTrue(HttpManager.proxySelector.select(null).get(0).toString().contains(":3128"));
        assertEquals(R.drawable.wall_2, shadowOf(main.findViewById(R.id.main_root).getBackground()).getCreatedFromResId());
        click(15);
        // Row 15 deletes the backup file.
        assertFalse(bak.exists());
    }

    @Test
    public void resetTunnelRestartsIt() throws Exception {
        // Set by hand so the test can see the reset clear it before the restart sets ready.
        TunnelClient.instance.connected = true;
        // Row 13 asks for confirmation, and the positive button confirms it.
        click(13);
        ((AlertDialog) last()).getButton(-1).performClick();
        idle();
        assertFalse(TunnelClient.instance.connected);
        // The restart finishes off the main thread, so the wait covers both the toast and ready.
        await(() -> "Tunnel restarted (0)".equals(toast()) && TunnelClient.instance.ready);
    }

    @Test
    public void playerSettingsClampColumns() {
        Prefs.put(3f, "danmu_size");
        // Danmu size is clamped to 0.6 to 2: a stored 3 reads back as 2, and 0.1 as 0.6.
        assertEquals(2f, PlayerSettings.getDanmuSize(), 0);
        Prefs.put(0.1f, "danmu_size");
        assertEquals(0.6f, PlayerSettings.getDanmuSize(), 0);
        // Item size follows shape and ratio: a 0.75 rect is 85 wide and 113 high (85 / 0.75 =
        // 113.3, truncated), while a ratio-1 oval is square.
        assertArrayEquals(new int[] {85, 113}, PlayerSettings.getItemSize(main, new Style("rect", 0.75f)));
        assertArrayEquals(new int[] {69, 69}, PlayerSettings.getItemSize(main, new Style("oval", 1)));
        RuntimeEnvironment.setQualifiers("+land");
        // In landscape with no stored size the column count is 5; a stored 9 then reads back as 2.
        assertEquals(5, PlayerSettings.getSize(App.instance));
        Prefs.put(9, "size");
        assertEquals(2, PlayerSettings.getSize(App.instance));
    }

    @Test
    public void updateDownloadsOrOptsOut() throws Exception {
        // Port 0 lets the server choose a free port; it serves dir's files, so app/update.json and
        // app/update.apk answer the check once the proxy points at it.
        try (VendorServer server = VendorServer.start(dir.getRoot(), 0)) {
            File app = dir.newFolder("app");
            Files.writeString(new File(app, "update.json").toPath(), "{code: 9, name: '9', desc: 'New'}");
            Files.writeString(new File(app, "update.apk").toPath(), "APK");
            HttpManager.setProxy("http://127.0.0.1:" + server.getPort());
            for (int b = 1; b < 3; b++) {
                // Two passes, b = 1 then 2; the update flag is reset to false each time so the
                // check runs again.
                Prefs.put(false, "update");
                click(16);
                assertEquals(main.getString(0x7f1301e6), toast());
                await(() -> last() instanceof dialog.AppDialog && last().isShowing());
                Dialog d = last();
                assertEquals("Version 9 is out", ((TextView) ((ViewGroup) d.findViewById(android.R.id.button1).getParent()).getChildAt(0)).getText());
                // The first pass clicks button1 and the second the view whose id follows it, one
                // pass for each choice in the update dialog.
                d.findViewById(android.R.id.button1 + b - 1).performClick();
                await(() -> !d.isShowing());
            }
            Intent install = shadowOf(main.getApplication()).getNextStartedActivity();
            // The downloading pass started an install intent whose data path is the downloaded
            // file, checked by its content.
            assertEquals("APK", Files.readString(new File(install.getData().getPath()).toPath()));
            update.UpdateManager.instance.check(main);
            // After both passes a direct check leaves the latest dialog closed; the fixed sleep
            // gives the background check time before the looper is drained.
            Thread.sleep(500);
            idle();
            assertFalse(last().isShowing());
        }
    }
}

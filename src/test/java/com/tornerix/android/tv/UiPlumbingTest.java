/*
 * Unit tests, with no activity, for small UI helpers reached through DelegateHolder and AppBridge,
 * each built with the int or object its test needs. Each test builds the widgets, managers or
 * entries it needs on App.instance, makes one or two calls, and checks the resulting state or
 * return value.
 */
package com.tornerix.android.tv;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Insets;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.*;
import androidx.lifecycle.ViewModel;
import androidx.viewpager2.widget.ViewPager2;
import app.delegate.DelegateHolder;
import app.util2.AppBridge;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout;
import java.util.*;
import java.util.concurrent.Future;
import java.util.regex.Pattern;
import multimap.*;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import viewmodel.CreationArgs;
import viewmodel.InitializerEntry;

@RunWith(RobolectricTestRunner.class)
public class UiPlumbingTest {
    /**
     * Insets in which only the system bars carry the given left, top, right and bottom sizes.
     */
    static WindowInsets insets(int l, int t, int r, int b) {
        return new WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(l, t, r, b)).build();
    }

    @Test
    public void viewModelFactoryLastInitializerWinsUnknownThrows() {
        ViewModel first = new ViewModel(), last = new ViewModel();
        DelegateHolder f = new DelegateHolder(new InitializerEntry[] {
                new InitializerEntry(ViewModel.class, a -> first), new InitializerEntry(ViewModel.class, a -> last)});
        // With two entries for the same class, create returns the later one's product; a class
        // with no entry throws IllegalArgumentException.
        assertSame(last, f.create(ViewModel.class, new CreationArgs()));
        assertThrows(IllegalArgumentException.class, () -> f.create(String.class, new CreationArgs()));
    }

    @Test
    public void multimapGroupsValuesAndDropsEmptyKeys() {
        DelegateHolder h = new DelegateHolder(5);
        // An empty builder yields the shared empty instance.
        assertSame(EmptyFrozenMultimap.INSTANCE, h.buildFilteredMap());
        h.addEntry("a", "1");
        h.addEntry("b", "2");
        h.addEntry("a", "3");
        ((MultimapStorage) h.target).put("c", new ArrayList<>());
        FrozenMultimap m = h.buildFilteredMap();
        // Keys keep first-insertion order and a key with an empty list is dropped; size counts
        // values (3), not keys; a null value throws.
        assertEquals(List.of("a", "b"), new ArrayList<>(m.map.keySet()));
        assertEquals(List.of("1", "3"), m.map.get("a"));
        assertEquals(3, m.size);
        assertThrows(NullPointerException.class, () -> h.addEntry("a", null));
    }

    @Test
    public void activityResultReachesAskingFragment() {
        FragmentManager manager = new FragmentManager();
        int[] got = new int[2];
        manager.c.fragments.put("w1", new Fragment() {
            @Override public void J(int requestCode, int resultCode, Intent data) { got[0] = requestCode; got[1] = resultCode; }
        });
        // The fragment saved under w1 is registered as having launched request 42, so the result
        // code -1 reaches it together with that request code.
        manager.launchedFragments.add(new FragmentManager.LaunchedFragmentInfo("w1", 42));
        new DelegateHolder(0, manager).onActivityResult(new androidx.activity.result.ActivityResult(-1, new Intent()));
        assertArrayEquals(new int[] {42, -1}, got);
    }

    @Test
    public void signatureOpsTurnAsTheySay() {
        // Each pattern in the functions map stands for one operation on a character list, applied
        // with the number n.
        u3.a_2 fns = ((F3.a_2) new AppBridge(new OkHttpClient()).delegate).functions();
        // On abcdef: reverse gives fedcba; splice(0,2) drops the first two, giving cdef; the swap
        // with b = 2 exchanges positions 0 and 2, giving cbadef; the function form with b = 8 uses
        // 8 % 6 = 2, giving the same.
        assertEquals("fedcba", apply(fns, "{a.reverse()}", 0));
        assertEquals("cdef", apply(fns, "{a.splice(0,b)}", 2));
        assertEquals("cbadef", apply(fns, "{var c=a[0];a[0]=a[b%a.length];a[b]=c}", 2));
        assertEquals("cbadef", apply(fns, "function(a,b){var c=a[0];a[0]=a[b%a.length];a[b%a.length]=c}", 8));
    }

    static String apply(u3.a_2 fns, String snippet, int n) {
        List<Character> s = new ArrayList<>();
        for (char c : "abcdef".toCharArray()) s.add(c);
        // matches() requires the whole snippet to fit a pattern, and every matching operation runs
        // in turn on the same list.
        for (Map.Entry<Pattern, u3.e> e : fns.c.entrySet()) if (e.getKey().matcher(snippet).matches()) e.getValue().apply(s, n);
        StringBuilder b = new StringBuilder();
        s.forEach(b::append);
        return b.toString();
    }

    @Test
    public void insetsLeaveExactlyOneSheetCallback() {
        BottomSheetDialog dialog = new BottomSheetDialog(App.instance);
        // Applying the same insets twice still leaves one edge-to-edge callback registered, and
        // the top inset of 50 becomes the sheet's top padding.
        dialog.bottomSheet.dispatchApplyWindowInsets(insets(0, 50, 0, 0));
        dialog.bottomSheet.dispatchApplyWindowInsets(insets(0, 50, 0, 0));
        assertEquals(List.of(dialog.edgeToEdgeCallback), dialog.behavior.W);
        assertEquals(50, dialog.bottomSheet.getPaddingTop());
    }

    @Test
    public void menuAndFlags() {
        Toolbar toolbar = new Toolbar(App.instance);
        ActionMenuView menu = new ActionMenuView(App.instance);
        menu.onMenuItemClickListener = new AppBridge(toolbar);
        // The answer follows the toolbar's menu providers: false while the only one declines, true
        // once a provider returns true.
        toolbar.menuHostHelper.menuProviders.add(new FragmentMenuProvider(() -> false));
        assertFalse(new AppBridge(menu).onMenuItemSelected(new MenuBuilder(), null));
        toolbar.menuHostHelper.menuProviders.add(new FragmentMenuProvider(() -> true));
        assertTrue(new AppBridge(menu).onMenuItemSelected(new MenuBuilder(), null));

        AppBridge flags = new AppBridge(5);
        // applyFlag adds the flag when true and leaves it out when false, so only 3 ends up in the
        // set.
        flags.applyFlag(3, true);
        flags.applyFlag(4, false);
        assertEquals(Set.of(3), flags.delegate);
    }

    @Test
    public void resolvePaddingBySide() {
        DialogXBaseRelativeLayout layout = new DialogXBaseRelativeLayout(App.instance);
        // Insets 1, 2, 3, 4: TOP resolves to the top inset 2, BOTTOM to the bottom inset 4, and
        // CENTER, which names no side, to 0.
        layout.dispatchApplyWindowInsets(insets(1, 2, 3, 4));
        DelegateHolder h = new DelegateHolder(0, layout);
        assertEquals(2, h.resolvePadding(Gravity.TOP));
        assertEquals(4, h.resolvePadding(Gravity.BOTTOM));
        assertEquals(0, h.resolvePadding(Gravity.CENTER));
    }

    @Test
    public void submitTaskLoadsPrefsOnTheSingleThread() throws Exception {
        // commit() writes synchronously, so the value is on disk before the task loads the file.
        App.instance.getSharedPreferences("ui_load", 0).edit().putString("k", "v").commit();
        DelegateHolder holder = new DelegateHolder(14);
        Future<?> f = new DelegateHolder(27).submitTask(App.instance, "ui_load", holder);
        assertEquals("v", ((SharedPreferences) f.get()).getString("k", null));
        // The future's value is the loaded preferences object, which is also stored into
        // holder.target.
        assertSame(f.get(), holder.target);
    }

    @Test
    public void pagerNextPageAndPendingTransactions() {
        ViewPager2 pager = new ViewPager2(App.instance);
        for (int i = 0; i < 3; i++) pager.addView(new View(App.instance));
        DelegateHolder next = new DelegateHolder(0, new shared.StateHolder(pager));
        // The first call moves the pager from page 0 to page 1; with the pager's r set to false,
        // the next call leaves it on page 1.
        next.perform(pager);
        assertEquals(1, pager.getCurrentItem());
        pager.r = false;
        next.perform(pager);
        assertEquals(1, pager.getCurrentItem());

        FragmentManager manager = new FragmentManager();
        int[] ran = {0};
        // A queued action runs exactly once when pending transactions are executed.
        manager.pendingActions.add(() -> ran[0]++);
        new DelegateHolder(0, new FragmentController(manager)).executePendingTransactions();
        assertEquals(1, ran[0]);
        assertSame(App.instance, AppBridge.getAppContext());
    }
}

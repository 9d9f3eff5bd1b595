/*
 * Main screen with four tabs and a page area. onCreate builds the Navigator tabs, selects tab 0,
 * shows the saved wallpaper and then subscribes to the event bus until onDestroy. Each wallpaper
 * refresh event swaps the root background. Selecting a tab highlights it, copies its title into
 * the header, and shows SettingsFragment only for tab 1.
 */
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.settings.SettingsFragment;
import bus.EventDispatcher;
import com.github.catvod.utils.Prefs;
import com.tornerix.android.tv.R;
import event.RefreshEvent;
import java.util.function.Consumer;

public class MainActivity extends Activity implements Consumer<Object> {
    public Navigator navigator;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Navigator reads main_tabs when it is constructed, so it must be created after
        // setContentView.
        navigator = new Navigator();
        navigator.select(0);
        // Called directly once so the saved wallpaper shows before any event arrives.
        accept(new RefreshEvent(7));
        EventDispatcher.instance().register(this);
    }

    protected void onDestroy() {
        EventDispatcher.instance().unregister(this);
        super.onDestroy();
    }

    public void accept(Object event) {
        // Only refresh type 7 counts: the background becomes drawable wall_<n> for the saved wall
        // number, 4 by default; getIdentifier returns 0 for a missing name, which clears the
        // background.
        if (event instanceof RefreshEvent && ((RefreshEvent) event).type == 7)
            findViewById(R.id.main_root).setBackgroundResource(getResources().getIdentifier("wall_" + Prefs.getInt("wall", 4), "drawable", getPackageName()));
    }

    public class Navigator {
        private final LinearLayout tabs = findViewById(R.id.main_tabs);

        Navigator() {
            for (String title : new String[] {"Home", "Settings", "Page 2", "Page 3"}) {
                TextView tab = new TextView(MainActivity.this);
                // Read before addView, so with an empty container the four tabs get pages 0 to 3,
                // and each click handler keeps its own page number.
                int page = tabs.getChildCount();
                tab.setText(title);
                tab.setGravity(17);
                tab.setTextColor(-1);
                tab.setPadding(0, 24, 0, 24);
                tab.setOnClickListener(v -> select(page));
                // Width 0 with weight 1 splits the row evenly, and the height wraps the text.
                tabs.addView(tab, new LinearLayout.LayoutParams(0, -2, 1));
            }
        }

        public void select(int page) {
            for (int i = 0; i < tabs.getChildCount(); i++) tabs.getChildAt(i).setAlpha(i == page ? 1 : .5f);
            ((TextView) findViewById(R.id.main_title)).setText(((TextView) tabs.getChildAt(page)).getText());
            var manager = getFragmentManager();
            var shown = manager.findFragmentById(R.id.main_page);
            // Only page 1 has content. It adds SettingsFragment only when the page area is empty,
            // and every other page removes whatever is there; commitNow applies the change before
            // select returns.
            if (page == 1 && shown == null) manager.beginTransaction().add(R.id.main_page, new SettingsFragment()).commitNow();
            if (page != 1 && shown != null) manager.beginTransaction().remove(shown).commitNow();
        }
    }
}

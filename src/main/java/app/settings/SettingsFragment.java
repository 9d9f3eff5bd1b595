/*
 * Settings screen built in code: a vertical list of twenty rows, each with a title and a value
 * line. refresh fills every value line from preferences and player settings. It runs when the view
 * is created, on every event-bus post while the view exists, and after each choice made in choose.
 * choose shows a single-choice dialog and stores the picked index under a preference key.
 */
package app.settings;

import alert.AlertBuilder;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import app.ui.PlayerSettings;
import bus.EventDispatcher;
import com.github.catvod.utils.Prefs;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.R;
import java.util.function.Consumer;
import sheet.ChoiceSheet;

// Row n runs option n; row 19 is the else branch (the player).
public class SettingsFragment extends Fragment {
    public int type;
    public Binding binding = new Binding();
    /**
     * Last formatted cache size, set by SettingsCallback and shown in rows 4 and 10.
     */
    String cache = "";
    /**
     * Kept in a field so onDestroyView can unregister the same object; any posted event, of
     * whatever kind, triggers a refresh.
     */
    Consumer<Object> events = e -> refresh();

    public static class Binding {
        public TextView flavorText;
        /**
         * One value line per row, indexed by row number; all twenty are created in onCreateView
         * before refresh first runs.
         */
        TextView[] values = new TextView[20];
    }

    public static CharSequence[] choiceItems() { return items(R.array.st_danmu); }
    /**
     * Index into st_danmu, 0 when never set.
     */
    public static int checkedItem() { return Prefs.getInt("danmu_type", 0); }
    static CharSequence[] items(int array) { return App.instance.getResources().getTextArray(array); }
    /**
     * Reads resource text arrays through App.instance, so these work without an attached fragment;
     * an index past the end of the array throws.
     */
    static CharSequence item(int array, int i) { return items(array)[i]; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        Context c = inflater.getContext();
        LinearLayout list = new LinearLayout(c);
        list.setOrientation(1);
        // Row n takes its title from st_rows[n], so that array needs at least twenty entries; the
        // row's click listener is given n.
        for (int n = 0; n < 20; n++) {
            TextView title = new TextView(c);
            title.setText(item(R.array.st_rows, n));
            title.setTextColor(-1); // readable on the dark wallpapers
            LinearLayout row = new LinearLayout(c);
            row.setOrientation(1);
            row.setPadding(32, 16, 32, 16);
            row.addView(title);
            row.addView(binding.values[n] = new TextView(c));
            binding.values[n].setTextColor(0xFFB0BEC5);
            row.setOnClickListener(new OptionClickListener(this, n));
            list.addView(row);
        }
        // Row 7's value line is also flavorText; refresh writes its current text back, so only
        // code that sets flavorText changes what it shows.
        binding.flavorText = binding.values[7];
        refresh();
        // Paired with the unregister in onDestroyView.
        EventDispatcher.instance().register(events);
        ScrollView scroll = new ScrollView(c);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onDestroyView() {
        EventDispatcher.instance().unregister(events);
        super.onDestroyView();
    }

    public void refresh() {
        String on = "";
        // Collects the st_opts label of each of the first four ChoiceSheet keys that is on, each
        // followed by a space; with keys 0 and 2 on it holds label 0 and label 2.
        for (int i = 0; i < 4; i++) if (Prefs.getBoolean(ChoiceSheet.KEYS[i], false)) on += item(R.array.st_opts, i) + " ";
        // Entry n becomes the text of row n: decode modes of players 1 and 2 at 0 and 8,
        // background at 1, wallpaper number (default 4) at 3, cache size at 4 and 10, danmu at 5,
        // proxy at 9, options at 17, language at 18 and player at 19; empty strings blank the
        // other rows.
        Object[] v = {item(R.array.st_decodes, PlayerSettings.getDecodeMode(1)), item(R.array.st_bg, PlayerSettings.getBackground()), "",
                Prefs.getInt("wall", 4), cache, choiceItems()[checkedItem()], "", binding.flavorText.getText(),
                item(R.array.st_decodes, PlayerSettings.getDecodeMode(2)), Prefs.getString("proxy", ""), cache, "",
                "", "", "", "", "",
                on, item(R.array.st_langs, PlayerSettings.getLanguage2()), item(R.array.st_players, PlayerSettings.getPlayer())};
        for (int n = 0; n < 20; n++) binding.values[n].setText(v[n].toString());
    }

    public void choose(int title, int array, String key, int current) {
        // The picked index is stored as an int, so current must be an index into the same array.
        new AlertBuilder(getActivity()).setTitle(title).setChoices(items(array), current, (d, which) -> {
            Prefs.put(which, key);
            d.dismiss();
            refresh();
        }).show();
    }
}

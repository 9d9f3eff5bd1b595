/*
 * Shows a list dialog anchored to the bottom. It either toggles four boolean preferences or picks
 * one language index, and each click is written straight to Prefs before the settings fragment
 * refreshes.
 */
package sheet;

import android.app.Dialog;
import android.widget.ListView;
import app.settings.SettingsFragment;
import app.ui.PlayerSettings;
import com.github.catvod.utils.Prefs;
import com.tornerix.android.tv.R;
import com.tornerix.android.tv.ui.adapter.ItemAdapter;
import com.tornerix.android.tv.ui.adapter.OptionAdapter;

/** A bottom sheet: 26 toggles the player options (KEYS), 25 picks the language. */
public class ChoiceSheet {
    /**
     * Click positions index this array directly in toggle mode, so the option list's rows must
     * follow this order and number at most four.
     */
    public static final String[] KEYS = {"caption", "display_speed", "exo_tunnel", "home_display_name"};
    public ItemAdapter adapter;
    SettingsFragment fragment;

    public ChoiceSheet(int kind, SettingsFragment fragment) {
        this.fragment = fragment;
        // Any kind other than 26 gets the single-choice language list.
        adapter = kind == 26 ? new OptionAdapter(fragment.getActivity(), R.array.st_opts) : new ItemAdapter(fragment.getActivity(), android.R.layout.simple_list_item_single_choice, R.array.st_langs);
    }

    public void show() {
        Dialog dialog = new Dialog(fragment.getActivity());
        ListView list = new ListView(dialog.getContext());
        list.setId(android.R.id.list);
        list.setAdapter(adapter);
        // Multiple choice needs both the option adapter and its checkable flag; otherwise even
        // kind 26 acts as a single choice that writes the language.
        boolean multi = adapter instanceof OptionAdapter && ((OptionAdapter) adapter).checkable;
        // 2 is CHOICE_MODE_MULTIPLE and 1 is CHOICE_MODE_SINGLE.
        list.setChoiceMode(multi ? 2 : 1);
        // Only the first four rows get an initial check state. In language mode the row equal to
        // the stored index is checked, for example row 2 for stored 2.
        for (int i = 0; i < 4; i++) list.setItemChecked(i, multi ? Prefs.getBoolean(KEYS[i], false) : i == PlayerSettings.getLanguage2());
        list.setOnItemClickListener((p, v, i, id) -> {
            // ListView flips the row's check state before it calls this listener, so the new state
            // is the one saved.
            if (multi) Prefs.put(list.isItemChecked(i), KEYS[i]);
            else {
                // A language pick closes the sheet, while toggles leave it open for further
                // changes.
                Prefs.put(i, "language");
                dialog.dismiss();
            }
            fragment.refresh();
        });
        dialog.setContentView(list);
        // Gravity 80 is BOTTOM; -1 by -2 means full width and wrap-content height.
        dialog.getWindow().setGravity(80);
        dialog.getWindow().setLayout(-1, -2);
        dialog.show();
    }
}

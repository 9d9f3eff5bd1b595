/*
 * Opens the settings fragment's choice dialog for the player or for the background playback mode,
 * with the stored value passed in as the current selection.
 */
package picker;

import app.settings.SettingsFragment;
import app.ui.PlayerSettings;
import com.tornerix.android.tv.R;

/** Type 0 picks the player ("player"), type 1 the background playback mode ("background"). */
public class TypePicker {
    public int type;
    SettingsFragment fragment;

    public TypePicker(SettingsFragment fragment) { this.fragment = fragment; }

    public void show() {
        // Any type other than 0 falls through to the background choice.
        if (type == 0) fragment.choose(R.string.st_player, R.array.st_players, "player", PlayerSettings.getPlayer());
        else fragment.choose(R.string.st_bg, R.array.st_bg, "background", PlayerSettings.getBackground());
    }
}

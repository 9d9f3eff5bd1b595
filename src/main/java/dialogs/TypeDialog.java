package dialogs;

import app.settings.SettingsFragment;
import app.ui.PlayerSettings;
import com.tornerix.android.tv.R;

/** Picks the decode mode of player type 1 (IJK) or 2 (EXO): decode_<type>. */
public class TypeDialog {
    public int type;
    SettingsFragment fragment;

    public TypeDialog(SettingsFragment fragment) { this.fragment = fragment; }

    public void show() {
        fragment.choose(R.string.st_decode, R.array.st_decodes, "decode_" + type, PlayerSettings.getDecodeMode(type));
    }
}

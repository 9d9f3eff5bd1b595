/*
 * Static accessors for player and layout preferences read from Storage, each falling back to a
 * fixed default when nothing is stored. Most return the stored value as is. The danmu size is
 * clamped, and the language default follows the device locale. The grid item size is derived from
 * the column count and the given Style.
 */
package app.ui;

import android.content.Context;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Style;
import com.github.catvod.utils.Storage;
import com.google.android.gms.internal.measurement.j1_2;

import java.util.Locale;

import utils.ResUtil;

public abstract class PlayerSettings {

    public static volatile j1_2 lock = new j1_2(17, false);

    public static boolean isCaption() {
        return Storage.getBoolean("caption", false);
    }

    public static boolean isHomeDisplayName() {
        return Storage.getBoolean("home_display_name", false);
    }

    public static boolean isDisplaySpeed() {
        return Storage.getBoolean("display_speed", false);
    }

    public static boolean isExoTunnel() {
        return Storage.getBoolean("exo_tunnel", false);
    }

    public static float getDanmuSize() {
        // Clamped to 0.6–2.0, so a stored 3.5 reads as 2.0 and a stored 0.2 reads as 0.6.
        return Math.min(Math.max(Storage.getFloat("danmu_size", 1.0F), 0.6F), 2.0F);
    }

    public static int getPlayer() {
        return Storage.getInt("player", 2);
    }

    public static int getDecodeMode(int type) {
        return Storage.getInt("decode_" + type, 1);
    }

    public static int getBackground() {
        return Storage.getInt("background", 2);
    }

    public static int getLanguage2() {
        // With nothing stored, this is 0 for a non-Chinese locale, 1 for zh-CN and 2 for any other
        // zh country.
        return Storage.getInt("language", !Locale.getDefault().getLanguage().equals("zh") ? 0 : (Locale.getDefault().getCountry().equals("CN") ? 1 : 2));
    }

    public static int[] getItemSize(Context context, Style style) {
        int size = getSize(context);
        // Land styles use one column fewer than the grid size.
        if (style.isLand()) size--;
        int margin = ResUtil.dp2px(32);
        int space = ResUtil.dp2px(16 * (size - 1));
        int overflow = margin + space;
        // Oval styles also reserve 16 dp per column.
        if (style.isOval()) overflow += ResUtil.dp2px(16 * size);
        int[] sizeWidth = new int[2];
        // The screen width minus margins and gaps is split evenly. At density 1 with 5 columns on
        // a 1080 px screen, overflow is 32 + 64 = 96 and the width is 984 / 5 = 196. The height
        // divides this width by the style ratio.
        sizeWidth[0] = (context.getResources().getDisplayMetrics().widthPixels - overflow) / size;
        sizeWidth[1] = (int) (sizeWidth[0] / style.getRatio());
        return sizeWidth;
    }

    // Column count: the base count for the screen minus the stored offset.
    public static int getSize(Context context) {
        int base = ResUtil.isLandscape(context) ? 7 : 5;
        // The tablet bonus reads the configuration of App.instance, not of the passed context.
        int plus = App.instance.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 1 : 0;
        // Math.abs keeps the count non-negative. On a landscape phone the base is 7, so a stored 2
        // gives 5 and a stored 9 gives 2.
        return Math.abs(Storage.getInt("size", 2) - (base + plus));
    }
}

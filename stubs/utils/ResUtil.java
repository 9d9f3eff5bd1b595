// Stand-in for the resource helper library: dp to px, and the orientation.
package utils;

import android.content.Context;
import com.tornerix.android.tv.App;

public class ResUtil {
    public static int dp2px(int dp) { return Math.round(dp * App.instance.getResources().getDisplayMetrics().density); }
    public static boolean isLandscape(Context context) { return context.getResources().getConfiguration().orientation == 2; }
}

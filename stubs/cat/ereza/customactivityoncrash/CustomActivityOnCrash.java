// Stand-in for CustomActivityOnCrash.
package cat.ereza.customactivityoncrash;

import android.content.Intent;
import android.util.Log;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import com.tornerix.android.tv.App;

public class CustomActivityOnCrash {
    public static CaocConfig config = new CaocConfig();
    // Installed on first use, as the library installs itself at start.
    static {
        // Skips the config checks the library makes before showing its error activity.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            Log.e("CustomActivityOnCrash", "App has crashed", e);
            App.instance.startActivity(new Intent(App.instance, config.i).putExtra("trace", Log.getStackTraceString(e)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            android.os.Process.killProcess(android.os.Process.myPid());
        });
    }
}

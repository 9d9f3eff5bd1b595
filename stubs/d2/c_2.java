// Stand-in for CustomActivityOnCrash.
package d2;

import android.content.Intent;
import android.util.Log;
import com.tornerix.android.tv.App;

public class c_2 {
    public static f2.a_2 b = new f2.a_2();
    // Installed on first use, as the library installs itself at start.
    static {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            Log.e("CustomActivityOnCrash", "App has crashed", e);
            App.instance.startActivity(new Intent(App.instance, b.i).putExtra("trace", Log.getStackTraceString(e)).addFlags(0x10008000));
            android.os.Process.killProcess(android.os.Process.myPid());
        });
    }
}

/*
 * Makes sure a tunnel folder exists under the app's files directory.
 */
package tunnel;

import android.content.Context;
import java.io.File;

public class TunnelPrep {
    public TunnelPrep(Context context) {
        new File(context.getFilesDir(), "tunnel").mkdirs();
    }
}

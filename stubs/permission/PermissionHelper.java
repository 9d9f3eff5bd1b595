// Stand-in for the runtime-permission library: asks the framework as a hidden fragment; reports if all were granted.
package permission;

import android.app.*;

public class PermissionHelper extends Fragment {
    public interface Callback {
        void onResult(boolean granted);
    }

    Activity host;
    String[] permissions;
    Callback callback;

    public static PermissionHelper init(Fragment fragment) {
        PermissionHelper p = new PermissionHelper();
        p.host = fragment.getActivity();
        return p;
    }

    public PermissionHelper permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(Callback callback) {
        this.callback = callback;
        int denied = 0;
        for (String p : permissions) denied |= host.checkSelfPermission(p);
        if (denied == 0) callback.onResult(true);
        else {
            host.getFragmentManager().beginTransaction().add(this, "permission").commitNow();
            requestPermissions(permissions, 1);
        }
    }

    public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
        int denied = results.length == 0 ? -1 : 0;
        for (int r : results) denied |= r;
        getFragmentManager().beginTransaction().remove(this).commit();
        callback.onResult(denied == 0);
    }
}

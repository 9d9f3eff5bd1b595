// Stand-in for androidx ViewBindings.findChildViewById.
package androidx.viewbinding;

import android.view.View;

public class ViewBindings {
    public static <T extends View> T findChildViewById(View root, int id) {
        // Unlike androidx, this can return root itself.
        return root.findViewById(id);
    }
}

// Stand-in for androidx ViewBindings.findChildViewById (l0.a_2.j).
package l0;

import android.view.View;

public class a_2 {
    public static <T extends View> T j(View root, int id) {
        return root.findViewById(id);
    }
}

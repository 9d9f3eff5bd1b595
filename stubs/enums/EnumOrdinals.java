// Stand-in for a when-mapping: index of a side gravity in padding order left, top, right, bottom (-1 otherwise).
package enums;

import static android.view.Gravity.*;

public final class EnumOrdinals {
    public static int ordinal(int gravity) {
        return gravity == LEFT ? 0 : gravity == TOP ? 1 : gravity == RIGHT ? 2 : gravity == BOTTOM ? 3 : -1;
    }
}

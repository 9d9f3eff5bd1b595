package binding;

import android.view.View;

/**
 * Holds an ad layout's image, countdown, cut and player views in that order as first to fourth
 * child; root and kind are not kept.
 */
public class LayoutBinding {
    public final View firstChild, secondChild, thirdChild, fourthChild;

    public LayoutBinding(View root, View image, View countDown, View cut, View player, int kind) {
        firstChild = image;
        secondChild = countDown;
        thirdChild = cut;
        fourthChild = player;
    }
}

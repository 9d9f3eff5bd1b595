// Stand-in for appcompat's ActionMenuView: a row with the menu callback and the item-click listener.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

public class ActionMenuView extends android.widget.LinearLayout {
    public MenuBuilder.Callback menuBuilderCallback;
    public MenuBuilder.Callback onMenuItemClickListener;

    public ActionMenuView(android.content.Context c) { super(c); }
}

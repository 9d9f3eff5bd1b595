// Stand-in for appcompat's ActionMenuView: a row with the menu callback v and the item-click listener M.
package androidx.appcompat.widget;

public class ActionMenuView extends android.widget.LinearLayout {
    public app.util2.j_2 v;
    public n.n_2 M;

    public ActionMenuView(android.content.Context c) { super(c); }
}

// Stand-in for androidx ViewPager2: its children are the pages, one shown at a time; r = user input enabled.
package androidx.viewpager2.widget;

public class ViewPager2 extends android.widget.FrameLayout {
    public boolean r = true;
    int current;

    public ViewPager2(android.content.Context c) { super(c); }

    public int getCurrentItem() { return current; }

    public void b(int item) {
        int n = getChildCount();
        current = Math.max(0, Math.min(item, n - 1));
        for (int i = 0; i < n; i++) getChildAt(i).setVisibility(i == current ? VISIBLE : GONE);
    }
}

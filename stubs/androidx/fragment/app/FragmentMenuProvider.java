// Stand-in for the fragment manager's menu provider: says if the fragments handled the selected item.
package androidx.fragment.app;

public final class FragmentMenuProvider {
    public final Dispatcher fragmentManager;

    public FragmentMenuProvider(Dispatcher fragmentManager) { this.fragmentManager = fragmentManager; }

    public interface Dispatcher { boolean dispatchOptionsItemSelected(); }
}

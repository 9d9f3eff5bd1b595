// Stand-in for androidx FragmentManager: launched-for-result queue, fragment store c,
// pending actions that execPendingActions() runs.
package androidx.fragment.app;

import java.util.*;

public class FragmentManager {
    public final ArrayDeque<LaunchedFragmentInfo> launchedFragments = new ArrayDeque<>();
    public final Store c = new Store();
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();

    public boolean execPendingActions() {
        boolean ran = !pendingActions.isEmpty();
        while (!pendingActions.isEmpty()) pendingActions.remove(0).run();
        return ran;
    }

    public static final class Store {
        public final HashMap<String, Fragment> fragments = new HashMap<>();

        public Fragment findFragment(String who) { return fragments.get(who); }
    }

    // LaunchedFragmentInfo: fragment who a, request code b.
    public record LaunchedFragmentInfo(String a, int b) {}
}

// Stand-in for androidx FragmentManager (generated name O_2): launched-for-result queue C, fragment store c,
// pending actions q that P() runs.
package androidx.fragment.app;

import java.util.*;

public class O_2 {
    public final ArrayDeque<L> C = new ArrayDeque<>();
    public final Store c = new Store();
    public final ArrayList<Runnable> q = new ArrayList<>();

    public boolean P() {
        boolean ran = !q.isEmpty();
        while (!q.isEmpty()) q.remove(0).run();
        return ran;
    }

    public static final class Store {
        public final HashMap<String, Fragment> a = new HashMap<>();

        public Fragment findFragment(String who) { return a.get(who); }
    }
}

// Stand-in for Guava's ImmutableList: an unmodifiable copy.
package multimap;

import java.util.*;

public final class FrozenList {
    public static <E> List<E> copyOf(Collection<? extends E> values) {
        return Collections.unmodifiableList(new ArrayList<>(values));
    }
}

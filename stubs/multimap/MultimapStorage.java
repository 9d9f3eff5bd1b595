// Stand-in for Guava's multimap backing map: key to its collection of values, in insertion order.
package multimap;

import java.util.*;

public final class MultimapStorage extends AbstractMap<Object, Object> {
    final Map<Object, Object> m = new LinkedHashMap<>();

    public static MultimapStorage create() { return new MultimapStorage(); }

    @Override public Set<Entry<Object, Object>> entrySet() { return new EntrySetView(m); }

    @Override public Object put(Object key, Object value) { return m.put(key, value); }
}

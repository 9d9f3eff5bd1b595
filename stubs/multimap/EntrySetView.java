// Stand-in for Guava's entry-set view over a map.
package multimap;

import java.util.*;

public final class EntrySetView extends AbstractSet<Map.Entry<Object, Object>> {
    public final Map<Object, Object> map;

    public EntrySetView(Map<Object, Object> map) { this.map = map; }

    @Override public Iterator<Map.Entry<Object, Object>> iterator() { return map.entrySet().iterator(); }

    @Override public int size() { return map.size(); }
}

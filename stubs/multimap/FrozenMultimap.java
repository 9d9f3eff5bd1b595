// Stand-in for Guava's ImmutableListMultimap: frozen key-to-list map and the number of values.
package multimap;

import java.util.Map;

public class FrozenMultimap {
    public final Map<Object, Object> map;
    public final int size;

    public FrozenMultimap(Map<Object, Object> map, int size) { this.map = map; this.size = size; }
}

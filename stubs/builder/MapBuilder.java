// Stand-in for Guava's ImmutableMap.Builder: keeps insertion order, builds a frozen copy.
package builder;

import java.util.*;

public final class MapBuilder {
    final LinkedHashMap<Object, Object> m;

    public MapBuilder(int expectedSize, int minCapacity) { m = new LinkedHashMap<>(Math.max(expectedSize, minCapacity)); }

    public void put(Object key, Object value) { m.put(key, value); }

    public Map<Object, Object> build() { return Collections.unmodifiableMap(new LinkedHashMap<>(m)); }
}

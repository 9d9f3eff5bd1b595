// Stand-in for Guava's EmptyImmutableListMultimap.
package multimap;

public final class EmptyFrozenMultimap extends FrozenMultimap {
    public static final EmptyFrozenMultimap INSTANCE = new EmptyFrozenMultimap();

    private EmptyFrozenMultimap() { super(java.util.Collections.emptyMap(), 0); }
}

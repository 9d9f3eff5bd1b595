// Stand-in for a small flag set: a set of int flags.
package O;

public final class g_2 extends java.util.HashSet<Integer> {
    public g_2(int capacity) { super(capacity); }

    public void b(int flag) { add(flag); }
}

// Stand-in for media3 Assertions.checkState (s0.b_2.n).
package s0;

public class b_2 {
    public static void n(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}

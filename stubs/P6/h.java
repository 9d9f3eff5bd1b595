// Stand-in for Kotlin Intrinsics (P6.h): f checkNotNullParameter, c checkNotNull.
package P6;

public class h {
    public static void f(Object value, String name) {
        if (value == null) throw new NullPointerException(name);
    }

    public static void c(Object value) {
        if (value == null) throw new NullPointerException();
    }
}

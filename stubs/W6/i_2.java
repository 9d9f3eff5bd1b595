// Stand-in for Kotlin StringsKt.isBlank (W6.i_2.X).
package W6;

public class i_2 {
    public static boolean X(CharSequence text) {
        return text.toString().isBlank();
    }
}

// Stand-in for DialogX's globals: debug flag a, handler b.
package e6;

public class a_2 {
    public static boolean a = true;
    public static Object b;
}

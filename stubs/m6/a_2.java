// Stand-in for the orhanobut Logger: printer a, adapters c.
package m6;

public class a_2 {
    public static final a_2 a = new a_2();
    public final java.util.List<Object> c = new java.util.ArrayList<>();
}

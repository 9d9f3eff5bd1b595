// Stand-in for Guava ImmutableList.of (a5.I_2.v).
package a5;

public class I_2 {
    public static d0_2 v(Object element) {
        d0_2 list = new d0_2();
        list.add(element);
        return list;
    }
}

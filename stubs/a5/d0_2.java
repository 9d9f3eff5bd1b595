// Stand-in for Guava ImmutableList (a5.d0_2): a plain list.
package a5;

public class d0_2 extends java.util.ArrayList<Object> {
}

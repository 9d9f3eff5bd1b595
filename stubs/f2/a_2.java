// Stand-in for CaocConfig: i is the activity shown after a crash.
package f2;

public class a_2 {
    public int a, g;
    public boolean b, c, d, e, f;
    public Integer h;
    public Class<?> i, j;
}

// Stand-in for CaocConfig: i is the activity shown after a crash.
package cat.ereza.customactivityoncrash.config;

public class CaocConfig {
    public int a, g;
    public boolean b, c, d, e, f;
    public Integer h;
    public Class<?> i, j;
}

// Stand-in for CrashlyticsController: worker e, crash log f.
package r5;

public class n_2 {
    public final p_2 e;
    public final java.util.List<String> f = new java.util.Vector<>();
    public n_2(p_2 worker) { e = worker; }
}

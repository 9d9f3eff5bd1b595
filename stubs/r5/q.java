// Stand-in for CrashlyticsCore.
package r5;

public class q {
    public final long d = System.currentTimeMillis();
    public final n_2 g;
    public q(n_2 controller) { g = controller; }
}

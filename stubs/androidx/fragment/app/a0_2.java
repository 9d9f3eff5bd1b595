// Stand-in for a fragment completion listener (generated name a0_2).
package androidx.fragment.app;

public interface a0_2 {
    void a();
}

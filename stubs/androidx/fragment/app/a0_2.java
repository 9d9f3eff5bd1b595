// Stand-in for a fragment completion listener.
package androidx.fragment.app;

public interface a0_2 {
    void a();
}

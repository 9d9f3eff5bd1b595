// Stand-in for the fragment manager's menu provider (generated name H_2): a.o() says if the selection was handled.
package androidx.fragment.app;

public final class H_2 {
    public final Handler a;

    public H_2(Handler a) { this.a = a; }

    public interface Handler { boolean o(); }
}

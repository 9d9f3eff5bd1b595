// Stand-in for androidx Observer: p is its onChanged.
package androidx.lifecycle;

public interface Observer {
    void p(Object value);
}

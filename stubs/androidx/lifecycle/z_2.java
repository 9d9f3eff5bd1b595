// Stand-in for androidx Observer (generated name z_2).
package androidx.lifecycle;

public interface z_2 {
    void p(Object value);
}

// Stand-in for androidx ActivityResultCallback (generated name b_2).
package androidx.activity.result;

public interface b_2 {
    void e(Object result);
}

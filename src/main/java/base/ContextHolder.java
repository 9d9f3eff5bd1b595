/*
 * App-wide holder of a weakly referenced context, which may be cleared once the context is
 * collected.
 */
package base;

public class ContextHolder {
    public static final ContextHolder INSTANCE = new ContextHolder();
    public java.lang.ref.WeakReference<android.content.Context> context;
}

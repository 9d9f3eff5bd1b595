// Stand-in for androidx OnApplyWindowInsetsListener (generated name Q.q).
package Q;

public interface q {
    s0_2 l(android.view.View view, s0_2 insets);
}

// Stand-in for androidx FragmentController (generated name x_2): d is its FragmentManager.
package androidx.fragment.app;

public record x_2(O_2 d) {}

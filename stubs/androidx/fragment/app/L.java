// Stand-in for FragmentManager's LaunchedFragmentInfo (generated name L): fragment who a, request code b.
package androidx.fragment.app;

public record L(String a, int b) {}

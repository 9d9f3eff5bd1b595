// Stand-in for androidx FragmentController: only its fragment manager.
package androidx.fragment.app;

public record FragmentController(FragmentManager supportFragmentManager) {}

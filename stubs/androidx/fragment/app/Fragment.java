// Stand-in for androidx Fragment: only onActivityResult (J), empty as in the library.
package androidx.fragment.app;

public class Fragment {
    public void J(int requestCode, int resultCode, android.content.Intent data) {}
}

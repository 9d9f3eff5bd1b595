// Stand-in for androidx DialogFragment (generated name m_2): u0 shows as dialog, y0 the dialog, d0() the content view.
package androidx.fragment.app;

public class m_2 extends Fragment {
    public boolean u0 = true;
    public android.app.Dialog y0;
    public android.view.View view;

    public android.view.View d0() { return view; }
}

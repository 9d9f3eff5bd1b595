// Stand-in for androidx DialogFragment: showsDialog, the dialog, requireView() the content view.
package androidx.fragment.app;

public class DialogFragment extends Fragment {
    public boolean showsDialog = true;
    public android.app.Dialog dialog;
    public android.view.View view;

    public android.view.View requireView() { return view; }
}

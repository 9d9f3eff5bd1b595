// Stand-in for androidx ViewModel.
package androidx.lifecycle;

public class ViewModel {
}

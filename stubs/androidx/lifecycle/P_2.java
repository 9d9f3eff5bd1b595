// Stand-in for androidx ViewModel (generated name P_2).
package androidx.lifecycle;

public class P_2 {
}

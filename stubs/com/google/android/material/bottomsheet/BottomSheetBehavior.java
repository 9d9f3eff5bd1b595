// Stand-in for material's BottomSheetBehavior: only its list of sheet callbacks W.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public final java.util.ArrayList<Object> W = new java.util.ArrayList<>();
}

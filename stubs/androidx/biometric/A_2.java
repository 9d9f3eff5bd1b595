// Stand-in for androidx biometric's API-23 helper (generated name A_2): starts an animated icon.
package androidx.biometric;

import android.graphics.drawable.Animatable;

public final class A_2 {
    public static void a(android.graphics.drawable.Drawable d) { if (d instanceof Animatable) ((Animatable) d).start(); }
}

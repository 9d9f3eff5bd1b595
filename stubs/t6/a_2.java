// Stand-in for Lingver, the app-locale manager.
package t6;

import android.content.Context;
import java.util.Locale;

public class a_2 {
    public static Locale d = Locale.getDefault();
    public static a_2 e;
    public Locale a = d; // system locale
    final Z3.f_2 s;
    final com.kongzue.dialogx.interfaces.a_2 u;
    public a_2(Z3.f_2 s, com.kongzue.dialogx.interfaces.a_2 u) { this.s = s; this.u = u; }
    public void a(Context c, Locale l) { s.M(l); u.a(c, l); }
    public void b(Context c) { u.a(c, s.L()); }
    public void c(Context c, android.content.res.Configuration n) { a = n.getLocales().get(0); b(c); }
}

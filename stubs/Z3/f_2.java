// Stand-in for Lingver's SharedPrefsLocaleStore; the locale given at start replaces a stored one.
package Z3;

import java.util.Locale;

public class f_2 {
    public final android.content.SharedPreferences c;
    public f_2(android.content.Context x, Locale l) { c = x.getSharedPreferences("lingver", 0); M(l); }
    public Locale L() { return Locale.forLanguageTag(c.getString("locale", "")); }
    public void M(Locale l) { c.edit().putString("locale", l.toLanguageTag()).apply(); }
}

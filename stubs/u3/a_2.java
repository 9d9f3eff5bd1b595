// Stand-in for the signature-function finder: name patterns b, snippet ops c, cache d.
package u3;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class a_2 {
    static final String N = "([\\w$]+)", S = "\\(\\w\\)\\{\\w=\\w\\.split\\(";
    // Shapes of the player script that name the signature function (group 1).
    public static final String[] e = {N + "=function" + S, "function " + N + S, N + ":function" + S,
            N + "=\\(\\w\\)=>\\{\\w=\\w\\.split\\(", "\\.sig\\|\\|" + N + "\\(", "\\.signature=" + N + "\\(",
            "\"signature\"," + N + "\\(", "\\bs=" + N + "\\(decodeURIComponent", "\\bsig=" + N + "\\(",
            "\\bc&&\\(c=" + N + "\\(", "\\.set\\(\\w+," + N + "\\("};
    public v3.b_2 a;
    public List<Pattern> b;
    public Map<Pattern, e> c;
    public Map<String, String> d;
}

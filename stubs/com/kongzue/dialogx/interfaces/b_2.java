// Stand-in for merged objects: DialogX's handler, Crashlytics' default settings.
package com.kongzue.dialogx.interfaces;

public class b_2 implements y5.b_2 {
    public y5.a_2 f(d0.b_2 s, org.json.JSONObject j) { return new y5.a_2(s.a() + 3600000, 0, 3600, false); }
}

// Stand-in for DialogX's base.
package com.kongzue.dialogx.interfaces;

public class d_2 {
    public static android.content.Context a;
    public static void q(android.content.Context c) { a = c; }
    public static void u(Runnable r) { app.upnp.MainThread.runOnMain(r); }
}

// Stand-in for DialogX's base dialog.
package com.kongzue.dialogx.interfaces;

public class BaseDialog {
    public static android.content.Context applicationContext;
    public static void init(android.content.Context c) { applicationContext = c; }
    public static void runOnMain(Runnable r) { app.upnp.MainThread.runOnMain(r); }
}

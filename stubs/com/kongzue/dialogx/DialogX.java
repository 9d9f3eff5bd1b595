// Stand-in for DialogX's globals.
package com.kongzue.dialogx;

public class DialogX {
    public static boolean DEBUGMODE = true;
    public static Object handler;
}

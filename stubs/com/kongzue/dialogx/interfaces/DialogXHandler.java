// Stand-in for the handler DialogX is given at start; it holds nothing.
package com.kongzue.dialogx.interfaces;

public class DialogXHandler {
}

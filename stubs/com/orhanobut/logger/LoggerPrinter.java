// Stand-in for the orhanobut Logger's printer: only its adapters.
package com.orhanobut.logger;

public class LoggerPrinter {
    public final java.util.List<Object> logAdapters = new java.util.ArrayList<>();
}

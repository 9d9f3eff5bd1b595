// Stand-in for the orhanobut Logger: only its printer.
package com.orhanobut.logger;

public class Logger {
    public static final LoggerPrinter printer = new LoggerPrinter();
}

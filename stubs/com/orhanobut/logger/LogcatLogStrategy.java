// Stand-in for Logger's LogcatLogStrategy: prints to logcat.
package com.orhanobut.logger;

public class LogcatLogStrategy {
    public void log(int priority, String tag, String message) { android.util.Log.println(priority, tag, message); }
}

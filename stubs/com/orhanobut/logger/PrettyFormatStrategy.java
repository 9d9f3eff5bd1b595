// Stand-in for Logger's PrettyFormatStrategy and its builder: method count a, thread info b, log strategy c, tag d.
package com.orhanobut.logger;

public class PrettyFormatStrategy {
    public int a;
    public boolean b;
    public LogcatLogStrategy c;
    public String d;
}

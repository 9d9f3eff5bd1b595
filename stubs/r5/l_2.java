// Stand-in for Crashlytics' log-write task.
package r5;

public class l_2 implements Runnable {
    final n_2 c;
    final String line;
    public l_2(n_2 c, long timestamp, String m) { this.c = c; line = timestamp + " " + m.replace('\n', ' '); }
    public void run() { c.f.add(line); }
}

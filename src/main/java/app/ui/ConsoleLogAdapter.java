package app.ui;

// Log adapter: prints through its format strategy's log strategy (android.util.Log).
public class ConsoleLogAdapter {
    final m6.c_2 s;
    public ConsoleLogAdapter(m6.c_2 s) { this.s = s; }
    public void log(int priority, String tag, String m) { s.c.b(priority, tag, m); }
}

package app.ui;

import com.orhanobut.logger.PrettyFormatStrategy;

// Log adapter: prints through its format strategy's log strategy (android.util.Log).
public class ConsoleLogAdapter {
    final PrettyFormatStrategy formatStrategy;
    public ConsoleLogAdapter(PrettyFormatStrategy formatStrategy) { this.formatStrategy = formatStrategy; }
    public void log(int priority, String tag, String m) { formatStrategy.c.log(priority, tag, m); }
}

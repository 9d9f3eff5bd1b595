// Stand-in for the task CrashlyticsController queues to write a line to the crash log.
package crash;

import com.google.firebase.crashlytics.internal.common.CrashlyticsController;

public class LogWriteTask implements Runnable {
    final CrashlyticsController controller;
    final String line;
    public LogWriteTask(CrashlyticsController controller, long timestamp, String m) { this.controller = controller; line = timestamp + " " + m.replace('\n', ' '); }
    public void run() { controller.logLines.add(line); }
}

package report;

import android.os.Bundle;
import android.util.Log;

// No analytics server: events go to the log.
public class EventReporter {
    public static void report(String name, Bundle params) {
        Log.i("EventReporter", name + " " + params);
    }
}

// Stand-in for a preference-loading task: reads the named SharedPreferences and hands them to the holder.
package task;

import android.content.SharedPreferences;

public record LoadTask(android.content.Context context, String name, app.delegate.DelegateHolder holder)
        implements java.util.concurrent.Callable<SharedPreferences> {
    @Override
    public SharedPreferences call() {
        SharedPreferences prefs = context.getSharedPreferences(name, 0);
        prefs.getAll(); // waits until the file is read
        holder.target = prefs;
        return prefs;
    }
}

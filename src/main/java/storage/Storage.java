/*
 * Measures the app's cache directory and empties it by walking it recursively.
 */
package storage;

import com.tornerix.android.tv.App;
import java.io.File;

public class Storage {
    public static final Storage current = new Storage();

    public long size() { return size(App.instance.getCacheDir()); }
    /**
     * Deletes the directory's contents but keeps the cache directory itself.
     */
    public void clear() { for (File f : App.instance.getCacheDir().listFiles()) delete(f); }

    static long size(File f) {
        // Only file lengths count; directories add nothing of their own.
        long size = f.isFile() ? f.length() : 0;
        if (f.isDirectory()) for (File c : f.listFiles()) size += size(c);
        return size;
    }

    static void delete(File f) {
        // Children go first, because File.delete fails on a directory that is not empty.
        if (f.isDirectory()) for (File c : f.listFiles()) delete(c);
        f.delete();
    }
}

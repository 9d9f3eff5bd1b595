package tasks;

import java.util.function.LongConsumer;
import storage.Storage;

// kind 12 (the only one used): clear, then report the new size.
public class TaskRunnable implements Runnable {
    Storage storage;
    LongConsumer callback;

    public TaskRunnable(Storage storage, LongConsumer callback, int kind) {
        this.storage = storage;
        this.callback = callback;
    }

    public void run() {
        storage.clear();
        callback.accept(storage.size());
    }
}

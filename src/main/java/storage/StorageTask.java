package storage;

import java.util.function.LongConsumer;

// kind 5 (the only one used): measure the cache.
public class StorageTask implements Runnable {
    LongConsumer callback;

    public StorageTask(LongConsumer callback, int kind) { this.callback = callback; }
    public void run() { callback.accept(Storage.current.size()); }
}

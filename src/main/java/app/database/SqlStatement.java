/*
 * Closeable statement whose parameters are set by index, with one binder per value kind and one
 * for null.
 */
package app.database;

import java.io.Closeable;

public interface SqlStatement extends Closeable {

    void bindString(int index, String value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindBlob(int index, byte[] value);

    void bindNull(int index);
}

/*
 * Closeable source of a writable SqlDatabase, with a switch for write-ahead logging.
 */
package app.database;

import java.io.Closeable;

import sqlite.SqlDatabase;

public interface DatabaseOpener extends Closeable {

    SqlDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}

// Stand-in for the SQLite database type that app.database hands out.
package sqlite;

public interface SqlDatabase {
}

/*
 * Pairs an SQL string with the step that binds its parameters onto a statement.
 */
package app.database;

public interface SqlBindable {

    void bindTo(SqlStatement statement);

    String getSql();
}

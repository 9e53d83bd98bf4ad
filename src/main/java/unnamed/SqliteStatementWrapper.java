/*
 * Wraps a compiled SQLite statement as a record writer. Insert returns the new row id, or -1 when
 * the insert fails; update/delete returns the number of affected rows.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends StatementBase implements RecordWriter {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement sQLiteStatement) {
        super(sQLiteStatement);
        this.statement = sQLiteStatement;
    }

    public final long insertRow() {
        return this.statement.executeInsert();
    }

    public final int updateRows() {
        return this.statement.executeUpdateDelete();
    }
}

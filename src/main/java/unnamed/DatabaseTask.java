/*
 * Answers whether any event exists for a key, or runs a keyed transaction, depending on the kind
 * fixed at construction. Both paths use the database helper held by the SchedulerWorker. Kind 0
 * opens its own transaction, resolves the key to a context id and probes the events table. Any
 * other kind passes the helper and key to an ActionDispatcher run through the helper's
 * runInTransaction, and returns that result as an Iterable.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseTask implements ObjectProvider {
    public final SchedulerWorker holder;
    public final DatabaseKey key;

    @Override
    public Object get() {
        Boolean result;
        Cursor rawQuery;
        int i = kind;
        final SchedulerWorker schedulerWorker = holder;
        final DatabaseKey dbKey = key;
        switch (i) {
            // If the key resolves to no context id, the result is false and the events table is
            // not queried.
            case 0:
                final DatabaseHelper dbHelper = (DatabaseHelper) schedulerWorker.databaseHelper;
                SQLiteDatabase database = dbHelper.getDatabase();
                database.beginTransaction();
                try {
                    Long contextId = DatabaseHelper.lookupId(database, dbKey);
                    if (contextId == null) {
                        result = Boolean.FALSE;
                    } else {
                        // LIMIT 1 turns this into an existence test: moveToNext is true exactly
                        // when at least one event row has this context id.
                        rawQuery = dbHelper.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                        try {
                            result = Boolean.valueOf(rawQuery.moveToNext());
                            rawQuery.close();
                        } catch (Throwable th) {
                            rawQuery.close();
                            throw th;
                        }
                    }
                    // Marked successful only after the result is known; if anything above throws,
                    // the endTransaction in finally runs without this mark and the transaction is
                    // rolled back.
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                }
            default:
                final DatabaseHelper dbHelper2 = (DatabaseHelper) schedulerWorker.databaseHelper;
                dbHelper2.getClass();
                return (Iterable) dbHelper2.runInTransaction(new ActionDispatcher(15, dbHelper2, dbKey));
        }
    }

    /**
     * Chooses the branch in get(): 0 for the existence check, any other value for the
     * transactional lookup.
     */
    public final int kind;

    public DatabaseTask(SchedulerWorker holder, DatabaseKey key, int i) {
        kind = i;
        this.holder = holder;
        this.key = key;
    }

}

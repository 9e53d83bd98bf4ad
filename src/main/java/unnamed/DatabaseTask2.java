/*
 * Runs one of two database jobs against an EventStore, picked by kind, each inside its own
 * transaction that commits only if the work finishes without throwing. Kind 0 reads every row of
 * the log_event_dropped table and hands the cursor to EventStore.query together with a row handler
 * that gets a fresh map and sorted-set factory; the handler's result is returned as a
 * ProtocolMarker. Any other kind purges events past the retention period and returns how many rows
 * it deleted.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class DatabaseTask2 implements ObjectProvider {
  public final int kind;
  public final EventStore store;

  public DatabaseTask2(EventStore store, int kind) {
    this.kind = kind;
    this.store = store;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0: {
        EventStore eventStore = store;
        // getClass() here only forces a NullPointerException early if store is null.
        eventStore.getClass();
        int marker = ProtocolMarker.code;
        SortedSetFactory sortedSetFactory = new SortedSetFactory(2, false);
        sortedSetFactory.comparator = null;
        ArrayList arrayList = new ArrayList<>();
        sortedSetFactory.items = arrayList;
        sortedSetFactory.fallback = null;
        sortedSetFactory.prefix = "";
        HashMap hashMap = new HashMap<>();
        SQLiteDatabase sQLiteDatabase = eventStore.getDatabase();
        sQLiteDatabase.beginTransaction();
        ProtocolMarker result;
        try {
          String rawQuery = "SELECT log_source, reason, events_dropped_count FROM log_event_dropped";
          String[] selectionArgs = new String[0];
          Cursor cursor = sQLiteDatabase.rawQuery(rawQuery, selectionArgs);
          // The result comes entirely from the ScheduleEventTask handler; the map and factory are
          // created anew on each call, so no state carries over between calls.
          result = (ProtocolMarker) EventStore.query(cursor, new ScheduleEventTask(eventStore, hashMap, sortedSetFactory, 6));
          sQLiteDatabase.setTransactionSuccessful();
        } finally {
          sQLiteDatabase.endTransaction();
        }
        return result;
      }
      default: {
        // Deletes events older than the retention period and records them as dropped.
        long cutoff = store.clock.now() - store.config.retentionMillis;
        SQLiteDatabase sQLiteDatabase2 = store.getDatabase();
        sQLiteDatabase2.beginTransaction();
        int delete;
        try {
          // The same argument array binds the cutoff in both the count query and the delete, so
          // both use one bound.
          String[] selectionArgs2 = {String.valueOf(cutoff)};
          Cursor cursor2 = sQLiteDatabase2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", selectionArgs2);
          try {
            // One row per transport_name, each reporting how many of its events fall before the
            // cutoff.
            while (cursor2.moveToNext()) {
              int i2 = cursor2.getInt(0);
              String string = cursor2.getString(1);
              EventStore eventStore2 = store;
              eventStore2.recordDrop(i2, DropReason.MESSAGE_TOO_OLD, string);
            }
          } finally {
            // Closed before the delete runs, even if recordDrop throws.
            cursor2.close();
          }
          delete = sQLiteDatabase2.delete("events", "timestamp_ms < ?", selectionArgs2);
          // If anything above throws, this is skipped and endTransaction rolls back the delete.
          sQLiteDatabase2.setTransactionSuccessful();
        } finally {
          sQLiteDatabase2.endTransaction();
        }
        return Integer.valueOf(delete);
      }
    }
  }
}

package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * Room-style DAO of the gamification event queue (table gam_events, one row per GamEventEntity,
 * keyed by event_id). The callers run its queries through database and insertAdapter; an event
 * already queued under the same id is kept (INSERT OR IGNORE).
 */
public final class GamEventDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<GamEventEntity> insertAdapter;

    public GamEventDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<GamEventEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `gam_events` (`event_id`,`type`,`occurred_at_ms`,`utc_offset_minutes`,`data_json`,`profile_id`,`created_at_ms`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GamEventEntity entity) {
                statement.bindString(1, entity.eventId);
                statement.bindString(2, entity.type);
                statement.bindLong(3, entity.occurredAtMs);
                statement.bindLong(4, entity.utcOffsetMinutes);
                statement.bindString(5, entity.dataJson);
                if (entity.profileId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.profileId);
                }
                statement.bindLong(7, entity.createdAtMs);
            }
        };
    }

    /** Inserts the events in one transaction. */
    public void insertAll(List<GamEventEntity> events) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(events);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}

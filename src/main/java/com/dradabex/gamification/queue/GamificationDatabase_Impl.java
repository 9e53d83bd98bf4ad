/*
 * Backs GamificationDatabase with the single gam_events table, keyed by event_id. createOpenHelper
 * builds a RoomOpenHelper around SchemaDelegate, which creates the table and the identity record
 * on first use and drops the table on destructive migration. It checks the stored columns against
 * the expected ones and, on open, binds the connection and starts invalidation tracking. eventDao
 * lazily builds one GamEventDao per database, and clearAllTables deletes every queued event off
 * the main thread.
 */
package com.dradabex.gamification.queue;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.GamEventDao;

public final class GamificationDatabase_Impl extends GamificationDatabase {
    /**
     * Set once by eventDao. It is volatile so that the lock-free first check sees a fully built
     * DAO.
     */
    public volatile GamEventDao eventDao;


    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Observers are keyed on gam_events alone; there are no shadow tables or views to map.
        return new InvalidationTracker(this, hashMap, hashMap2, "gam_events");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Unlike the tour guide database (schema version 2), this schema is version 1.
        SchemaDelegate delegate = new SchemaDelegate(this, 1);
        // createAllTables stores the same first hash in room_master_table, and an existing file
        // passes the identity check on open only while the two match. getInstance registers no
        // migrations and no destructive fallback, so a version change needs a migration added
        // there.
        RoomOpenHelper adState = new RoomOpenHelper(config, delegate, "7841ebd3ba9dcb9efb228218105903ea", "8503d78be637638f01e03042de9ebb82");

        Context context = (Context) config.context;
        // The builder's name, gamification_events.db, becomes the SQLite file name.
        String str = (String) config.name;
        SupportSQLiteOpenHelper.Configuration connectionHelper = SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(adState).build();

        // The factory from the configuration creates the real helper, and the RoomOpenHelper is
        // passed as its callback so the delegate hooks run.
        return ((SupportSQLiteOpenHelper.Factory) config.sqliteOpenHelperFactory).create(connectionHelper);
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No automatic migrations are declared.
        return Arrays.asList(new Migration[0]);
    }


    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // GamEventDao needs no type converters.
        hashMap.put(GamEventDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final GamEventDao eventDao() {
        // Double-checked locking: the inner null check under the lock keeps two racing threads
        // from creating two GamEventDao objects.
        if (this.eventDao != null) {
            return this.eventDao;
        } else {
            synchronized(this) {
                if(this.eventDao == null) {
                    this.eventDao = new GamEventDao(this);
                }
                return this.eventDao;
            }
        }
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed; the work below blocks
        // on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `gam_events`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even if the delete throws. The full WAL checkpoint copies the log into the
            // database file before VACUUM compacts it, and VACUUM is skipped inside an enclosing
            // transaction, where SQLite rejects it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Creates, opens and validates the gam_events table (the columns GamEventDao binds and the
     * queue queries read).
     */
    static final class SchemaDelegate extends RoomOpenHelper.Delegate {
        private final GamificationDatabase_Impl database;

        SchemaDelegate(GamificationDatabase_Impl database, int version) {
            super(version);
            this.database = database;
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            // profile_id is the only nullable column. event_id is the TEXT primary key, so no two
            // queued events can share an id.
            db.execSQL("CREATE TABLE IF NOT EXISTS `gam_events` (`event_id` TEXT NOT NULL, `type` TEXT NOT NULL, `occurred_at_ms` INTEGER NOT NULL, `utc_offset_minutes` INTEGER NOT NULL, `data_json` TEXT NOT NULL, `profile_id` INTEGER, `created_at_ms` INTEGER NOT NULL, PRIMARY KEY(`event_id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7841ebd3ba9dcb9efb228218105903ea')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `gam_events`");
            // Each registered callback learns that all queued events were dropped; the list can be
            // null when none were registered.
            if (database.mCallbacks != null) {
                for (int i = 0; i < database.mCallbacks.size(); i++) {
                    database.mCallbacks.get(i).onDestructiveMigration(db);
                }
            }
        }

        @Override
        protected void onCreate(SupportSQLiteDatabase db) {
            if (database.mCallbacks != null) {
                for (int i = 0; i < database.mCallbacks.size(); i++) {
                    database.mCallbacks.get(i).onCreate(db);
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // Binding the connection and starting the tracker come before the callbacks, so a
            // callback that queries finds the database ready.
            database.mDatabase = db;
            database.internalInitInvalidationTracker(db);
            if (database.mCallbacks != null) {
                for (int i = 0; i < database.mCallbacks.size(); i++) {
                    database.mCallbacks.get(i).onOpen(db);
                }
            }
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            HashMap<String, TableInfo.Column> columns = new HashMap<>(7);
            // Key position 1 makes event_id the sole primary key column; all others use 0.
            columns.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("occurred_at_ms", new TableInfo.Column("occurred_at_ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("utc_offset_minutes", new TableInfo.Column("utc_offset_minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("data_json", new TableInfo.Column("data_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // false mirrors the nullable profile_id in createAllTables; changing nullability in
            // only one of the two places makes validation fail on open.
            columns.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("created_at_ms", new TableInfo.Column("created_at_ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            TableInfo expected = new TableInfo("gam_events", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            TableInfo existing = TableInfo.read(db, "gam_events");
            // Compares columns, types, nullability, key, foreign keys and indices. On any
            // difference the message lists the expected and found tables so the mismatch can be
            // read from the error.
            if (!expected.equals(existing)) {
                return new RoomOpenHelper.ValidationResult(false, "gam_events(unnamed.GamEventEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}

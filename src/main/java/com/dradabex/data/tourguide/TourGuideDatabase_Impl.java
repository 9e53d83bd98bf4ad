/*
 * Backs TourGuideDatabase with one table, tour_guide_pois, at schema version 2. createOpenHelper
 * wraps a SchemaDelegate in a RoomOpenHelper. That helper calls createAllTables on a fresh file
 * and dropAllTables on a destructive migration. It checks the stored table against
 * onValidateSchema, then calls onOpen, which hands the connection to this database and starts
 * invalidation tracking. poiDao builds one DAO per database on first use, and clearAllTables
 * empties the table off the main thread.
 */
package com.dradabex.data.tourguide;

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

public final class TourGuideDatabase_Impl extends TourGuideDatabase {

    /**
     * Set once by poiDao. It is volatile so that the unlocked first read in poiDao sees a DAO
     * fully published by another thread.
     */
    public volatile TourGuidePoiDao poiDao;


    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Only tour_guide_pois is observed, and both maps are empty because there are no shadow
        // tables or views, so only writes to that table notify observers.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "tour_guide_pois");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 2 is the target of the 1-to-2 migration registered in
        // TourGuideDatabase.getInstance, so a file stored at version 1 gains the isAnnounced
        // column on open.
        SchemaDelegate delegate = new SchemaDelegate(this, 2);
        // The first hash is the same string createAllTables writes into room_master_table. If one
        // is changed without the other, an existing file fails the identity check on open.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, delegate, "ede96e78c2e67a98848441ffb7e756de", "f087485c2746b647c6fb4e9d224c7964");

        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();

        // The configured factory creates the actual SQLite helper, and the RoomOpenHelper is its
        // callback, so the create, upgrade and open hooks below run through it.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No automatic migrations, so upgrades rely only on the manual migration and the
        // destructive fallback set in TourGuideDatabase.
        return Arrays.asList(new Migration[0]);
    }


    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO uses no type converters, so its list is empty.
        hashMap.put(TourGuidePoiDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final TourGuidePoiDao poiDao() {
        // Double-checked locking: once set, the fast path skips the lock, and the second null
        // check inside the lock stops two threads from each building a TourGuidePoiDao_Impl.
        if (this.poiDao != null) {
            return this.poiDao;
        } else {
            synchronized(this) {
                if(this.poiDao == null) {
                    this.poiDao = new TourGuidePoiDao_Impl(this);
                }
                return this.poiDao;
            }
        }
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, since the delete,
        // checkpoint and VACUUM below block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `tour_guide_pois`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even if the delete throws. A full WAL checkpoint moves logged pages into the
            // main file first, and VACUUM then reclaims space; VACUUM is skipped while an outer
            // transaction is open, because SQLite refuses it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Creates, opens and validates the tour_guide_pois table of the given schema version.
     */
    static final class SchemaDelegate extends RoomOpenHelper.Delegate {
        private final TourGuideDatabase_Impl database;

        SchemaDelegate(TourGuideDatabase_Impl database, int version) {
            super(version);
            this.database = database;
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            // Columns, types and NOT NULL flags must match onValidateSchema exactly, or every open
            // fails validation.
            db.execSQL("CREATE TABLE IF NOT EXISTS `tour_guide_pois` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `description` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isAnnounced` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ede96e78c2e67a98848441ffb7e756de')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `tour_guide_pois`");
            // Each registered callback is told that the data was dropped; the list can be null
            // when none were registered.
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
            // The connection and invalidation tracker are set before callbacks run, so any query a
            // callback issues sees a ready database.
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
            // Runs before any migration step, such as the 1-to-2 column add.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            HashMap<String, TableInfo.Column> columns = new HashMap<>(7);
            // Primary key position 1 marks id as the only key column; every other column uses 0.
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("isAnnounced", new TableInfo.Column("isAnnounced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            TableInfo expected = new TableInfo("tour_guide_pois", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            TableInfo existing = TableInfo.read(db, "tour_guide_pois");
            // Any difference in columns, types, nullability, key, foreign keys or indices fails
            // validation, and the message carries both table descriptions so the mismatch can be
            // read from the error.
            if (!expected.equals(existing)) {
                return new RoomOpenHelper.ValidationResult(false, "tour_guide_pois(com.dradabex.data.tourguide.TourGuidePoiEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}

/*
 * Concrete Room database over two tables, app_cache and icon_cache, each keyed by package name.
 * createOpenHelper gives Room a SchemaDelegate that creates, drops, checks and opens the schema at
 * version 2. onOpen connects the live handle and the invalidation tracker before any callbacks
 * run. Each DAO is created lazily, once per database object, and clearAllTables empties both
 * tables together.
 */
package com.dradabex.data.appcache;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dradabex.data.iconcache.IconCacheDao;
import com.dradabex.data.iconcache.IconCacheDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppCacheDatabase_Impl extends AppCacheDatabase {
    /**
     * volatile, so the unlocked first read in appCacheDao() and iconCacheDao() sees a fully built
     * DAO that was published under the lock.
     */
    public volatile AppCacheDao appCacheDao;
    public volatile IconCacheDao iconCacheDao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so change observers are tracked only for the two
        // real tables.
        final HashMap shadowTablesMap = new HashMap(0);
        final HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "app_cache", "icon_cache");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Schema version 2. The first hash equals the one createAllTables stores in
        // room_master_table, and RoomOpenHelper compares the stored hash with these on open to
        // notice a schema that doesn't match.
        final RoomOpenHelper openHelper = new RoomOpenHelper(config, new SchemaDelegate(this, 2), "f6f55dd0fab1d3f7dae51f1b2f6f41ec", "7d28257d2841ffa8e1eb12bd4379881b");
        // The builder takes the file name from config and uses the RoomOpenHelper as its callback,
        // so creating, upgrading and opening the database all pass through SchemaDelegate.
        final SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // There are no automatic migrations, so version changes rely on the migration path chosen
        // when the database is built.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO is listed with an empty list, which means neither one needs a type converter.
        final HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        final List<Class<?>> c = Collections.emptyList();
        hashMap.put(AppCacheDao.class, c);
        hashMap.put(IconCacheDao.class, c);
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // The blocking deletes and VACUUM below must not run on the main thread, and this call
        // enforces that by throwing.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so both tables end up empty together. If a
            // delete fails, endTransaction rolls both back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `app_cache`");
            db.execSQL("DELETE FROM `icon_cache`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint folds the deletes into the main
            // file. VACUUM runs only outside any enclosing transaction, since SQLite refuses
            // VACUUM inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final AppCacheDao appCacheDao() {
        // Double-checked locking: once the DAO exists, the fast path skips the lock. The second
        // check under the lock stops two threads from creating two instances.
        if (this.appCacheDao != null) {
            return this.appCacheDao;
        }
        synchronized (this) {
            if (this.appCacheDao == null) {
                this.appCacheDao = new AppCacheDao_Impl(this);
            }
            return this.appCacheDao;
        }
    }

    @Override
    public final IconCacheDao iconCacheDao() {
        // Uses the same lazy, lock-guarded creation as appCacheDao(), on the same lock (this
        // database).
        if (this.iconCacheDao != null) {
            return this.iconCacheDao;
        }
        synchronized (this) {
            if (this.iconCacheDao == null) {
                this.iconCacheDao = new IconCacheDao_Impl(this);
            }
            return this.iconCacheDao;
        }
    }

    /**
     * Creates, opens and checks the app_cache and icon_cache tables of the given schema version.
     */
    static final class SchemaDelegate extends RoomOpenHelper.Delegate {
        private final AppCacheDatabase_Impl database;

        SchemaDelegate(final AppCacheDatabase_Impl database, final int version) {
            super(version);
            this.database = database;
        }

        @Override
        public void createAllTables(final SupportSQLiteDatabase db) {
            // packageName is the primary key of both tables, so each package has at most one app
            // row and one icon row.
            db.execSQL("CREATE TABLE IF NOT EXISTS `app_cache` (`packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `isSystemApp` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `icon_cache` (`packageName` TEXT NOT NULL, `iconPath` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
            // The row with id 42 holds the identity hash that later opens compare against the hash
            // passed to RoomOpenHelper.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6f55dd0fab1d3f7dae51f1b2f6f41ec')");
        }

        @Override
        public void dropAllTables(final SupportSQLiteDatabase db) {
            // Runs when a destructive migration wipes the schema. Listeners hear of it only after
            // both tables are gone.
            db.execSQL("DROP TABLE IF EXISTS `app_cache`");
            db.execSQL("DROP TABLE IF EXISTS `icon_cache`");
            if (database.mCallbacks != null) {
                for (int i = 0; i < database.mCallbacks.size(); i++) {
                    database.mCallbacks.get(i).onDestructiveMigration(db);
                }
            }
        }

        @Override
        protected void onCreate(final SupportSQLiteDatabase db) {
            if (database.mCallbacks != null) {
                for (int i = 0; i < database.mCallbacks.size(); i++) {
                    database.mCallbacks.get(i).onCreate(db);
                }
            }
        }

        @Override
        public void onOpen(final SupportSQLiteDatabase db) {
            // The handle is stored and the invalidation tracker set up before user callbacks run,
            // so onOpen callbacks can already query and observe the database.
            database.mDatabase = db;
            database.internalInitInvalidationTracker(db);
            if (database.mCallbacks != null) {
                for (int i = 0; i < database.mCallbacks.size(); i++) {
                    database.mCallbacks.get(i).onOpen(db);
                }
            }
        }

        @Override
        public void onPreMigrate(final SupportSQLiteDatabase db) {
            // Runs before any migration step; onPostMigrate adds nothing afterwards.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public void onPostMigrate(final SupportSQLiteDatabase db) {
        }

        @Override
        protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
            final HashMap<String, TableInfo.Column> apps = new HashMap<>(4);
            // The expected columns mirror createAllTables: NOT NULL TEXT and INTEGER types,
            // packageName at primary-key position 1 and the others at 0, with no defaults, foreign
            // keys or indices.
            apps.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            apps.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            apps.put("isSystemApp", new TableInfo.Column("isSystemApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            apps.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final TableInfo expectedApps = new TableInfo("app_cache", apps, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            final TableInfo existingApps = TableInfo.read(db, "app_cache");
            // TableInfo.read takes the live table layout from the database. Any difference returns
            // a failed result whose Expected/Found text names the entity, and Room stops opening
            // the database with that message.
            if (!expectedApps.equals(existingApps)) {
                return new RoomOpenHelper.ValidationResult(false, "app_cache(com.dradabex.data.appcache.AppCacheEntity).\n Expected:\n" + expectedApps + "\n Found:\n" + existingApps);
            }
            final HashMap<String, TableInfo.Column> icons = new HashMap<>(7);
            icons.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            icons.put("iconPath", new TableInfo.Column("iconPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            icons.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            icons.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            icons.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            icons.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            icons.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final TableInfo expectedIcons = new TableInfo("icon_cache", icons, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            final TableInfo existingIcons = TableInfo.read(db, "icon_cache");
            // This check is reached only after app_cache passes, so the message always reports the
            // first mismatching table.
            if (!expectedIcons.equals(existingIcons)) {
                return new RoomOpenHelper.ValidationResult(false, "icon_cache(com.dradabex.data.iconcache.IconCacheEntity).\n Expected:\n" + expectedIcons + "\n Found:\n" + existingIcons);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}

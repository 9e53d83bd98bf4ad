package com.dradabex.data.tourguide;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Abstract base for the tour guide database; the generated subclass supplies the DAO and the open
 * helper.
 */
public abstract class TourGuideDatabase extends RoomDatabase {
    // MARK: Flows

    /**
     * Retrieves the DAO for accessing POI cache.
     *
     * @return TourGuidePoiDao instance.
     */
    public abstract TourGuidePoiDao poiDao();

    // MARK: Extensions

    /**
     * Shared database instance.
     */
    public static volatile TourGuideDatabase instance;
    /**
     * The shared database, built once under the class lock. Missing migrations drop and recreate
     * the tables instead of failing, so cached tour data can be lost on upgrade.
     */
    public static TourGuideDatabase getInstance(Context context) {
        TourGuideDatabase database = instance;
        if (database != null) {
            return database;
        }
        synchronized (TourGuideDatabase.class) {
            if (instance == null) {
                instance = Room.databaseBuilder(context.getApplicationContext(), TourGuideDatabase.class, "tour_guide_database")
                        .addMigrations(migrationRange)
                        .fallbackToDestructiveMigration()
                        .build();
            }
            return instance;
        }
    }

    /**
     * Version 1 to 2: the announced flag, false for the POIs already cached.
     */
    public static final Migration migrationRange = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `tour_guide_pois` ADD COLUMN `isAnnounced` INTEGER NOT NULL DEFAULT 0");
        }
    };
}

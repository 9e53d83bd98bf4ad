package com.dradabex.data.appcache;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dradabex.data.iconcache.IconCacheDao;

/**
 * Room-style database base class; the single instance is published through a volatile field.
 */
public abstract class AppCacheDatabase extends RoomDatabase {
    public static volatile AppCacheDatabase instance;

    /**
     * The shared database, built once under the class lock. The tables only cache what the
     * package manager can tell again, so a schema change drops and rebuilds them.
     */
    public static AppCacheDatabase getDatabase(Context context) {
        AppCacheDatabase database = instance;
        if (database != null) {
            return database;
        }
        synchronized (AppCacheDatabase.class) {
            if (instance == null) {
                instance = Room.databaseBuilder(context.getApplicationContext(), AppCacheDatabase.class, "app_cache_database")
                        .fallbackToDestructiveMigration()
                        .build();
            }
            return instance;
        }
    }

    public abstract AppCacheDao appCacheDao();

    public abstract IconCacheDao iconCacheDao();
}

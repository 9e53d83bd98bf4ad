package com.dradabex.gamification.queue;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.GamEventDao;

/**
 * Central database for gamification.
 */
public abstract class GamificationDatabase extends RoomDatabase {
    // MARK: Flows

    /**
     * Retrieves the DAO for accessing queued events.
     *
     * @return GamEventDao instance.
     */
    public abstract GamEventDao eventDao();

    // MARK: Extensions

    /**
     * Shared database instance.
     */
    public static volatile GamificationDatabase instance;
    /**
     * The shared database (file gamification_events.db), built once under the class lock.
     */
    public static GamificationDatabase getInstance(Context context) {
        context.getClass();
        GamificationDatabase database = instance;
        if (database != null) {
            return database;
        }
        synchronized (GamificationDatabase.class) {
            if (instance == null) {
                Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();
                instance = Room.databaseBuilder(applicationContext, GamificationDatabase.class, "gamification_events.db").build();
            }
            return instance;
        }
    }
}

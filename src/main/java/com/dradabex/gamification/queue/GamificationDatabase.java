package com.dradabex.gamification.queue;

import androidx.room.RoomDatabase;

import unnamed.CompositeAdapter;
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
     * The constructor argument is kept as it stands; nothing shown reads this field.
     */
    public static final CompositeAdapter queueConfig = new CompositeAdapter(3);
}

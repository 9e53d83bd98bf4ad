package com.dradabex.gamification.queue;

import unnamed.BaseDatabase;
import unnamed.CompositeAdapter;
import unnamed.EventDao;

/**
 * Central database for gamification.
 */
public abstract class GamificationDatabase extends BaseDatabase {
    // MARK: Flows

    /**
     * Retrieves the DAO for accessing queued events.
     *
     * @return EventDao instance.
     */
    public abstract EventDao eventDao();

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

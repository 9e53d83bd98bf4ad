package com.dradabex.data.tourguide;

import unnamed.VersionMigration;
import unnamed.BaseDatabase;
import unnamed.PoiCacheDao;
import unnamed.Dispatcher;

/**
 * Abstract base for the tour guide database; the generated subclass supplies the DAO and the open
 * helper.
 */
public abstract class TourGuideDatabase extends BaseDatabase {
    // MARK: Flows

    /**
     * Retrieves the DAO for accessing POI cache.
     *
     * @return PoiCacheDao instance.
     */
    public abstract PoiCacheDao poiDao();

    // MARK: Extensions

    /**
     * Shared database instance.
     */
    public static volatile TourGuideDatabase instance;
    /**
     * Constructor arguments are kept as they stand; nothing shown reads this field.
     */
    public static final Dispatcher roomConfig = new Dispatcher(17);
    /**
     * Constructor arguments are kept as they stand; nothing shown reads this field.
     */
    public static final VersionMigration migrationRange = new VersionMigration(1, 2, 11);
}

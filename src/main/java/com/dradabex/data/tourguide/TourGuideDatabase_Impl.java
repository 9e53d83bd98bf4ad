package com.dradabex.data.tourguide;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.SchemaDelegate;
import unnamed.DatabaseConfig;
import unnamed.SchemaMigration;
import unnamed.TableInvalidationTracker;
import unnamed.PoiCacheDao;
import unnamed.ConnectionHelper;
import unnamed.OpenHelperFactory;
import unnamed.SqliteOpenHelper;
import unnamed.AdState;

/**
 * Concrete database whose only tracked table is tour_guide_pois.
 */
public final class TourGuideDatabase_Impl extends TourGuideDatabase {

    /**
     * Volatile so the unsynchronized null check in poiDao sees a fully published DAO.
     */
    public volatile PoiCacheDao poiDao;


    @Override
    public final TableInvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow tables or views are registered for invalidation.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new TableInvalidationTracker(this, hashMap, hashMap2, "tour_guide_pois");
    }

    @Override
    public final SqliteOpenHelper createOpenHelper(DatabaseConfig config) {
        // The 2 passed here is the only value that differs from the gamification database's
        // delegate.
        SchemaDelegate delegate = new SchemaDelegate(this, 2);
        // The two hex strings are passed through unchanged; they must stay paired with this
        // schema.
        AdState adState = new AdState(config, delegate, "ede96e78c2e67a98848441ffb7e756de", "f087485c2746b647c6fb4e9d224c7964");

        Context context = (Context) config.context;
        String str = (String) config.name;
        // Both trailing flags are false for this helper.
        ConnectionHelper connectionHelper = new ConnectionHelper(context, str, adState, false, false);

        return ((OpenHelperFactory) config.openHelperFactory).create(connectionHelper);
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // Empty list: no automatic migrations are supplied.
        return Arrays.asList(new SchemaMigration[0]);
    }


    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO needs no type converters, so it maps to an empty list.
        hashMap.put(PoiCacheDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final PoiCacheDao poiDao() {
        // Fast path without locking once the DAO exists.
        if (this.poiDao != null) {
            return this.poiDao;
        } else {
            synchronized(this) {
                // Checked again under the lock so two racing threads create only one DAO.
                if(this.poiDao == null) {
                    this.poiDao = new PoiCacheDao(this);
                }
                return this.poiDao;
            }
        }
    }
}

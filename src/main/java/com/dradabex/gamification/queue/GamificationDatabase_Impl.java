package com.dradabex.gamification.queue;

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
import unnamed.ConnectionHelper;
import unnamed.OpenHelperFactory;
import unnamed.SqliteOpenHelper;
import unnamed.AdState;
import unnamed.EventDao;

/**
 * Concrete database whose only tracked table is gam_events.
 */
public final class GamificationDatabase_Impl extends GamificationDatabase {
    /**
     * Volatile so the unsynchronized null check in eventDao sees a fully published DAO.
     */
    public volatile EventDao eventDao;


    @Override
    public final TableInvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new TableInvalidationTracker(this, hashMap, hashMap2, "gam_events");
    }

    @Override
    public final SqliteOpenHelper createOpenHelper(DatabaseConfig config) {
        // Unlike the tour guide database, no number is passed to the delegate.
        SchemaDelegate delegate = new SchemaDelegate(this);
        // The two hex strings are passed through unchanged; they must stay paired with this
        // schema.
        AdState adState = new AdState(config, delegate, "7841ebd3ba9dcb9efb228218105903ea", "8503d78be637638f01e03042de9ebb82");

        Context context = (Context) config.context;
        String str = (String) config.name;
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
        hashMap.put(EventDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final EventDao eventDao() {
        if (this.eventDao != null) {
            return this.eventDao;
        } else {
            synchronized(this) {
                // Checked again under the lock so two racing threads create only one DAO.
                if(this.eventDao == null) {
                    this.eventDao = new EventDao(this);
                }
                return this.eventDao;
            }
        }
    }
}

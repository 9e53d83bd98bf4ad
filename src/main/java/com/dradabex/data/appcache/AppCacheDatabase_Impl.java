package com.dradabex.data.appcache;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AdState;
import unnamed.AppCacheCallback;
import unnamed.ConnectionHelper;
import unnamed.DatabaseConfig;
import unnamed.DatabaseMigration;
import unnamed.HelperFactory;
import unnamed.IconCacheDao;
import unnamed.RegexMatch;
import unnamed.SqlDatabaseHelper;
import unnamed.TableTracker;

public final class AppCacheDatabase_Impl extends AppCacheDatabase {
    public volatile RegexMatch appCacheDao;
    public volatile IconCacheDao iconCacheDao;

    @Override
    public final TableTracker createTracker() {
        final HashMap hashMap = new HashMap(0);
        final HashMap hashMap2 = new HashMap(0);
        // Table names listed here are the ones tracked for invalidation; a new table must be added
        // to this list.
        return new TableTracker(this, hashMap, hashMap2, new String[] { "app_cache", "icon_cache" });
    }

    @Override
    public final SqlDatabaseHelper createOpenHelper(final DatabaseConfig config) {
        // The two hex strings are identity hashes checked when the database opens; changing the
        // schema without updating them fails validation.
        final ConnectionHelper connectionHelper = new ConnectionHelper((Context) config.context, (String) config.name, new AdState(config, new AppCacheCallback(this, 0), "f6f55dd0fab1d3f7dae51f1b2f6f41ec", "7d28257d2841ffa8e1eb12bd4379881b"), false, false);
        return ((HelperFactory) config.helperFactory).create(connectionHelper);
    }

    @Override
    public final List getAutoMigrations(final Map map) {
        // No automatic migrations are declared.
        return Arrays.asList(new DatabaseMigration[0]);
    }

    @Override
    public final Set getAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Both DAOs are registered with an empty list, declaring that they need no type
        // converters.
        final HashMap hashMap = new HashMap();
        final Class<RegexMatch> clazz = RegexMatch.class;
        final List c = Collections.EMPTY_LIST;
        hashMap.put(clazz, c);
        hashMap.put(IconCacheDao.class, c);
        return hashMap;
    }

    /**
     * Double-checked lazy creation: the volatile field plus the lock on this ensure only one DAO
     * instance is built and seen fully constructed.
     */
    @Override
    public final RegexMatch appCacheDao() {
        if (this.appCacheDao != null) {
            return this.appCacheDao;
        }
        synchronized (this) {
            if (this.appCacheDao == null) {
                this.appCacheDao = new RegexMatch(this);
            }
            return this.appCacheDao;
        }
    }

    /**
     * Same double-checked lazy initialization as appCacheDao().
     */
    @Override
    public final IconCacheDao iconCacheDao() {
        if (this.iconCacheDao != null) {
            return this.iconCacheDao;
        }
        synchronized (this) {
            if (this.iconCacheDao == null) {
                this.iconCacheDao = new IconCacheDao(this);
            }
            return this.iconCacheDao;
        }
    }
}

package com.dradabex.data.appcache;

import unnamed.BackupOptionDialog;
import unnamed.BaseDatabase;
import unnamed.IconCacheDao;
import unnamed.RegexMatch;
import unnamed.VersionMigration;

/**
 * Room-style database base class; the single instance is published through a volatile field.
 */
public abstract class AppCacheDatabase extends BaseDatabase {
    public static volatile AppCacheDatabase instance;
    public static final VersionMigration retryPolicy;
    public static final BackupOptionDialog threadPool;

    static {
        final BackupOptionDialog backupOptionDialog = new BackupOptionDialog(18);
        threadPool = backupOptionDialog;
        // Arguments are passed as given; their meaning lies in VersionMigration.
        final VersionMigration migration = new VersionMigration(1, 2, 10);
        retryPolicy = migration;
    }

    public abstract RegexMatch appCacheDao();

    public abstract IconCacheDao iconCacheDao();
}

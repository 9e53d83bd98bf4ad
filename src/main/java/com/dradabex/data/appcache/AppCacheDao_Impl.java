package com.dradabex.data.appcache;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * AppCacheDao over the app_cache table, in the form Room generates for the interface's queries.
 */
public final class AppCacheDao_Impl implements AppCacheDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<AppCacheEntity> insertion;
    private final SharedSQLiteStatement deleteApp;
    private final SharedSQLiteStatement clearCache;

    public AppCacheDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertion = new EntityInsertionAdapter<AppCacheEntity>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `app_cache` (`packageName`,`appName`,`isSystemApp`,`lastUpdated`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppCacheEntity value) {
                stmt.bindString(1, value.getPackageName());
                stmt.bindString(2, value.getAppName());
                stmt.bindLong(3, value.isSystemApp() ? 1 : 0);
                stmt.bindLong(4, value.getLastUpdated());
            }
        };
        this.deleteApp = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM app_cache WHERE packageName = ?";
            }
        };
        this.clearCache = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM app_cache";
            }
        };
    }

    @Override
    public List<AppCacheEntity> getAllApps() {
        return queryApps(RoomSQLiteQuery.acquire("SELECT * FROM app_cache ORDER BY appName ASC", 0));
    }

    @Override
    public List<AppCacheEntity> getAllAppsDesc() {
        return queryApps(RoomSQLiteQuery.acquire("SELECT * FROM app_cache ORDER BY appName DESC", 0));
    }

    @Override
    public AppCacheEntity getAppByPackage(String packageName) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM app_cache WHERE packageName = ?", 1);
        query.bindString(1, packageName);
        final List<AppCacheEntity> rows = queryApps(query);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public List<AppCacheEntity> getAppsByLetter(String letter) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM app_cache WHERE appName LIKE ? || '%' ORDER BY appName ASC", 1);
        query.bindString(1, letter);
        return queryApps(query);
    }

    @Override
    public void insertApp(AppCacheEntity app) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertion.insert(app);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertApps(List<AppCacheEntity> apps) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertion.insert(apps);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteApp(String packageName) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = deleteApp.acquire();
        stmt.bindString(1, packageName);
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteApp.release(stmt);
        }
    }

    @Override
    public void clearCache() {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = clearCache.acquire();
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            clearCache.release(stmt);
        }
    }

    @Override
    public int getCacheSize() {
        final Long count = queryLong(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM app_cache", 0));
        return count == null ? 0 : count.intValue();
    }

    @Override
    public Long getLastUpdateTime() {
        return queryLong(RoomSQLiteQuery.acquire("SELECT MAX(lastUpdated) FROM app_cache", 0));
    }

    private List<AppCacheEntity> queryApps(RoomSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            final int packageName = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            final int appName = CursorUtil.getColumnIndexOrThrow(cursor, "appName");
            final int isSystemApp = CursorUtil.getColumnIndexOrThrow(cursor, "isSystemApp");
            final int lastUpdated = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
            final List<AppCacheEntity> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new AppCacheEntity(cursor.getString(packageName), cursor.getString(appName),
                        cursor.getInt(isSystemApp) != 0, cursor.getLong(lastUpdated)));
            }
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The first column of the first row; null when there is no row or the value is NULL. */
    private Long queryLong(RoomSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }
}

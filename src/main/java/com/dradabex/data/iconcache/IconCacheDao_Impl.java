package com.dradabex.data.iconcache;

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
 * IconCacheDao over the icon_cache table, in the form Room generates for the interface's queries.
 */
public final class IconCacheDao_Impl implements IconCacheDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<IconCacheEntity> insertion;
    private final SharedSQLiteStatement updatePriority;
    private final SharedSQLiteStatement deleteIcon;
    private final SharedSQLiteStatement deleteExpired;
    private final SharedSQLiteStatement clearCache;

    public IconCacheDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertion = new EntityInsertionAdapter<IconCacheEntity>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `icon_cache` (`packageName`,`iconPath`,`width`,`height`,`lastUpdated`,`priority`,`fileSize`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IconCacheEntity value) {
                stmt.bindString(1, value.getPackageName());
                stmt.bindString(2, value.getIconPath());
                stmt.bindLong(3, value.getWidth());
                stmt.bindLong(4, value.getHeight());
                stmt.bindLong(5, value.getLastUpdated());
                stmt.bindLong(6, value.getPriority());
                stmt.bindLong(7, value.getFileSize());
            }
        };
        this.updatePriority = statement(db, "UPDATE icon_cache SET priority = ? WHERE packageName = ?");
        this.deleteIcon = statement(db, "DELETE FROM icon_cache WHERE packageName = ?");
        this.deleteExpired = statement(db, "DELETE FROM icon_cache WHERE lastUpdated < ?");
        this.clearCache = statement(db, "DELETE FROM icon_cache");
    }

    private static SharedSQLiteStatement statement(RoomDatabase db, final String sql) {
        return new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
    }

    @Override
    public IconCacheEntity getIcon(String packageName) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM icon_cache WHERE packageName = ?", 1);
        query.bindString(1, packageName);
        final List<IconCacheEntity> rows = queryIcons(query);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public List<IconCacheEntity> getAllIcons() {
        return queryIcons(RoomSQLiteQuery.acquire("SELECT * FROM icon_cache", 0));
    }

    @Override
    public void insertIcon(IconCacheEntity icon) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertion.insert(icon);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updatePriority(String packageName, int priority) {
        final SupportSQLiteStatement stmt = updatePriority.acquire();
        stmt.bindLong(1, priority);
        stmt.bindString(2, packageName);
        execute(updatePriority, stmt);
    }

    @Override
    public boolean hasIcon(String packageName) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM icon_cache WHERE packageName = ?)", 1);
        query.bindString(1, packageName);
        final Long exists = queryLong(query);
        return exists != null && exists != 0;
    }

    @Override
    public void deleteIcon(String packageName) {
        final SupportSQLiteStatement stmt = deleteIcon.acquire();
        stmt.bindString(1, packageName);
        execute(deleteIcon, stmt);
    }

    @Override
    public void deleteExpiredIcons(long cutoffTime) {
        final SupportSQLiteStatement stmt = deleteExpired.acquire();
        stmt.bindLong(1, cutoffTime);
        execute(deleteExpired, stmt);
    }

    @Override
    public void clearCache() {
        execute(clearCache, clearCache.acquire());
    }

    @Override
    public int getCacheSize() {
        final Long count = queryLong(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM icon_cache", 0));
        return count == null ? 0 : count.intValue();
    }

    @Override
    public Long getTotalCacheSize() {
        return queryLong(RoomSQLiteQuery.acquire("SELECT SUM(fileSize) FROM icon_cache", 0));
    }

    private void execute(SharedSQLiteStatement shared, SupportSQLiteStatement stmt) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            shared.release(stmt);
        }
    }

    private List<IconCacheEntity> queryIcons(RoomSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            final int packageName = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            final int iconPath = CursorUtil.getColumnIndexOrThrow(cursor, "iconPath");
            final int width = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            final int height = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            final int lastUpdated = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
            final int priority = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            final int fileSize = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            final List<IconCacheEntity> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new IconCacheEntity(cursor.getString(packageName), cursor.getString(iconPath),
                        cursor.getInt(width), cursor.getInt(height), cursor.getLong(lastUpdated),
                        cursor.getInt(priority), cursor.getLong(fileSize)));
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

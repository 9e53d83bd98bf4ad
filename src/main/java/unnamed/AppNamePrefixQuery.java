/*
 * Runs as a coroutine block that reads every app_cache row whose appName starts with one
 * character, ordered by name, and returns the rows as AppCacheEntity objects. create copies the
 * captured receiver and prefix into a fresh instance. invoke chains create with invokeSuspend, and
 * invokeSuspend does the database read on the calling thread.
 */
package unnamed;

import android.database.Cursor;

import com.dradabex.data.appcache.AppCacheDatabase_Impl;
import com.dradabex.data.appcache.AppCacheEntity;

import java.util.ArrayList;

public final class AppNamePrefixQuery extends SuspendLambda implements TwoArgCallback {
    public final ResourceHolder3 $this_appNamePrefixQueryFlow;
    public final char $prefix;

    public AppNamePrefixQuery(ResourceHolder3 resourceHolder, char prefix, Continuation2 continuation) {
        this.$this_appNamePrefixQueryFlow = resourceHolder;
        this.$prefix = prefix;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new AppNamePrefixQuery(this.$this_appNamePrefixQueryFlow, this.$prefix, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AppNamePrefixQuery)this.create(((CoroutineScope)scope), ((Continuation2)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, before any query is made.
        ResultKt.throwOnFailure(result);
        RoleHolder holder = (RoleHolder)this.$this_appNamePrefixQueryFlow.delegate;
        String prefix = String.valueOf(this.$prefix);
        RoomDatabase database = (AppCacheDatabase_Impl)holder.primary;
        // The 1 is the number of bound arguments. The pattern joins the bound prefix with '%', so
        // prefix 'm' becomes 'm%' and matches names such as "mail" and "music".
        RoomSqlQuery query = RoomSqlQuery.acquire(1, "SELECT * FROM app_cache WHERE appName LIKE ? || \'%\' ORDER BY appName ASC");
        if(prefix == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, prefix);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        ArrayList entities;
        try {
            int packageNameIndex = CursorColumns.columnIndex(cursor, "packageName");
            int appNameIndex = CursorColumns.columnIndex(cursor, "appName");
            int isSystemAppIndex = CursorColumns.columnIndex(cursor, "isSystemApp");
            int lastUpdatedIndex = CursorColumns.columnIndex(cursor, "lastUpdated");
            entities = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
                String appName = null;
                String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                if(!cursor.isNull(appNameIndex)) {
                    appName = cursor.getString(appNameIndex);
                }
                // isSystemApp is stored as an integer, and any nonzero value reads as true.
                boolean isSystemApp = cursor.getInt(isSystemAppIndex) != 0;
                long lastUpdated = cursor.getLong(lastUpdatedIndex);
                entities.add(new AppCacheEntity(packageName, appName, isSystemApp, lastUpdated));
            }
        }
        finally {
            // Runs even if a row read throws, so the cursor is closed and the query released on
            // every path.
            cursor.close();
            query.release();
        }
        return entities;
    }
}

/*
 * Runs one of three suspendable icon-cache jobs for a package name, chosen by kind. Kind 0 loads
 * the icon file whose path the database records, decodes it into a BitmapDrawable, stores that in
 * the memory cache and returns it, or returns null. Kind 1 returns whether icon_cache has a row
 * for the package. Any other kind binds 60 and the package name to the store's pooled update
 * statement and runs it in a transaction. create copies the loader with a new completion, and
 * invoke creates a copy and runs it straight away.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.dradabex.data.appcache.AppCacheDatabase_Impl;
import com.dradabex.data.iconcache.IconCacheEntity;

import java.io.File;

/**
 * Icon cache task: 0 loads the icon from disk, 1 checks for a DB entry, otherwise updates its priority.
 */
public final class IconCacheLoader extends SuspendBlock implements TwoArgCallback {
    public final int kind;
    public final IconCacheStore this$0;
    public final String $packageName;

    public IconCacheLoader(IconCacheStore store, String packageName, Continuation2 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.this$0 = store;
        this.$packageName = packageName;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // Each copy keeps the same store, package and kind; value is not used.
        switch (kind) {
            case 0:
                return new IconCacheLoader(this.this$0, this.$packageName, completion, 0);
            case 1:
                return new IconCacheLoader(this.this$0, this.$packageName, completion, 1);
            default:
                return new IconCacheLoader(this.this$0, this.$packageName, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        TaskScope taskScope = (TaskScope) scope;
        Continuation2 continuation = (Continuation2) completion;
        switch (kind) {
            case 0:
                return ((IconCacheLoader) create(taskScope, continuation)).invokeSuspend(UnitResult.INSTANCE);
            case 1:
                return ((IconCacheLoader) create(taskScope, continuation)).invokeSuspend(UnitResult.INSTANCE);
            default:
                return ((IconCacheLoader) create(taskScope, continuation)).invokeSuspend(UnitResult.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String str = this.$packageName;
        switch (kind) {
            case 0:
                {
                    IconCacheStore dao = (IconCacheStore) this.this$0.dao;
                    ResultChecks.throwOnFailure(result);
                    try {
                        IconCacheEntity entity = dao.findByPackage(str);
                        if (entity != null) {
                            File file = new File(entity.getIconPath());
                            // A recorded path whose file no longer exists means the row is stale.
                            // The row is deleted and the call reports a miss.
                            if (file.exists()) {
                                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                // A file that exists but fails to decode is kept, and the call
                                // reports a miss.
                                if (bitmap != null) {
                                    Resources resources = ((Context) this.this$0.source).getResources();
                                    resources.getClass();
                                    BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                                    ((IconMemoryCache) this.this$0.memoryCache).put(str, drawable);
                                    Log.v("IconCacheManager", "✓ Disk cache HIT: " + str);
                                    return drawable;
                                }
                            } else {
                                dao.deleteByPackage(str);
                                ErrorLogger.consume(Log.w("IconCacheManager", "Icon file missing for " + str + ", removed DB entry"));
                            }
                        }
                    } catch (Exception e) {
                        // Any exception during lookup or decoding is logged and treated as a miss,
                        // so callers only ever get a drawable or null.
                        LogHelpers.logError("Error loading icon from disk cache: ", str, "IconCacheManager", e);
                    }
                    Log.v("IconCacheManager", "✗ Cache MISS: " + str);
                    return null;
                }
            case 1:
                {
                    ResultChecks.throwOnFailure(result);
                    DatabaseBase database = (AppCacheDatabase_Impl) ((IconCacheStore) this.this$0.dao).source;
                    // The EXISTS query takes one bound argument and yields one row holding 0 or 1.
                    QueryStatement statement = QueryStatement.acquire(1, "SELECT EXISTS(SELECT 1 FROM icon_cache WHERE packageName = ?)");
                    statement.bindString(1, str);
                    database.assertNotMainThread();
                    Cursor cursor = database.query(statement);
                    boolean exists;
                    try {
                        // When moveToFirst finds no row, the package counts as absent.
                        exists = cursor.moveToFirst() ? cursor.getInt(0) != 0 : false;
                    } finally {
                        // The cursor and the statement are released even if reading the result
                        // throws.
                        cursor.close();
                        statement.release();
                    }
                    return exists;
                }
            default:
                {
                    ResultChecks.throwOnFailure(result);
                    int logResult;
                    try {
                        IconCacheStore dao = (IconCacheStore) this.this$0.dao;
                        DatabaseBase database = (AppCacheDatabase_Impl) dao.source;
                        database.assertNotMainThread();
                        StatementPool pool = (UpdateStatementPool) dao.updateStatement;
                        BoundStatement statement = pool.acquire();
                        // 60 fills the first placeholder and the package name fills the second.
                        statement.bindLong(1, 60L);
                        statement.bindString(2, str);
                        // The transaction is marked successful only if executeUpdateDelete returns
                        // normally. The finally block always ends the transaction and returns the
                        // statement to the pool.
                        database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                            pool.release(statement);
                        }
                        logResult = Log.d("IconCacheManager", "Updated priority for " + str + "");
                    } catch (Exception e) {
                        logResult = Log.e("IconCacheManager", "Error updating priority: ".concat(str), e);
                    }
                    // Returns the int result of the log call, boxed, rather than a count of
                    // changed rows. Failures are logged, not thrown.
                    return new Integer(logResult);
                }
        }
    }
}

/*
 * Room access to the package table of cached apps, with title-sorted reads, lookup by package,
 * upserts, deletes, and count and last-update queries.
 */
package com.dradabex.data.appcache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AppCacheDao {

    @Query("SELECT * FROM package ORDER BY app_title ASC")
    fun getAllApps(): List<AppCacheEntity>

    @Query("SELECT * FROM package ORDER BY app_title DESC")
    fun getAllAppsDesc(): List<AppCacheEntity>

    /**
     * Returns null when no row has that package name.
     */
    @Query("SELECT * FROM package WHERE app_package = :packageName")
    fun getAppByPackage(packageName: String): AppCacheEntity?

    @Query("SELECT * FROM package WHERE app_letter = :letter ORDER BY app_title ASC")
    fun getAppsByLetter(letter: String): List<AppCacheEntity>

    /**
     * With REPLACE, a row that collides on a key is deleted and the new one written, so inserting
     * an app again updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertApp(app: AppCacheEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertApps(apps: List<AppCacheEntity>)

    @Query("DELETE FROM package WHERE app_package = :packageName")
    fun deleteApp(packageName: String)

    @Query("DELETE FROM package")
    fun clearCache()

    @Query("SELECT COUNT(*) FROM package")
    fun getCacheSize(): Int

    /**
     * MAX over an empty table yields NULL, hence the nullable Long.
     */
    @Query("SELECT MAX(updated_at) FROM package")
    fun getLastUpdateTime(): Long?
}

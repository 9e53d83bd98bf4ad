package com.dradabex.data.appcache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AppCacheDao {

    @Query("SELECT * FROM app_cache ORDER BY appName ASC")
    fun getAllApps(): List<AppCacheEntity>

    @Query("SELECT * FROM app_cache ORDER BY appName DESC")
    fun getAllAppsDesc(): List<AppCacheEntity>

    /**
     * Returns null when no row has this package name.
     */
    @Query("SELECT * FROM app_cache WHERE packageName = :packageName")
    fun getAppByPackage(packageName: String): AppCacheEntity?

    @Query("SELECT * FROM app_cache WHERE appName LIKE :letter || '%' ORDER BY appName ASC")
    fun getAppsByLetter(letter: String): List<AppCacheEntity>

    /**
     * REPLACE overwrites an existing row with the same primary key rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertApp(app: AppCacheEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertApps(apps: List<AppCacheEntity>)

    @Query("DELETE FROM app_cache WHERE packageName = :packageName")
    fun deleteApp(packageName: String)

    /**
     * Removes every cached row, after which the count becomes zero.
     */
    @Query("DELETE FROM app_cache")
    fun clearCache()

    @Query("SELECT COUNT(*) FROM app_cache")
    fun getCacheSize(): Int

    /**
     * Returns null when the table is empty, because MAX over no rows yields NULL.
     */
    @Query("SELECT MAX(lastUpdated) FROM app_cache")
    fun getLastUpdateTime(): Long?
}

package com.dradabex.data.iconcache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The icon_cache rows that IconCacheManager keeps beside the PNG files.
 */
@Dao
interface IconCacheDao {

    @Query("SELECT * FROM icon_cache WHERE packageName = :packageName")
    fun getIcon(packageName: String): IconCacheEntity?

    @Query("SELECT * FROM icon_cache")
    fun getAllIcons(): List<IconCacheEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIcon(icon: IconCacheEntity)

    @Query("UPDATE icon_cache SET priority = :priority WHERE packageName = :packageName")
    fun updatePriority(packageName: String, priority: Int)

    @Query("SELECT EXISTS(SELECT 1 FROM icon_cache WHERE packageName = :packageName)")
    fun hasIcon(packageName: String): Boolean

    @Query("DELETE FROM icon_cache WHERE packageName = :packageName")
    fun deleteIcon(packageName: String)

    @Query("DELETE FROM icon_cache WHERE lastUpdated < :cutoffTime")
    fun deleteExpiredIcons(cutoffTime: Long)

    @Query("DELETE FROM icon_cache")
    fun clearCache()

    @Query("SELECT COUNT(*) FROM icon_cache")
    fun getCacheSize(): Int

    /**
     * Null when the table is empty, as SUM over no rows is NULL.
     */
    @Query("SELECT SUM(fileSize) FROM icon_cache")
    fun getTotalCacheSize(): Long?
}

package com.dradabex.data.appcache

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cached installed app, a row of app_cache keyed by its package name. lastUpdated is the
 * time (ms) the row was written; the cache's age is read from the newest of them.
 */
@Entity(tableName = "app_cache")
data class AppCacheEntity(
    @PrimaryKey val packageName: String,
    val appName: String,
    val isSystemApp: Boolean,
    val lastUpdated: Long
)

package com.dradabex.data.iconcache

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Where an app's icon PNG lies on disk, with its size in pixels and bytes, when it was written
 * (ms) and its eviction priority (lower goes first). A row of icon_cache keyed by package name.
 */
@Entity(tableName = "icon_cache")
data class IconCacheEntity(
    @PrimaryKey val packageName: String,
    val iconPath: String,
    val width: Int,
    val height: Int,
    val lastUpdated: Long,
    val priority: Int,
    val fileSize: Long
)

/*
 * Passes daysOld to the icon cache manager's cleanupExpired and suspends until it returns.
 */
package com.dradabex.provider

import com.dradabex.data.iconcache.IconCacheManager

suspend fun cleanupIconCache(iconCacheManager: IconCacheManager, daysOld: Int) {
    iconCacheManager.cleanupExpired(daysOld)
}

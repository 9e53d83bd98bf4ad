/*
 * Clears the repository's app cache, then the icon cache; if the first call throws, the second
 * never runs.
 */
package com.dradabex.provider

import com.dradabex.data.appcache.AppCacheRepository
import com.dradabex.data.iconcache.IconCacheManager

suspend fun clearAppCache(repository: AppCacheRepository, iconCacheManager: IconCacheManager) {
    repository.clearCache()
    iconCacheManager.clearAll()
}

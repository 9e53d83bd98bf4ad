/*
 * Returns the icon cache manager's CacheStats exactly as getCacheStats gives them.
 */
package com.dradabex.provider

import com.dradabex.data.iconcache.IconCacheManager

suspend fun initializeAppCacheIconStats(manager: IconCacheManager): IconCacheManager.CacheStats = manager.getCacheStats()

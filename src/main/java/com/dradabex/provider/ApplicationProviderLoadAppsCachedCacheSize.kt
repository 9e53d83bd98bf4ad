/*
 * Returns the repository's getCacheSize result, the same value initializeAppCacheCacheSize
 * returns.
 */
package com.dradabex.provider

import com.dradabex.data.appcache.AppCacheRepository

suspend fun loadAppsCachedCacheSize(repository: AppCacheRepository): Int = repository.getCacheSize()

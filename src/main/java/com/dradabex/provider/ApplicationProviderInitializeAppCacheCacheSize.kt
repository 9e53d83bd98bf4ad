/*
 * Returns the app cache repository's size, suspending until getCacheSize completes.
 */
package com.dradabex.provider

import com.dradabex.data.appcache.AppCacheRepository

suspend fun initializeAppCacheCacheSize(repository: AppCacheRepository): Int = repository.getCacheSize()

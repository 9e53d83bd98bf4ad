/*
 * Returns the cached app entries that the repository's getAppsByLetter reports for one letter.
 */
package com.dradabex.provider

import com.dradabex.data.appcache.AppCacheEntity
import com.dradabex.data.appcache.AppCacheRepository

suspend fun loadAppsCachedApps(repository: AppCacheRepository, letter: Char): List<AppCacheEntity> = repository.getAppsByLetter(letter)

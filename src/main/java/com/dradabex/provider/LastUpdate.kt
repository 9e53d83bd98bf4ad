/*
 * Returns the repository's last app cache update time, without changing it.
 */
package com.dradabex.provider

import com.dradabex.data.appcache.AppCacheRepository

suspend fun lastUpdate(repository: AppCacheRepository) =
    repository.getLastUpdateTime()

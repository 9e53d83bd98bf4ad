/*
 * Checks the app cache through the repository with a one-hour limit.
 */
package com.dradabex.provider

import com.dradabex.data.appcache.AppCacheRepository

suspend fun isCacheValid(repository: AppCacheRepository) =
    repository.isCacheValid(3_600_000L) // 1 hour

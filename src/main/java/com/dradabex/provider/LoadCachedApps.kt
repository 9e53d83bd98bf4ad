/*
 * Loads every cached app from the repository, ordered as descending requests.
 */
package com.dradabex.provider

import com.dradabex.data.appcache.AppCacheRepository

suspend fun loadCachedApps(repository: AppCacheRepository, descending: Boolean) =
    repository.getAllApps(descending)

/*
 * Deletes an uninstalled package from the app cache, then removes its cached icon; both are keyed
 * by package name.
 */
package com.dradabex.provider

import com.dradabex.data.appcache.AppCacheRepository
import com.dradabex.data.iconcache.IconCacheManager

suspend fun onAppUninstalled(
    repository: AppCacheRepository,
    packageName: String,
    iconCacheManager: IconCacheManager,
) {
    repository.deleteApp(packageName)
    iconCacheManager.removeIcon(packageName)
}

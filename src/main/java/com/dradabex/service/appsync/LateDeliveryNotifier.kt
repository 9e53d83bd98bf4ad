package com.dradabex.service.appsync

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.util.Log
import com.dradabex.data.appcache.AppCacheEntity
import com.dradabex.data.appcache.AppCacheRepository

/**
 * One app sync pass of [AppSyncWorker]: reads the launchable apps from the package manager and
 * replaces the app_cache rows with them, every row stamped with the time of this pass (the
 * cache's age is read from the newest row). This app itself is left out of the list.
 */
class LateDeliveryNotifier(
    private val repository: AppCacheRepository,
    private val context: Context
) {

    suspend fun run() {
        val packageManager = context.packageManager
        val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val now = System.currentTimeMillis()
        val apps = LinkedHashMap<String, AppCacheEntity>()
        for (info in packageManager.queryIntentActivities(launcherIntent, 0)) {
            val packageName = info.activityInfo?.packageName ?: continue
            if (packageName == context.packageName || apps.containsKey(packageName)) continue
            val isSystemApp = ((info.activityInfo.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM) != 0
            apps[packageName] = AppCacheEntity(packageName, info.loadLabel(packageManager).toString(), isSystemApp, now)
        }
        repository.clearCache()
        repository.insertApps(apps.values.toList())
        Log.d("AppSyncWorker", "App cache holds ${apps.size} apps")
    }
}

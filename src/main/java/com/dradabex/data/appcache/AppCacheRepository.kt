package com.dradabex.data.appcache

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for caching installed app metadata.
 */
class AppCacheRepository(context: Context) {
    
    /**
     * Every call below shifts to Dispatchers.IO, so callers may invoke these from the main thread.
     */
    private val appCacheDao = AppCacheDatabase.getDatabase(context).appCacheDao()
    
    /**
     * Get all cached apps
     */
    suspend fun getAllApps(descending: Boolean = false): List<AppCacheEntity> = withContext(Dispatchers.IO) {
        if (descending) appCacheDao.getAllAppsDesc() else appCacheDao.getAllApps()
    }
    
    /**
     * Get apps starting with a specific letter
     */
    suspend fun getAppsByLetter(letter: Char): List<AppCacheEntity> = withContext(Dispatchers.IO) {
        // The letter is passed as a one-character string; matching rules such as case are left to
        // the DAO query.
        appCacheDao.getAppsByLetter(letter.toString())
    }
    
    /**
     * Get app by package name
     */
    suspend fun getAppByPackage(packageName: String): AppCacheEntity? = withContext(Dispatchers.IO) {
        appCacheDao.getAppByPackage(packageName)
    }
    
    /**
     * Insert or update apps
     */
    suspend fun insertApps(apps: List<AppCacheEntity>) = withContext(Dispatchers.IO) {
        appCacheDao.insertApps(apps)
    }
    
    /**
     * Insert or update app
     */
    suspend fun insertApp(app: AppCacheEntity) = withContext(Dispatchers.IO) {
        appCacheDao.insertApp(app)
    }
    
    /**
     * Delete app by package
     */
    suspend fun deleteApp(packageName: String) = withContext(Dispatchers.IO) {
        appCacheDao.deleteApp(packageName)
    }
    
    /**
     * Clear all cached apps
     */
    suspend fun clearCache() = withContext(Dispatchers.IO) {
        appCacheDao.clearCache()
    }
    
    /**
     * Get cache size
     */
    suspend fun getCacheSize(): Int = withContext(Dispatchers.IO) {
        appCacheDao.getCacheSize()
    }
    
    /**
     * Get last update time
     */
    suspend fun getLastUpdateTime(): Long? = withContext(Dispatchers.IO) {
        appCacheDao.getLastUpdateTime()
    }
    
    /**
     * Check if the cache is non-empty and younger than maxAgeMillis (1 hour by default)
     */
    suspend fun isCacheValid(maxAgeMillis: Long = 3600000L): Boolean = withContext(Dispatchers.IO) {
        // The timestamp and size are read in two separate DAO calls, so a write landing between
        // them can pair one state's time with another state's count.
        val lastUpdate = appCacheDao.getLastUpdateTime()
        val size = appCacheDao.getCacheSize()
        
        // An empty cache is never valid, so a cold start always triggers a refresh; a null
        // timestamp means no rows have been written since the last clear.
        if (lastUpdate == null || size == 0) return@withContext false
        
        val now = System.currentTimeMillis()
        (now - lastUpdate) < maxAgeMillis
    }
}

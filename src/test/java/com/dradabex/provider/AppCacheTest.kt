package com.dradabex.provider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.dradabex.data.appcache.AppCacheDatabase
import com.dradabex.data.appcache.AppCacheEntity
import com.dradabex.data.appcache.AppCacheRepository
import com.dradabex.data.iconcache.IconCacheEntity
import com.dradabex.data.iconcache.IconCacheManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The installed-app cache and the icon cache, through the provider's cache functions. */
@RunWith(RobolectricTestRunner::class)
class AppCacheTest {
    private lateinit var context: Context
    private lateinit var repository: AppCacheRepository
    private lateinit var icons: IconCacheManager

    @Before
    fun open() {
        context = RuntimeEnvironment.getApplication()
        repository = AppCacheRepository(context)
        icons = IconCacheManager.getInstance(context)
    }

    /** Each test gets its own application, so the shared database and icon cache are let go. */
    @After
    fun close() {
        AppCacheDatabase.instance?.close()
        AppCacheDatabase.instance = null
        IconCacheManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    private fun app(name: String, pkg: String, time: Long) = AppCacheEntity(pkg, name, false, time)

    @Test
    fun cachedAppsListByNameAndLetterAndExpireAfterAnHour() = runBlocking {
        assertFalse(isCacheValid(repository))
        assertNull(lastUpdate(repository))

        val now = System.currentTimeMillis()
        repository.insertApps(listOf(app("Maps", "p.maps", now - 1_000), app("Clock", "p.clock", now), app("calc", "p.calc", now - 2_000)))
        assertEquals(listOf("Clock", "Maps", "calc"), loadCachedApps(repository, false).map { it.appName })
        assertEquals(listOf("calc", "Maps", "Clock"), loadCachedApps(repository, true).map { it.appName })
        assertEquals(listOf("Clock", "calc"), loadAppsCachedApps(repository, 'c').map { it.appName })
        assertEquals(3, loadAppsCachedCacheSize(repository))
        assertEquals(now, lastUpdate(repository))
        assertTrue(isCacheValid(repository))

        // Writing a package again replaces its row; with the newest row over an hour old the cache is stale.
        repository.insertApps(listOf(app("Maps", "p.maps", now - 3_700_000), app("Clock", "p.clock", now - 3_600_000), app("calc", "p.calc", now - 4_000_000)))
        assertEquals(3, initializeAppCacheCacheSize(repository))
        assertFalse(isCacheValid(repository))
    }

    @Test
    fun iconsAreCachedCountedAndRemovedWithTheirApp() = runBlocking {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        repository.insertApps(listOf(app("Maps", "p.maps", 1L), app("Clock", "p.clock", 1L), app("Radio", "p.radio", 1L)))
        assertTrue(icons.putIcon("p.maps", BitmapDrawable(context.resources, bitmap)))
        assertNotNull(loadAppsCachedAppIcon(icons, app("Maps", "p.maps", 1L)))
        assertEquals(1, initializeAppCacheIconStats(icons).iconCount)
        assertTrue(getCacheStats(repository, icons).contains("- Coverage: 33%"))

        onAppUninstalled(repository, "p.maps", icons)
        assertNull(repository.getAppByPackage("p.maps"))
        assertFalse(icons.hasIcon("p.maps"))
        assertNull(loadAppsCachedAppIcon(icons, app("Maps", "p.maps", 1L)))

        clearAppCache(repository, icons)
        assertEquals(0, repository.getCacheSize())
        assertTrue(getCacheStats(repository, icons).contains("- Coverage: 0%"))
    }

    @Test
    fun iconCleanupDropsOnlyIconsOlderThanTheDays() = runBlocking(Dispatchers.IO) {
        val dao = AppCacheDatabase.getDatabase(context).iconCacheDao()
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        dao.insertIcon(IconCacheEntity("p.old", "/nonexistent/old.png", 8, 8, now - 8 * day, 0, 100))
        dao.insertIcon(IconCacheEntity("p.new", "/nonexistent/new.png", 8, 8, now - 6 * day, 0, 100))
        cleanupIconCache(icons, 7)
        assertFalse(icons.hasIcon("p.old"))
        assertTrue(icons.hasIcon("p.new"))
    }
}

package com.dradabex.service.appsync

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dradabex.data.appcache.AppCacheDatabase
import com.dradabex.data.iconcache.IconCacheManager
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The icon preload worker caches the launcher apps' icons that can be stored as images. */
@RunWith(RobolectricTestRunner::class)
class IconPreloadWorkerTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()

    /** Each test gets its own application, so the shared database and icon cache are let go. */
    @After
    fun close() {
        AppCacheDatabase.instance?.close()
        AppCacheDatabase.instance = null
        IconCacheManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    private fun launcherApp(packageName: String, icon: android.graphics.drawable.Drawable) {
        val pm = shadowOf(context.packageManager)
        val component = ComponentName(packageName, "$packageName.Main")
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        })
        pm.setApplicationIcon(packageName, icon)
    }

    @Test
    fun cachesTheBitmapIconsOfTheLauncherApps() {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        launcherApp("com.example.maps", BitmapDrawable(context.resources, bitmap))
        // Only bitmaps can be written to the disk cache; this one is left out of the count.
        launcherApp("com.example.music", ColorDrawable(Color.BLUE))

        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
            0, executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() })
        val worker = WorkerFactory.getDefaultWorkerFactory()
            .createWorkerWithDefaultFallback(context, IconPreloadWorker::class.java.name, params) as IconPreloadWorker

        val result = runBlocking { worker.doWork() }

        assertEquals(ListenableWorker.Result.success(), result)
        val cache = IconCacheManager.getInstance(context)
        runBlocking {
            assertTrue(cache.hasIcon("com.example.maps"))
            assertFalse(cache.hasIcon("com.example.music"))
            assertEquals(1, cache.getCacheStats().iconCount)
        }
        executor.shutdownNow()
    }
}

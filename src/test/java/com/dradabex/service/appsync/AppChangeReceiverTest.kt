package com.dradabex.service.appsync

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.concurrent.Executors
import com.dradabex.data.appcache.AppCacheDatabase
import com.dradabex.data.appcache.AppCacheRepository
import com.dradabex.data.iconcache.IconCacheManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Package broadcasts reach the manifest's receiver, which drops stale icons and resyncs the app cache. */
@RunWith(RobolectricTestRunner::class)
class AppChangeReceiverTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /** Each test gets its own application, so the shared database and icon cache are let go. */
    @After
    fun close() {
        WorkManagerImpl.setDelegate(null)
        AppCacheDatabase.instance?.close()
        AppCacheDatabase.instance = null
        IconCacheManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun anInstalledAppIsSyncedIntoTheCacheAndARemovedOneLosesItsIcon() {
        // Robolectric starts no content provider, so WorkManager's start-up provider is not run:
        // a WorkManager on an in-memory database stands in for it, as work-testing's helper does.
        val executor = Executors.newSingleThreadExecutor()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().setExecutor(executor).build(),
            WorkManagerTaskExecutor(executor), true))
        val pm = shadowOf(context.packageManager)
        val component = ComponentName("com.example.maps", "com.example.maps.Main")
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })

        val added = Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.maps"))
        // The manifest's receiver takes the package broadcasts; it gets them as the system hands them on.
        assertEquals(listOf(AppChangeReceiver::class.java.name), context.packageManager.queryBroadcastReceivers(added, 0).map { it.activityInfo.name })
        AppChangeReceiver().onReceive(context, added)
        val repository = AppCacheRepository(context)
        val sync = { WorkManager.getInstance(context).getWorkInfosForUniqueWork("app_sync_work").get() }
        waitFor { sync().any { it.state == WorkInfo.State.SUCCEEDED } }
        assertEquals(WorkInfo.State.SUCCEEDED, sync().single().state)
        assertEquals("com.example.maps", runBlocking { repository.getAppByPackage("com.example.maps") }?.packageName)

        val firstSync = sync().single().id
        val icons = IconCacheManager.getInstance(context)
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        assertTrue(runBlocking { icons.putIcon("com.example.maps", BitmapDrawable(context.resources, bitmap)) })
        AppChangeReceiver().onReceive(context, Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.maps")))
        // The icon goes at once; a new sync replaces the finished one.
        waitFor { runBlocking { !icons.hasIcon("com.example.maps") } }
        assertFalse(runBlocking { icons.hasIcon("com.example.maps") })
        assertNotEquals(firstSync, sync().single().id)
    }
}

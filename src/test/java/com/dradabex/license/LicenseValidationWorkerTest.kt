package com.dradabex.license

import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dradabex.extension.preference.LicensePrefs
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LicenseValidationWorkerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun periodicValidationIsEnqueuedUnderItsWorkName() {
        // Robolectric starts no content provider, so WorkManager's start-up provider is not run:
        // a WorkManager on an in-memory database stands in for it, as work-testing's helper does.
        val executor = Executors.newSingleThreadExecutor()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().setExecutor(executor).build(),
            WorkManagerTaskExecutor(executor), true))

        LicenseManager(context).schedulePeriodicValidation()

        val infos = WorkManager.getInstance(context)
            .getWorkInfosForUniqueWork(LicenseValidationWorker.WORK_NAME).get()
        assertEquals(1, infos.size)
        assertEquals(WorkInfo.State.ENQUEUED, infos[0].state)
    }

    @Test
    fun serverRefusalClearsTheLicenseAndTellsTheReceiver() {
        val manager = LicenseManager(context)
        manager.licensePrefs.storeJwtToken(
            token("{\"hardware_id\":\"${manager.getHardwareId()}\",\"exp\":${System.currentTimeMillis() / 1000 + 3600}}"))
        manager.licensePrefs.storeLicenseKey("ABCD-1234-EFGH")
        var invalidated = 0
        val receiver = LicenseStatusReceiver.register(context) { invalidated++ }
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
            0, executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() })
        val worker = WorkerFactory.getDefaultWorkerFactory()
            .createWorkerWithDefaultFallback(context, LicenseValidationWorker::class.java.name, params) as LicenseValidationWorker

        val server = standIn(context)
        val result = try {
            runBlocking { worker.doWork() }
        } finally {
            server.close()
        }
        shadowOf(Looper.getMainLooper()).idle()
        receiver.unregister()

        assertEquals(ListenableWorker.Result.success(), result)
        assertNull(LicensePrefs(context).loadJwtToken())
        assertEquals(1, invalidated)
    }
}

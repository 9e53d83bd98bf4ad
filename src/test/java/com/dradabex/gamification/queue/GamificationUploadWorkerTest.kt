package com.dradabex.gamification.queue

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dradabex.R
import com.dradabex.network.GamDriver
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.DriverProfileRepository
import unnamed.GamTokenStore
import unnamed.GamificationQueue

@RunWith(RobolectricTestRunner::class)
class GamificationUploadWorkerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val queue = GamificationQueue.getInstance(context)
    private val server = MockWebServer()

    @Before
    fun signedInDriverWithOneQueuedEvent() {
        // The gamification server is a local MockWebServer at the address gamification_base_url names.
        val baseUrl = Uri.parse(context.getString(R.string.gamification_base_url))
        server.start(InetAddress.getByName(baseUrl.host), baseUrl.port)
        DriverProfileRepository.instance = null
        GamTokenStore(context).apply {
            saveToken(3600, System.currentTimeMillis(), "token-1")
            saveDriver(GamDriver("driver-1", "DE"))
        }
        // The queue is one per process: events that other tests' trips queued are dropped first.
        runBlocking { queue.remove(queue.loadEvents().map { it.eventId }) }
        runBlocking { queue.insertEvent("trip_completed", 1_700_000_000_000, mapOf("km" to 12), null, "event-1") }
    }

    @After
    fun tearDown() {
        runBlocking { queue.remove(listOf("event-1")) }
        DriverProfileRepository.instance = null
        server.shutdown()
    }

    private fun runWorker(): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
            0, executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() })
        val worker = WorkerFactory.getDefaultWorkerFactory()
            .createWorkerWithDefaultFallback(context, "com.dradabex.gamification.queue.GamificationUploadWorker", params) as CoroutineWorker
        return runBlocking { worker.doWork() }
    }

    @Test
    fun theQueuedEventsAreUploadedAndLeaveTheQueue() {
        server.enqueue(MockResponse().setBody("{\"accepted\":[\"event-1\"]}"))

        assertEquals(ListenableWorker.Result.success(), runWorker())

        val request = server.takeRequest()
        assertEquals("POST /events HTTP/1.1", request.requestLine)
        assertEquals("Bearer token-1", request.getHeader("Authorization"))
        assertTrue(request.body.readUtf8().contains("\"event_id\":\"event-1\""))
        assertEquals(0, runBlocking { queue.pendingCount() })
    }

    @Test
    fun aServerErrorKeepsTheEventsAndRetries() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("{\"error\":\"internal\"}"))

        assertEquals(ListenableWorker.Result.retry(), runWorker())

        assertEquals(1, server.requestCount)
        assertEquals(1, runBlocking { queue.pendingCount() })
    }
}

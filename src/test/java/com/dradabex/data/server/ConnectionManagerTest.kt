package com.dradabex.data.server

import android.provider.Settings
import com.dradabex.dto.DiscoveredDevice
import com.dradabex.network.DiscoveryService
import com.dradabex.ui.manager.ContentRepository
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The API client a connection holds, talking to a companion phone on this machine. */
@RunWith(RobolectricTestRunner::class)
class ConnectionManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val phone = MockWebServer()
    private var itemsCode = 200
    private val manager = ConnectionManager(context, DiscoveryService(context)) { 8765 }

    @Before
    fun setUp() {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "car-1")
        phone.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/ping" -> MockResponse().setBody(
                    """{"deviceId":"phone-7","deviceName":"Pixel","version":"1.0","capabilities":[]}""")
                "/register-client" -> MockResponse().setBody("""{"success":true}""")
                "/items" -> MockResponse().setResponseCode(itemsCode)
                    .setBody("""[{"id":"r1","type":"CONTACT","content":"555-0101","title":"ann"}]""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        phone.start()
        runBlocking { assertTrue(manager.connect(DiscoveredDevice("svc", "Pixel", phone.hostName, phone.port)).success) }
    }

    @After
    fun tearDown() = runCatching { phone.shutdown() }.let { }

    /** What the phone added to the local inbox's items. */
    private fun remoteIds() = runBlocking {
        val local = ContentRepository(context).getAllContent().map { it.id }
        manager.getAllContent(ContentRepository(context)).map { it.id } - local
    }

    @Test
    fun connectedPhoneItemsAreListedWithTheHeadUnitsAgent() {
        assertEquals(listOf("r1"), remoteIds())
        val requests = List(phone.requestCount) { phone.takeRequest() }
        assertEquals(listOf("/ping", "/register-client", "/items"), requests.map { it.path })
        assertTrue(requests[1].body.readUtf8().contains("\"listeningPort\":8765"))
        assertEquals("DradaBex-HeadUnit/1.0 (deviceId=car-1)", requests[2].getHeader("User-Agent"))
    }

    @Test
    fun aPhoneThatFailsOrIsGoneAddsNothing() {
        itemsCode = 500
        assertTrue(remoteIds().isEmpty())
        phone.shutdown()
        assertTrue(remoteIds().isEmpty())
    }
}

package com.dradabex.service.server

import android.content.Intent
import android.provider.Settings
import com.dradabex.provider.NetworkProvider
import fi.iki.elonen.NanoHTTPD
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The companion link service: its HTTP server, its binder and connecting to a phone. */
@RunWith(RobolectricTestRunner::class)
class ServerServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val controller = Robolectric.buildService(ServerService::class.java)
    private val service get() = controller.get()
    private val registrations = mutableListOf<String>()

    /** A companion phone on this machine: answers /ping and records /register-client. */
    private val phone = object : NanoHTTPD("127.0.0.1", 0) {
        override fun serve(session: IHTTPSession): Response = when (session.uri) {
            "/ping" -> newFixedLengthResponse(Response.Status.OK, "application/json",
                """{"deviceId":"phone-7","deviceName":"Pixel","version":"1.0.0","capabilities":["content-sending"]}""")
            "/register-client" -> {
                val body = HashMap<String, String>().also { session.parseBody(it) }["postData"]
                synchronized(registrations) { registrations.add(body ?: "") }
                newFixedLengthResponse(Response.Status.OK, "application/json", """{"success":true}""")
            }
            else -> newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "")
        }
    }

    @Before
    fun setUp() {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "car-1")
        ServerService.listenerPort = ServerSocket(0).use { it.localPort }
        phone.start()
        controller.create()
        waitFor { service.listeningPort > 0 }
    }

    @After
    fun tearDown() {
        phone.stop()
        ServerService.listenerPort = -1
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun serverAnswersPingAndPhoneConnectionIsRecorded() {
        val port = service.listeningPort
        assertEquals(ServerService.listenerPort, port)
        val ping = URL("http://127.0.0.1:$port/ping").openConnection() as HttpURLConnection
        assertEquals(200, ping.responseCode)
        assertTrue(ping.inputStream.bufferedReader().readText().contains("\"deviceId\":\"car-1\""))

        val binder = service.onBind(Intent(context, ServerService::class.java)) as ServerService.LocalBinder
        assertSame(service, binder.getService())
        val manager = binder.getConnectionManager()!!

        service.onStartCommand(Intent("connect_to_device")
            .putExtra("device_data", "svc-7|Pixel|127.0.0.1|${phone.listeningPort}"), 0, 1)
        waitFor { manager.connectedDevices.value.isNotEmpty() && synchronized(registrations) { registrations.isNotEmpty() } }

        val device = manager.connectedDevices.value.single()
        assertEquals("phone-7", device.deviceId)
        assertEquals("http://127.0.0.1:${phone.listeningPort}", manager.getActiveConnections().single().device.baseUrl)
        // The phone learns where to push content back to.
        assertTrue(registrations.single().contains("\"listeningPort\":$port"))
        assertTrue(registrations.single().contains("\"deviceId\":\"car-1\""))
        waitFor {
            shadowOf(context).broadcastIntents.any {
                it.action == NetworkProvider.BROADCAST_CONNECTION_CHANGED && it.getBooleanExtra("connected", false)
            }
        }

        service.onStartCommand(Intent("disconnect_device").putExtra("device_id", "phone-7"), 0, 2)
        assertTrue(manager.connectedDevices.value.isEmpty())
    }

    @Test
    fun forgottenDeviceIsNotConnected() {
        val manager = service.connectionManager!!
        service.onStartCommand(Intent("forget_device").putExtra("device_id", "svc-7"), 0, 1)
        service.onStartCommand(Intent("connect_to_device")
            .putExtra("device_data", "svc-7|Pixel|127.0.0.1|${phone.listeningPort}"), 0, 2)
        Thread.sleep(300)
        assertTrue(manager.connectedDevices.value.isEmpty())
        assertTrue(registrations.isEmpty())
    }

    @Test
    fun stoppingStopsTheServer() {
        val port = service.listeningPort
        assertTrue(service.httpServer.isRunning())
        controller.destroy()
        assertFalse(service.httpServer.isRunning())
        assertFalse(runCatching { Socket("127.0.0.1", port).close() }.isSuccess)
    }
}

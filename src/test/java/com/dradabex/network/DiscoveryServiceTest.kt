package com.dradabex.network

import android.net.nsd.NsdServiceInfo
import android.provider.Settings
import com.dradabex.dto.DiscoveredDevice
import com.google.gson.Gson
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Which advertised services discovery accepts, how it names them, and connecting to one. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val discovery = DiscoveryService(context)
    private lateinit var server: HeadUnitHttpServer
    private var port = 0

    @Before
    fun startServer() {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "phone-3")
        port = ServerSocket(0).use { it.localPort }
        server = HeadUnitHttpServer(context, Gson())
        server.start(port)
    }

    @After
    fun stopServer() = server.stop()

    private fun service(name: String, port: Int = this.port, attrs: Map<String, String> = emptyMap()) =
        NsdServiceInfo().apply {
            serviceName = name
            this.port = port
            host = InetAddress.getByName("127.0.0.1")
            attrs.forEach { (k, v) -> setAttribute(k, v) }
        }

    private fun call(method: String, info: NsdServiceInfo): Any? =
        DiscoveryService::class.java.getDeclaredMethod(method, NsdServiceInfo::class.java)
            .apply { isAccessible = true }.invoke(discovery, info)

    @Test
    fun onlyOurRunningServicesInPortRangeAreAccepted() {
        assertTrue(call("isValidDradaBexService", service("DradaBex-Car")) as Boolean)
        assertFalse(call("isValidDradaBexService", service("Printer-Car")) as Boolean)
        assertFalse(call("isValidDradaBexService", service("DradaBex-Car", port = 80)) as Boolean)
        // In range but nothing listens there.
        val closed = ServerSocket(0).use { it.localPort }
        assertFalse(call("isValidDradaBexService", service("DradaBex-Car", port = closed)) as Boolean)
    }

    @Test
    fun deviceNameComesFromTxtThenServiceNameThenPing() {
        assertEquals("Kitchen", call("extractDeviceName", service("DradaBex (Garage)", attrs = mapOf("device_name" to "Kitchen"))))
        assertEquals("Garage", call("extractDeviceName", service("DradaBex (Garage)")))
        assertEquals("Living Room", call("extractDeviceName", service("DradaBex-Living-Room")))
        // A bare prefix carries no name: the server's ping answers it (the device model).
        assertEquals(android.os.Build.MODEL, call("extractDeviceName", service("DradaBex")))
    }

    @Test
    fun connectingPingsTheServerAndKeepsItsIdentity() = runBlocking {
        val result = discovery.connectToDevice(DiscoveredDevice("svc", "Advertised", "127.0.0.1", port))
        assertTrue(result.error, result.success)
        assertEquals("phone-3", result.device!!.deviceId)
        assertEquals("http://127.0.0.1:$port", result.device!!.baseUrl)
        assertEquals(listOf("content-receiving", "remote-commands"), result.device!!.capabilities)

        val closed = ServerSocket(0).use { it.localPort }
        assertFalse(discovery.connectToDevice(DiscoveredDevice("svc", "Gone", "127.0.0.1", closed)).success)
    }
}

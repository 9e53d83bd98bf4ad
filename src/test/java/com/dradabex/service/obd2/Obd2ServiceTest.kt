package com.dradabex.service.obd2

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CarDataState
import unnamed.ConnectionPhase
import unnamed.ObdResponseParser
import unnamed.Obd2StateHolder

/**
 * Obd2Service talks to an ELM327 adapter over the Bluetooth serial socket; here the adapter is a
 * thread answering on the socket's streams.
 */
@RunWith(RobolectricTestRunner::class)
class Obd2ServiceTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        Obd2StateHolder.carData.value = CarDataState()
        Obd2StateHolder.setPhase(ConnectionPhase.DISCONNECTED)
    }

    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * An adapter on [address]'s socket, the one the service opens: a thread answering each command
     * with [reply]. Returns the thread and the stream of what the service sends.
     */
    private fun adapterAnswering(address: String, reply: (String) -> String): Pair<Thread, java.io.InputStream> {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val socket = adapter.getRemoteDevice(address)
            .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
        val fromService = shadowOf(socket).outputStreamSink
        val toService = shadowOf(socket).inputStreamFeeder
        val thread = Thread {
            try {
                val command = StringBuilder()
                while (true) {
                    val c = fromService.read()
                    if (c == -1) break
                    if (c != '\r'.code) { command.append(c.toChar()); continue }
                    val sent = command.toString(); command.setLength(0)
                    toService.write((reply(sent) + "\r\r>").toByteArray())
                    toService.flush()
                }
            } catch (e: Exception) {
                // the link is closed
            }
        }.apply { isDaemon = true; start() }
        return thread to fromService
    }

    @Test
    fun pollsTheSupportedPidsIntoEngineReadings() {
        val address = "00:11:22:33:44:55"
        val commands = ArrayList<String>()
        val (adapterThread, _) = adapterAnswering(address) { sent ->
            synchronized(commands) { commands.add(sent) }
            when (sent) {
                // PIDs 04, 05, 0C and 0D are supported; the last bit says no 0120 group.
                "0100" -> "SEARCHING...\r41 00 18 18 00 00"
                "010C" -> "7E8 04 41 0C 1A F8"
                "010D" -> "410D32"
                "0105" -> "41 05 7B"
                "0104" -> "NO DATA"
                else -> "OK"
            }
        }

        val controller = Robolectric.buildService(Obd2Service::class.java,
            Intent().putExtra(Obd2Service.EXTRA_DEVICE_ADDRESS, address)).create().startCommand(0, 1)
        waitFor { Obd2StateHolder.carData.value.let { it.rpm != null && it.speed != null && it.coolantTemp != null } }
        controller.destroy()
        adapterThread.interrupt()

        assertEquals(ConnectionPhase.CONNECTED, Obd2StateHolder.phase.value)
        val data = Obd2StateHolder.carData.value
        assertEquals(1726, data.rpm)
        assertEquals(50, data.speed)
        assertEquals(83, data.coolantTemp)
        // The adapter had no data for the throttle, asked twice a round.
        assertNull(data.throttle)
        synchronized(commands) { assertTrue(commands.count { it == "0104" } >= 2) }
    }

    /** The adapter's link drops while the service polls it (the ignition turned off): the connection ends as failed. */
    @Test
    fun aLinkThatDropsWhilePollingEndsTheConnectionAsFailed() {
        val address = "00:11:22:33:44:66"
        val (_, fromService) = adapterAnswering(address) { sent ->
            if (sent == "0100") "41 00 08 00 00 00" else if (sent == "0105") "41 05 7B" else "OK"
        }
        val service = Robolectric.buildService(Obd2Service::class.java,
            Intent().putExtra(Obd2Service.EXTRA_DEVICE_ADDRESS, address)).create().startCommand(0, 1)
        waitFor { Obd2StateHolder.phase.value == ConnectionPhase.CONNECTED }
        assertEquals(ConnectionPhase.CONNECTED, Obd2StateHolder.phase.value)

        fromService.close()
        waitFor { Obd2StateHolder.phase.value == ConnectionPhase.CONNECTION_FAILED }
        service.destroy()
        assertEquals(ConnectionPhase.CONNECTION_FAILED, Obd2StateHolder.phase.value)
    }

    @Test
    fun aBadAddressFailsTheConnectionWithItsMessage() {
        var error: String? = null
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { error = intent.getStringExtra(Obd2Service.EXTRA_OBD2_ERROR_MESSAGE) }
        }
        context.registerReceiver(receiver, IntentFilter(Obd2Service.ACTION_OBD2_DISCONNECTED))
        val controller = Robolectric.buildService(Obd2Service::class.java,
            Intent().putExtra(Obd2Service.EXTRA_DEVICE_ADDRESS, "not-an-address")).create().startCommand(0, 1)
        waitFor { error != null }
        controller.destroy()

        assertEquals(ConnectionPhase.CONNECTION_FAILED, Obd2StateHolder.phase.value)
        assertTrue(error!!.contains("not-an-address"))
    }

    @Test
    fun repliesAreReadPastHeadersAndNoise() {
        assertEquals(listOf(0x1A, 0xF8), ObdResponseParser.extractPayload(0x0C, "7E8 04 41 0C 1A F8\r>"))
        assertEquals(listOf(0x32), ObdResponseParser.extractPayload(0x0D, "SEARCHING...\r410D32"))
        // A reply for another PID, an error text and a lone prompt give nothing.
        assertNull(ObdResponseParser.extractPayload(0x0C, "41 0D 32"))
        assertNull(ObdResponseParser.extractPayload(0x0D, "UNABLE TO CONNECT"))
        assertTrue(ObdResponseParser.isErrorText(" > "))
    }
}

/*
 * Simulates an OBD2 connection. It moves the shared state through connecting and PID discovery,
 * broadcasting each step, then random-walks rpm, speed, throttle and coolant into
 * Obd2StateHolder.carData every 200 ms while the scope is active. Each tick rereads preferences
 * and falls back to DefaultPrefs.fallback when there is no context or the lookup throws. When the
 * simulation preference is off, the loop ends and the state becomes DISCONNECTED. If auto-connect
 * is on and a device address is saved, service.connect is then called with that address.
 */
package unnamed

import android.app.NotificationManager
import android.content.Intent
import android.content.SharedPreferences
import com.dradabex.service.obd2.Obd2Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds

class Obd2ConnectionRunner(private val service: Obd2Service) {

    suspend fun run(scope: CoroutineScope) {
        Obd2StateHolder.setState(Obd2State.CONNECTING)
        service.sendBroadcast(Intent("com.dradabex.obd2.OBD2_DATA_UPDATE"))
        delay(500.milliseconds)
        Obd2StateHolder.setState(Obd2State.DISCOVERING_PIDS)
        service.sendBroadcast(Intent("com.dradabex.obd2.OBD2_DATA_UPDATE"))
        delay(700.milliseconds)
        // The same CONNECTED value is stored and used to build the notification posted with id
        // 913.
        val connected = Obd2State.CONNECTED
        Obd2StateHolder.setState(connected)
        service.sendBroadcast(Intent("com.dradabex.obd2.OBD2_CONNECTED"))
        (service.getSystemService("notification") as NotificationManager).notify(913, service.buildNotification(connected))
        // Seeded from the clock, so each run produces a different sequence of readings.
        val random = Random(System.currentTimeMillis())
        var rpm = 800.0
        var speed = 0.0
        var throttle = 15.0
        var coolant = 22.0
        // Set once the simulation preference has been switched off while still active.
        var stopped = false
        // Cancellation inside delay throws, and a scope that is no longer active ends the loop
        // with stopped still false; both skip the disconnect handling below.
        while (scope.isActive) {
            val ctx = service.applicationContext
            val prefs: SharedPreferences = if (ctx != null) {
                try {
                    PreferencesProvider.getPreferences(ctx)
                } catch (ex2: Exception) {
                    DefaultPrefs.fallback
                }
            } else {
                DefaultPrefs.fallback
            }
            if (!prefs.getBoolean("pref_user_obd2_simulation", false)) {
                stopped = true
                break
            }
            // The upper bound of nextInt is exclusive, so rpm moves by -300..400 and drifts upward
            // until clamped, e.g. 6400 + 350 = 6750 becomes 6500.
            rpm = (rpm + random.nextInt(-300, 401)).coerceIn(700.0, 6500.0)
            speed = (speed + random.nextInt(-8, 11)).coerceIn(0.0, 180.0)
            throttle = (throttle + random.nextInt(-6, 9)).coerceIn(5.0, 100.0)
            // Below 90 coolant only rises, by 0..2 per tick; from 90 up it wanders by -1..1, so it
            // warms up and then hovers near 90.
            coolant = (coolant + if (coolant < 90.0) random.nextInt(0, 3) else random.nextInt(-1, 2)).coerceIn(15.0, 125.0)
            // Readings are truncated by toInt, e.g. 812.0 becomes 812.
            Obd2StateHolder.carData.value = CarDataState(rpm.toInt(), speed.toInt(), throttle.toInt(), coolant.toInt(), ObdResponseParser)
            service.sendBroadcast(Intent("com.dradabex.obd2.OBD2_DATA_UPDATE"))
            delay(200L.milliseconds)
        }

        // Reached only when the simulation preference switched the loop off, not after
        // cancellation.
        if (stopped) {
            Obd2StateHolder.setState(Obd2State.DISCONNECTED)
            service.sendBroadcast(Intent("com.dradabex.obd2.OBD2_DISCONNECTED"))
            val ctx = service.applicationContext
            val prefs: SharedPreferences = if (ctx != null) {
                try {
                    PreferencesProvider.getPreferences(ctx)
                } catch (ex3: Exception) {
                    DefaultPrefs.fallback
                }
            } else {
                DefaultPrefs.fallback
            }
            var addr: String? = prefs.getString("pref_user_obd2_device_address", null)
            val ctx2 = service.applicationContext
            val prefs2: SharedPreferences = if (ctx2 != null) {
                try {
                    PreferencesProvider.getPreferences(ctx2)
                } catch (ex4: Exception) {
                    DefaultPrefs.fallback
                }
            } else {
                DefaultPrefs.fallback
            }
            // Auto-connect defaults to true, so a missing setting still reconnects when an address
            // is stored.
            if (!prefs2.getBoolean("pref_user_obd2_auto_connect", true)) {
                addr = null
            }
            if (addr != null) {
                service.connect(addr)
            }
        }
    }
}

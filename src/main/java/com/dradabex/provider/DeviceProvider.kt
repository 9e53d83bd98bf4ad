/*
 * Launches system screens, the camera, voice commands, a web link and a support email through
 * intents, and catches any launch failure so callers never see an exception from a missing
 * handler. Most failures are logged, an email failure is shown through NotificationProvider, and
 * the Wi-Fi and Bluetooth launchers drop failures silently. It also checks the Bluetooth runtime
 * permissions and asks for them when they are missing, and tells whether this package is the
 * current home app. The object holds no state, so its methods can be called in any order.
 */
package com.dradabex.provider

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.net.toUri
import com.dradabex.R
import com.dradabex.ui.activity.MainActivity

object DeviceProvider {

    // General broadcast actions
    const val BROADCAST_WIFI_CHANGE = "com.dradabex.device.WIFI_CHANGE"
    const val BROADCAST_BLUETOOTH_CHANGE = "com.dradabex.device.BLUETOOTH_CHANGE"
    const val BROADCAST_GPS_CHANGE = "com.dradabex.device.GPS_CHANGE"

    /**
     * The url argument is a string resource id, not a URL; it is resolved once for the intent and
     * again for the log message.
     */
    fun openUrl(
        context: Context,
        url: Int
    ) {
        val openWeb = Intent(Intent.ACTION_VIEW)
        openWeb.data = context.getString(url).toUri()
        try {
            context.startActivity(openWeb)
        } catch (ex: Exception) {
            Log.e("DeviceProvider", "Error opening URL: ${context.getString(url)}", ex)
        }
    }

    /**
     * The recipient is trimmed and wrapped in an array because EXTRA_EMAIL takes a string array.
     * The intent goes through a chooser titled by config_choose_email.
     */
    fun sendEmailSupport(
        context: Context,
    ) {
        val email = Intent(Intent.ACTION_SEND)
        email.setDataAndType("mailto:".toUri(), "text/plain")
        email.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf(context.getText(R.string.email_support).toString().trim())
        )
        email.putExtra(Intent.EXTRA_SUBJECT, context.getText(R.string.email_subject))
        try {
            context.startActivity(
                Intent.createChooser(
                    email,
                    context.getText(R.string.config_choose_email).toString()
                )
            )
        } catch (ex: Exception) {
            // The exception's message goes to the user as it is, with no log entry.
            NotificationProvider.showMessage(context, ex.message)
        }
    }

    /**
     * Starts the capture app without asking for a result, so no photo comes back to this code.
     */
    fun accessDeviceCamera(context: Context) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.d("DeviceProvider", "error open camera")
        }
    }

    fun accessDeviceGps(context: Context) {
        val intent: Intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.d("DeviceProvider", "error open gps")
        }
    }

    fun accessDeviceSetting(context: Context) {
        val intent: Intent = Intent(Settings.ACTION_SETTINGS)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.d("DeviceProvider", "error open settings")
        }
    }

    fun accessDeviceSound(context: Context) {
        val intent: Intent = Intent(Settings.ACTION_SOUND_SETTINGS)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.d("DeviceProvider", "error open sound")
        }
    }

    fun accessDeviceScreen(context: Context) {
        val intent: Intent = Intent(Settings.ACTION_DISPLAY_SETTINGS)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.d("DeviceProvider", "error open display")
        }
    }

    /**
     * Unlike the launchers above, a failure here is swallowed with no log, as in
     * accessDeviceBluetooth.
     */
    fun accessDeviceWifi(context: Context) {
        try {
            context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        } catch (_: Exception) {
        }
    }

    fun accessDeviceBluetooth(context: Context) {
        try {
            context.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        } catch (_: Exception) {
        }
    }

    fun accessDeviceVoice(context: Context) {
        val intent = Intent(Intent.ACTION_VOICE_COMMAND)
        // Set so the call works from a non-activity context; as with the other launchers, a
        // missing handler is only logged.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.d("DeviceProvider", "error open voice")
        }
    }

    /**
     * Below Android 12 (API 31) the result is always true, since BLUETOOTH_CONNECT and
     * BLUETOOTH_SCAN are runtime permissions only from that level. Both must already be granted
     * for true.
     */
    fun checkPermissionForBluetooth(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if ((context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) &&
                (context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED)
            ) {
                true
            } else {
                // The context must be a MainActivity, or the cast throws. The request runs
                // asynchronously, so the method returns false at once; the grant arrives later in
                // the activity's callback under request code 15.
                ActivityCompat.requestPermissions(
                    context as MainActivity,
                    arrayOf(
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN
                    ),
                    15
                )
                false
            }
        } else {
            true
        }
    }

    /**
     * Resolves a HOME intent to its default handler and compares that handler's package with this
     * app's. A null resolution gives a null name and therefore false.
     */
    fun isDefaultLauncher(context: Context): Boolean {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        val resolveInfo = context.packageManager.resolveActivity(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        val resolvedPackageName = resolveInfo?.activityInfo?.packageName
        return resolvedPackageName == context.packageName
    }
}

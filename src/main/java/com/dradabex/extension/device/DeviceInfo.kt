package com.dradabex.extension.device

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Locale
import java.util.TimeZone

/**
 * Reads one fact about the device as display text. Memory values are whole megabytes (the car unit
 * page converts them to gigabytes when asked); a value that cannot be read is an empty text (an
 * IPv4 address when offline, a SIM operator without a SIM).
 */
object DeviceInfo {

    private const val BYTES_IN_MB = 1024L * 1024L

    @JvmStatic
    fun getDeviceInfo(context: Context, device: Device): String {
        return when (device) {
            Device.DEVICE_HARDWARE_MODEL -> "${Build.MANUFACTURER} ${Build.MODEL}"
            Device.DEVICE_LANGUAGE -> Locale.getDefault().displayLanguage
            Device.DEVICE_TIME_ZONE -> TimeZone.getDefault().id
            Device.DEVICE_IP_ADDRESS_IPV4 -> ipv4Address()
            Device.DEVICE_TOTAL_MEMORY -> (memoryInfo(context).totalMem / BYTES_IN_MB).toString()
            Device.DEVICE_FREE_MEMORY -> (memoryInfo(context).availMem / BYTES_IN_MB).toString()
            Device.DEVICE_USED_MEMORY -> {
                val info = memoryInfo(context)
                ((info.totalMem - info.availMem) / BYTES_IN_MB).toString()
            }
            Device.DEVICE_NUMBER_OF_PROCESSORS -> Runtime.getRuntime().availableProcessors().toString()
            Device.DEVICE_SIM -> {
                val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                telephony?.simOperatorName ?: ""
            }
        }
    }

    private fun memoryInfo(context: Context): ActivityManager.MemoryInfo {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(info)
        return info
    }

    private fun ipv4Address(): String {
        return try {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }
                ?.hostAddress ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}

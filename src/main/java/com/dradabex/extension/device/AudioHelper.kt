/*
 * Controls and reports the media stream volume through one AudioManager, which initAudio must set
 * before any other call. Before each volume step, raiseUp and lowerDown ask checkRaiseLower
 * whether the speed-based raise setting is on and the current speed is above the chosen threshold.
 * If so, they send a reset broadcast before adjusting. The speed test reads the speed, unit and
 * threshold preferences fresh on every call. Read methods use !! on the manager and throw if
 * initAudio was skipped, while adjusting methods use ?. and do nothing.
 */
package com.dradabex.extension.device

import android.content.Context
import android.content.Intent
import android.media.AudioManager

import com.dradabex.R
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.provider.NotificationProvider

object AudioHelper {

    private var audioManager: AudioManager? = null

    fun initAudio(context: Context) {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    fun raiseUp(context: Context, levels: Int = 1) {
        if (checkRaiseLower(context))
            sendResetVolumeBroadcast(context)
        // Each iteration moves the media stream (the one getCurrentVolume reads) one step; levels
        // of zero or less makes no change.
        for (i in 0 until levels)
            audioManager?.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0)
    }

    fun lowerDown(context: Context, levels: Int = 1) {
        if (checkRaiseLower(context))
            sendResetVolumeBroadcast(context)
        for (i in 0 until levels)
            audioManager?.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0)
    }

    fun getCurrentVolume(): Int {
        return audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    fun getCurrentVolume(context: Context): String {
        val maxVolume = getMaxVolume()
        val currentVolume = getCurrentVolume()
        // The percent is truncated: a current level of 7 with a maximum of 15 gives 46.66…, shown
        // as 46.
        val progress: Int = (((currentVolume.toDouble() / maxVolume) * 100).toInt())
        return String.format(context.getString(R.string.volume_percentage), progress.toString())
    }

    fun alertMutedVolume(context: Context) {
        // Levels 0 and 1 both count as near-muted and show the message.
        if (audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC) <= 1)
            NotificationProvider.showMessage(context, context.getString(R.string.toast_volume_up))
    }

    /**
     * Flags 0 means no system volume UI appears, and no reset broadcast is sent here.
     */
    fun setCurrentVolume(level: Int) {
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, level, 0)
    }

    fun getMaxVolume(): Int {
        return audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    private fun sendResetVolumeBroadcast(context: Context) {
        context.sendBroadcast(Intent("com.dradabex.location.service.LOC_VOLUME_RESET"))
    }

    fun checkRaiseLower(context: Context): Boolean {
        if (!MediaPrefs(context).loadMediaPlayRaiseOnSpeed()) return false
        // The stored speed is scaled by 18/5 (3.6), so a stored 10 becomes 36 before any
        // conversion to miles.
        val kmh = LocationPrefs(context).loadSpeed() * 18 / 5
        val distance: Int
        distance =
            when (ConfigPrefs(context).loadConfigDistanceUnit()) {
                true -> {
                    //Km
                    kmh.toInt()
                }
                false -> {
                    //Miles
                    toMiles(kmh.toDouble()).toInt()
                }
            }
        // The comparison is strict: with a threshold of 40, a distance of exactly 40 gives false.
        // In miles, 50 km/h becomes 31.07, then 31, which is below 40.
        return distance > getCurrentRaiseThreshold(context)
    }

    /**
     * Setting indexes 0 to 6 map to 20 through 80 in steps of 10. Any other value gives -1, which
     * every non-negative distance exceeds.
     */
    fun getCurrentRaiseThreshold(context: Context): Int {
        return when (MediaPrefs(context).loadMediaRaiseOnSpeedStart()) {
            0 -> {
                20
            }
            1 -> {
                30
            }
            2 -> {
                40
            }
            3 -> {
                50
            }
            4 -> {
                60
            }
            5 -> {
                70
            }
            6 -> {
                80
            }
            else -> -1
        }
    }

    /**
     * Indexes 0 to 2 map to 5, 10 or 15, and any other value gives -1.
     */
    fun getCurrentRaiseInterval(context: Context): Int {
        return when (MediaPrefs(context).loadMediaRaiseOnSpeedEach()) {
            0 -> {
                5
            }
            1 -> {
                10
            }
            2 -> {
                15
            }
            else -> -1
        }
    }


    /**
     * The caller truncates the result, so 100 km gives 62.14 here and 62 in checkRaiseLower.
     */
    private fun toMiles(km: Double): Double {
        return km * 0.6214
    }
}

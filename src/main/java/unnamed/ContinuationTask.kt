/*
 * Runs one of three coroutine bodies, chosen by caseId: a one-shot request asking the first
 * connected device to start map transfers, an endless status-bar poll every 2 seconds, and an
 * endless weather-refresh broadcast loop. invoke ignores its input and casts payload and argument
 * to the types the chosen case needs, so a mismatched pair fails with a cast exception. Any other
 * caseId throws NoWhenBranchMatchedException. Neither loop has an exit condition, so they run
 * until an exception, such as cancellation, escapes a call.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log
import com.dradabex.R
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.topbar.StatusBarFragment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ContinuationTask(
    val argument: Any?,
    val payload: Any?,
    val caseId: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves argument null, which suits only case 5; cases 0 and 10 cast argument to a non-null
     * type and fail on null.
     */
    constructor(payload: Any?, caseId: Int) : this(null, payload, caseId)

    override suspend fun invoke(input: Any?): Any? {
        return when (caseId) {
            0 -> sendControlChannelRequest(payload as SettingDataFragment, argument as ArrayList<*>)
            5 -> pollStatusBar(payload as StatusBarFragment)
            10 -> refreshWeather(payload as MainActivity, argument as com.dradabex.extension.preference.WeatherPrefs)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Returns Unit, so case 0 makes invoke yield Unit once the request and its user message are
     * done.
     */
    private suspend fun sendControlChannelRequest(fragment: SettingDataFragment, downloads: ArrayList<*>) {
        try {
            Log.d("SettingDataFragment", "Dispatching control channel request to phone")

            // Convert map downloads to transfer requests
            val transferRequests = downloads.map { item ->
                item as com.dradabex.offlinemaps.transfer.MapTransferRepository.IncomingCandidate
                // Each request copies the selected region's id, version and size and is always
                // AVAILABLE with an empty type and file name.
                MapTransferItem(
                    mapId = item.regionId,
                    mapVersion = item.version,
                    mapType = "",
                    fileSize = item.sizeBytes,
                    status = MapTransferStatus.AVAILABLE,
                    fileName = "",
                )
            }

            // Debug: Log what we're sending
            transferRequests.forEach { item ->
                Log.d("SettingDataFragment", "  Requesting transfer for: ${item.mapId} v${item.mapVersion}")
            }

            // firstOrNull yields null when the registry is empty, and that null is passed straight
            // on as the client.
            val client = com.dradabex.offlinemaps.control.ConnectedDevicesRegistry.devices.firstOrNull()
            val result = ControlChannelApi.requestTransfers(transferRequests, client)

            Log.d("SettingDataFragment", "Control channel result: successes=${result.successes}, failures=${result.failures}")

            // If dispatch failed, phone may not support this endpoint yet
            if (result.failures > 0 && result.successes == 0) {
                Log.w("SettingDataFragment", "Phone doesn't support control channel endpoint - waiting for phone to initiate upload")
                NotificationProvider.showMessage(fragment.activity as MainActivity, fragment.getString(R.string.offline_map_awaiting_phone_upload))
            } else if (result.failures > 0) {
                Log.w("SettingDataFragment", "Some transfers failed to initiate on phone")
                NotificationProvider.showMessage(
                    fragment.activity as MainActivity,
                    fragment.getString(R.string.offline_map_control_partial, result.successes, result.failures.toString()),
                )
            } else {
                Log.d("SettingDataFragment", "All transfers initiated successfully on phone")
                NotificationProvider.showMessage(fragment.activity as MainActivity, fragment.getString(R.string.common_transferring))
            }

        } catch (e: Exception) {
            // Any exception, including a failed cast of a download item, shows the same
            // awaiting-upload message as the all-failed branch.
            Log.e("SettingDataFragment", "Error sending control channel request", e)
            NotificationProvider.showMessage(fragment.activity as MainActivity, fragment.getString(R.string.offline_map_awaiting_phone_upload))
        }
    }

    private suspend fun pollStatusBar(fragment: StatusBarFragment): Any? {
        // Starting at null makes the first status-3 pass always refresh the helper, since neither
        // true nor false equals null.
        var mobileEnabled: Boolean? = null

        while (true) {
            val status = fragment.pageHelper?.loadConfigTopBarStatus()
            // Mobile data is read only when status is 3; other statuses keep the last seen value,
            // so a change made meanwhile is caught on the next status-3 pass.
            if (status == 3) {
                val currentMobile = StatusBarFragment.isMobileDataEnabled(fragment)
                if (mobileEnabled != currentMobile) {
                    mobileEnabled = currentMobile
                    fragment.accountPhotoHelper?.let { helper ->
                        helper.update(helper.source.currentValue())
                    }
                }
            }
            delay(2000.toDuration(DurationUnit.MILLISECONDS))
        }
    }

    private suspend fun refreshWeather(activity: MainActivity, weather: com.dradabex.extension.preference.WeatherPrefs): Any? {
        while (true) {
            // The interval is chosen before broadcasting, from data stored before this refresh: no
            // temperature gives a 60000 ms (1 minute) retry, otherwise 300000 ms (5 minutes).
            val interval = if (weather.loadWeatherInfoTemp() == null) 60000L else 300000L
            // Broadcasting before the delay makes the first refresh fire immediately on start.
            activity.sendBroadcast(Intent("com.dradabex.service.weather.WEATHER_REFRESH"))
            delay(interval.toDuration(DurationUnit.MILLISECONDS))
        }
    }
}

package unnamed

import android.util.Log
import com.dradabex.data.content.ContentInboxRepository
import com.dradabex.data.server.ConnectionManager
import com.dradabex.dto.SharedItem
import com.dradabex.dto.TransferStatus
import com.dradabex.service.radio.RadioStationEntity
import com.dradabex.ui.activity.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The load a screen launches on its scope, `PhoneInventoryLoader(owner, [values,] null, kind)`:
 * kind 15 refreshes MediaRadioFragment2's stations for a filter, 16 marks a PhoneFilesFragment item
 * viewed on the connected phone, 21 is SettingDataFragment's phone inventory load.
 */
class PhoneInventoryLoader private constructor(
    private val owner: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /** MediaRadioFragment2.loadStations: (activity, filter, fragment, cached stations). */
    constructor(activity: MainActivity, filter: RadioFilter, fragment: MediaRadioFragment2, cachedStations: List<*>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(activity, filter, fragment, cachedStations, kind)

    /** SwitchLambda case 10 (PhoneFilesFragment item click): (fragment, item). */
    constructor(owner: Any?, arg: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(owner, arg, null, null, kind)

    /** SettingDataFragment.loadPhoneInventory: (fragment). */
    constructor(owner: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(owner, null, null, null, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            15 -> refreshStations(owner as MainActivity, arg1 as RadioFilter, arg2 as MediaRadioFragment2, arg3 as List<*>)
            16 -> markItemAsViewed(owner as PhoneFilesFragment, arg1 as SharedItem)
            21 -> {
                // No code in the tree shows this case's work.
            }
            else -> {
            }
        }
    }

    /**
     * Fetches the stations of [filter] (the cached ones are already on screen, if any) and shows
     * them as loadStations shows the cached list; with nothing fetched and nothing cached the
     * empty state replaces the loading state.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun refreshStations(activity: MainActivity, filter: RadioFilter, fragment: MediaRadioFragment2, cachedStations: List<*>) {
        val fetched = RadioStationManager.fetchStations(activity, filter).getOrNull().orEmpty()
        withContext(Dispatchers.Main) {
            // The view may be gone by the time the fetch returns.
            if (fragment.viewBinding == null) return@withContext
            if (fetched.isNotEmpty()) {
                fragment.stations = fetched
                // A new station list invalidates the chosen initial.
                fragment.currentLetter = null
                fragment.stationAdapter?.submitStations(fragment.filteredStations as List<RadioStationEntity>)
                fragment.updateLetterIndex()
                fragment.showContent()
                fragment.syncPlaybackState()
            } else if (cachedStations.isEmpty()) {
                MediaRadioFragment2.showEmptyState(fragment)
            }
        }
    }

    /**
     * Marks [item] viewed on the first connected phone that accepts it (PhoneFilesFragment.kt's
     * markItemAsViewed); the processed ack goes through this fragment's own ack queue.
     */
    private suspend fun markItemAsViewed(fragment: PhoneFilesFragment, item: SharedItem) {
        try {
            // The fragment's connection source is ServerService's ConnectionManager (its binder's).
            val manager = fragment.connectionManager as Any? as? ConnectionManager
            val activeConnections = manager?.getActiveConnections() ?: emptyList()
            for (connection in activeConnections) {
                try {
                    val result = connection.repository.markItemAsViewed(item.id)
                    if (result.isSuccess) {
                        Log.d("PhoneFilesFragment", "Marked item ${item.id} as viewed on ${connection.device.deviceName}")
                        if (item.status != TransferStatus.COMPLETED) {
                            fragment.pendingAcks[item.id] = TransferStatus.COMPLETED
                            PhoneFilesFragment.flushPendingAck(fragment)
                        }
                        try { ContentInboxRepository.get().updateStatus(item.id, TransferStatus.COMPLETED) } catch (_: Exception) {}
                        // The shared item object changes, so the adapter shows it without a rebuild.
                        item.status = TransferStatus.COMPLETED
                        fragment.contentAdapter.notifyDataSetChanged()
                        break
                    }
                } catch (e: Exception) {
                    Log.e("PhoneFilesFragment", "Error marking item as viewed on ${connection.device.deviceName}", e)
                }
            }
        } catch (e: Exception) {
            Log.e("PhoneFilesFragment", "Error marking item as viewed", e)
        }
    }
}

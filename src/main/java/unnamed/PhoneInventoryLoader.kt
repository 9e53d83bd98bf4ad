package unnamed

import com.dradabex.offlinemaps.control.ConnectedDevicesRegistry
import com.dradabex.offlinemaps.transfer.MapTransferRepository
import com.dradabex.offlinemaps.transfer.RemoteOfflineMapDataSource
import com.dradabex.service.radio.RadioStationEntity
import com.dradabex.ui.activity.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The load a screen launches on its scope, `PhoneInventoryLoader(owner, [values,] null, kind)`:
 * kind 15 refreshes MediaRadioFragment's stations for a filter, 21 is SettingDataFragment's phone
 * inventory load. Kind 16 (mark a PhoneFilesFragment item viewed) belonged to the unnamed
 * PhoneFilesFragment, out of the build (twins; the com PhoneFilesFragment.kt does it inline).
 */
class PhoneInventoryLoader private constructor(
    private val owner: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /** MediaRadioFragment.loadStations: (activity, filter, fragment, cached stations). */
    constructor(activity: MainActivity, filter: RadioFilter, fragment: MediaRadioFragment, cachedStations: List<*>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(activity, filter, fragment, cachedStations, kind)

    /** The (owner, value) form (SwitchLambda case 10, out with the unnamed PhoneFilesFragment). */
    constructor(owner: Any?, arg: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(owner, arg, null, null, kind)

    /** SettingDataFragment.loadPhoneInventory: (fragment). */
    constructor(owner: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(owner, null, null, null, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            15 -> refreshStations(owner as MainActivity, arg1 as RadioFilter, arg2 as MediaRadioFragment, arg3 as List<*>)
            21 -> loadPhoneInventory()
            else -> {
            }
        }
    }

    /**
     * Asks each connected phone for the regions it offers and hands them on as the data page's
     * candidates, as the phone status page does: the newest version of each region; with nothing
     * offered the candidates stay as they are.
     */
    private suspend fun loadPhoneInventory() {
        val source = RemoteOfflineMapDataSource()
        val offered = ConnectedDevicesRegistry.devices.flatMap { source.fetchAvailableMapsIfSupported(it) }
        if (offered.isEmpty()) return
        MapTransferRepository.setIncomingCandidates(offered.groupBy { it.regionId }.values.map { maps -> maps.maxBy { it.version } })
    }

    /**
     * Fetches the stations of [filter] (the cached ones are already on screen, if any) and shows
     * them as loadStations shows the cached list; with nothing fetched and nothing cached the
     * empty state replaces the loading state.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun refreshStations(activity: MainActivity, filter: RadioFilter, fragment: MediaRadioFragment, cachedStations: List<*>) {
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
                MediaRadioFragment.showEmptyState(fragment)
            }
        }
    }
}

package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The "backfill" object of a claim-driver response (GamClaimDriverResponse): the records the
 * server took over for the new driver, to be kept locally ([storedItems]), and the ones to
 * announce to the driver ([announcedItems]) (UsernameAvailabilityViewModel.registerTag).
 */
class BackfillData {
    @SerializedName("stored_items")
    private val stored: List<Any?>? = null

    @SerializedName("announced_items")
    private val announced: List<Any?>? = null

    fun storedItems(): List<Any?> = stored ?: emptyList()

    fun announcedItems(): List<Any?> = announced ?: emptyList()
}

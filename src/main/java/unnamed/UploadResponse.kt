package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a batch of uploaded events (POST events): which event ids it accepted,
 * which it already had, which it rejected (with a reason) and the quest updates they caused.
 * Gson may leave absent lists null, so they are read through the accessors.
 */
class UploadResponse(
    @SerializedName("accepted") private val acceptedIds: List<String>? = null,
    @SerializedName("duplicates") private val duplicateIds: List<String>? = null,
    @SerializedName("rejected") private val rejectedEvents: List<GamRejectedEvent>? = null,
    @SerializedName("quest_updates") private val questUpdateList: List<Any?>? = null,
) {
    fun accepted(): List<String> = acceptedIds.orEmpty()

    fun duplicates(): List<String> = duplicateIds.orEmpty()

    fun rejected(): List<GamRejectedEvent> = rejectedEvents.orEmpty()

    fun questUpdates(): List<Any?> = questUpdateList.orEmpty()

    /**
     * The ids the server is done with: accepted, duplicate and rejected events alike never need
     * sending again.
     */
    fun settledIds(): Set<String> =
        accepted().toSet() + duplicates() + rejected().mapNotNull { it.eventId }
}

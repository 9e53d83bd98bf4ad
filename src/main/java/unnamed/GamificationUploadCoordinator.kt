package unnamed

import android.util.Log

/**
 * One upload pass of the gamification event queue: sends the queued events in batches through
 * the driver profile repository (POST events, with its token handling) and removes from the queue
 * the events the server has settled.
 */
class GamificationUploadCoordinator(
    private val queue: GamificationQueue,
    private val profileProvider: DriverProfileRepository,
) {

    /** The delay (seconds) a 429 answer asked for in this run, or null. */
    var retryAfterSeconds: Int? = null
        private set

    /**
     * Sends queued events in batches, at most 20 batches per call. Hitting that limit returns
     * RETRY_LATER, so the rest goes out on a later run.
     */
    suspend fun runUpload(): UploadOutcome {
        // Clears any retry delay stored by an earlier 429 before this run starts.
        retryAfterSeconds = null
        // An empty queue finishes the run without touching the session.
        if (queue.pendingCount() == 0) {
            return UploadOutcome.DONE
        }
        val session = profileProvider.sessionTokenManager as TokenManager
        var state = session.driverState.value
        // A missing or expired session gets one refresh. Anything other than a signed-in driver
        // stops the run without sending.
        if (state == DriverStatus.Unresolved || state == DriverStatus.Expired) {
            session.getToken()
            state = session.driverState.value
        }
        if (state !is DriverStatus.DriverState) {
            if (state == DriverStatus.Expired) {
                return UploadOutcome.RETRY_LATER
            }
            return UploadOutcome.DONE
        }
        var batch = 0
        while (batch < MAX_BATCHES) {
            val events = queue.oldest(BATCH_SIZE)
            if (events.isEmpty()) {
                return UploadOutcome.DONE
            }
            val summary = events.joinToString { it.type + ":" + it.eventId.take(8) }
            Log.i(TAG, "POST /events -> ${events.size} events: $summary")
            val result = profileProvider.submitEvents(GamEventsRequest(ArrayList(events.map(queue::toPayload))))
            when (result) {
                is EtagResult -> {
                    val body = result.data as UploadResponse
                    // Event IDs are cut to their first 8 characters for the log.
                    Log.i(
                        TAG,
                        "accepted=" + body.accepted().map { it.take(8) } +
                            " duplicates=" + body.duplicates().map { it.take(8) } +
                            " rejected=" + body.rejected().map { it.eventId.orEmpty().take(8) + ":" + it.reason } +
                            " quest_updates=" + body.questUpdates(),
                    )
                    // Only IDs from this batch can be settled, and IDs in the response that were
                    // not sent are ignored. Settled events leave the queue.
                    val settled = body.settledIds().intersect(events.map { it.eventId }.toSet())
                    queue.remove(settled)
                    // If nothing was settled, the same batch would be read again, so the run stops
                    // with RETRY_LATER instead of looping.
                    if (settled.isEmpty()) {
                        Log.w(TAG, "Upload settled no events; retrying later")
                        return UploadOutcome.RETRY_LATER
                    }
                    batch++
                }
                is ApiError -> {
                    Log.w(TAG, "POST /events error " + result.status + " " + result.code)
                    return handleUploadError(result, events.map { it.eventId })
                }
                is NetworkError -> {
                    Log.w(TAG, "POST /events network failure")
                    return UploadOutcome.RETRY_LATER
                }
                else -> {
                    // Gamification is off (ApiPending) or the call was cancelled: nothing to do now.
                    Log.w(TAG, "POST /events result: $result")
                    return UploadOutcome.DONE
                }
            }
        }
        return UploadOutcome.RETRY_LATER
    }

    /**
     * Maps an HTTP error to an outcome and decides whether the batch stays queued.
     */
    private suspend fun handleUploadError(error: ApiError, eventIds: List<String>): UploadOutcome {
        val statusCode = error.status
        // A missing driver profile ends the run and keeps the events for later.
        if (error.code == "driver_profile_required") {
            return UploadOutcome.DONE
        }
        // Only 400, 413 and 422 drop the batch. A 403 ends the run with the events kept, a 429
        // records retryAfter, and every other status retries with the events kept.
        if (statusCode != 400 && statusCode != 413 && statusCode != 422) {
            if (statusCode == 403) {
                return UploadOutcome.DONE
            }
            if (statusCode == 429) {
                retryAfterSeconds = error.retryAfter
            }
            return UploadOutcome.RETRY_LATER
        }
        Log.w(TAG, "Dropping " + eventIds.size + " events rejected with " + statusCode + " " + error.code)
        // The dropped batch leaves the queue like settled events, so it is not sent again.
        // RETRY_LATER lets the rest of the queue continue.
        queue.remove(eventIds)
        return UploadOutcome.RETRY_LATER
    }

    private companion object {
        const val TAG = "GamUploader"
        const val MAX_BATCHES = 20
        const val BATCH_SIZE = 100
    }
}

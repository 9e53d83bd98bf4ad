package unnamed

/**
 * Remote calls in suspend style; each returns a result or a suspension marker through the given
 * continuation.
 */
interface RemoteDataSource {
    suspend fun fetchStatus(statusKey: String): GamApiResult
    suspend fun updateEntry(entryKey: String): GamApiResult
    suspend fun loadPage(page: Int): GamApiResult
    suspend fun deleteItem(itemId: String): GamApiResult
    suspend fun submitReport(eventsRequest: GamEventsRequest): GamApiResult
    suspend fun fetchHistory(): GamApiResult
    suspend fun removeItem(itemKey: String): GamApiResult
    suspend fun fetchCount(): GamApiResult
    suspend fun fetchSettings(settingsKey: String): GamApiResult
    suspend fun sendRequest(updateRequest: DriverUpdateRequest): GamApiResult
    suspend fun queryRecords(recordId: String, limit: Int?, filter: String): GamApiResult
    suspend fun fetchDevice(deviceId: String): GamApiResult
    suspend fun uploadFile(fetchRequest: FetchRequest): GamApiResult
    suspend fun fetchProfile(profileId: String): GamApiResult
    /** The driver's quests (DriverProfileSnapshot); [etag] is the cached one, null for a full fetch. */
    suspend fun fetchQuests(etag: String?): GamApiResult
}

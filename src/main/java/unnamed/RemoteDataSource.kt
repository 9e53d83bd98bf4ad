package unnamed

/**
 * Remote calls in suspend style; each returns a result or a suspension marker through the given
 * continuation.
 */
interface RemoteDataSource {
    suspend fun fetchStatus(statusKey: String): ApiResult2
    suspend fun updateEntry(entryKey: String): ApiResult2
    suspend fun loadPage(page: Int): ApiResult2
    suspend fun deleteItem(itemId: String): ApiResult2
    suspend fun submitReport(eventsRequest: GamEventsRequest): ApiResult2
    suspend fun fetchHistory(): ApiResult2
    suspend fun removeItem(itemKey: String): ApiResult2
    suspend fun fetchCount(): ApiResult2
    suspend fun fetchSettings(settingsKey: String): ApiResult2
    suspend fun sendRequest(updateRequest: DriverUpdateRequest): ApiResult2
    suspend fun queryRecords(recordId: String, limit: Int?, filter: String): ApiResult2
    suspend fun fetchDevice(deviceId: String): ApiResult2
    suspend fun uploadFile(fetchRequest: FetchRequest): ApiResult2
    suspend fun fetchProfile(profileId: String): ApiResult2
    /** The driver's quests (DriverProfileSnapshot); [etag] is the cached one, null for a full fetch. */
    suspend fun fetchQuests(etag: String?): ApiResult2
}

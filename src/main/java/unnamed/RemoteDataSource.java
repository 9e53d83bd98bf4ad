package unnamed;

/**
 * Remote calls in suspend style; each returns a result or a suspension marker through the given
 * continuation.
 */
public interface RemoteDataSource {

    Object fetchStatus(String statusKey, ProviderCallContinuation continuation);

    Object updateEntry(String entryKey, ProfileCall profileCall);

    Object loadPage(int page, Continuation2 continuation);

    Object deleteItem(String itemId, DeleteContinuation continuation);

    Object submitReport(GamEventsRequest eventsRequest, ApiRequestWrapper apiRequestWrapper);

    Object fetchHistory(ActionRunner2 actionRunner2);

    Object removeItem(String itemKey, ProviderCallContinuation continuation);

    Object fetchCount(ActionRunner2 actionRunner2);

    Object fetchSettings(String settingsKey, ProviderCallContinuation continuation);

    Object sendRequest(DriverUpdateRequest updateRequest, ApiRequestWrapper apiRequestWrapper);

    Object queryRecords(String recordId, Integer limit, String filter, ProfileRequest2 profileRequest2);

    Object fetchDevice(String deviceId, ProviderCallContinuation continuation);

    Object uploadFile(FetchRequest fetchRequest, ApiRequestWrapper apiRequestWrapper);

    Object fetchProfile(String profileId, ProviderCallContinuation continuation);
}

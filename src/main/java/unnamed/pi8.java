/*
 * Callback interface with seven methods, receiving a Play services Status, a ConnectionState or
 * result objects, with onDetails and onCompleted taking two values each.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public interface pi8 {
    void onStatus(Status status);

    void onChange(ConnectionState state);

    void onAvailable(AvailabilityResult result);

    void onDetails(AvailabilityResult result, DetailsResult details);

    void onRemote(RemoteResult result);

    void onSuccess(SuccessResult result);

    void onCompleted(Status status, CompletionResult result);
}

/*
 * Pending result whose failed outcome is the failure Status itself.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult {
    @Override // com.google.android.gms.common.api.internal.BasePendingResult
    public final ApiResult createFailedResult(Status status) {
        // No wrapper object is built, so callers see the given Status as the result.
        return status;
    }

    public StatusPendingResult(ApiClient client) {
        super(client);
    }
}

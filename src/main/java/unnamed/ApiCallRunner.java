/*
 * Adapts a sign-in pending result into a generic API call. doExecute runs the result against the
 * request held by an ApiRequestHolder. Remote failures and runtime exceptions become failure
 * statuses on that same result, and if setFailure itself throws IllegalStateException, the
 * exception is logged rather than propagated. registerResult records the result in the cache's map
 * together with a flag and attaches a callback to the result.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;

public final class ApiCallRunner extends ApiCallBase {
    public final SignInPendingResult signInPendingResult;

    public ApiCallRunner(SignInPendingResult signInPendingResult) {
        super(1);
        this.signInPendingResult = signInPendingResult;
    }

    @Override
    public final void onFailure(Status status) {
        try {
            this.signInPendingResult.setFailure(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void onException(Exception exc) {
        String simpleName = exc.getClass().getSimpleName();
        String localizedMessage = exc.getLocalizedMessage();
        // The capacity is the class name length, plus 2 for ": ", plus the message length;
        // String.valueOf keeps a null message from throwing here. For example, an
        // IllegalArgumentException with message "bad" yields "IllegalArgumentException: bad".
        StringBuilder sb = new StringBuilder(simpleName.length() + 2 + String.valueOf(localizedMessage).length());
        String message = MessageJoiner.appendTo(sb, simpleName, ": ", localizedMessage);
        Status status = new Status(10, message, null, null);
        try {
            this.signInPendingResult.setFailure(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void registerResult(VideoFolderCache videoFolderCache, boolean flag) {
        BasePendingResult pendingResult = this.signInPendingResult;
        ((Map) videoFolderCache.map).put(pendingResult, Boolean.valueOf(flag));
        pendingResult.a(new ResultCallback6(videoFolderCache, pendingResult));
    }

    @Override
    public final void doExecute(ApiRequestHolder apiRequestHolder) throws DeadObjectException {
        try {
            SignInPendingResult signInPendingResult = this.signInPendingResult;
            ApiRequest apiRequest = apiRequestHolder.request;
            // getClass() serves as a null check and throws NullPointerException if the result is
            // null.
            signInPendingResult.getClass();
            try {
                signInPendingResult.execute(apiRequest);
            } catch (DeadObjectException e) {
                signInPendingResult.setFailure(new Status(8, e.getLocalizedMessage(), null, null));
                throw e;
            } catch (RemoteException e2) {
                signInPendingResult.setFailure(new Status(8, e2.getLocalizedMessage(), null, null));
            }
        } catch (RuntimeException e3) {
            onException(e3);
        }
    }
}

/*
 * A pending result for a sign-in API call, where mode picks the binder transaction. execute casts
 * the client to GoogleSignInService and gets its service proxy. It writes a fresh SignInCallback
 * into a parcel, followed by the client's GoogleSignInOptions. Mode 0 sends code 102 with a
 * callback tagged 0, and any other mode sends 103 with a callback tagged 1. setFailure stores a
 * non-success Status as the result through createFailedResult, which returns the Status itself.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class SignInPendingResult extends BasePendingResult {
    public final int mode;

    public SignInPendingResult(ApiClientConnection client, int mode) {
        super(client);
        this.mode = mode;
        // The checks run after super(client), so the base constructor receives client before it is
        // checked here.
        Checks.checkNotNull(client, "GoogleApiClient must not be null");
        Checks.checkNotNull(SignInApis.API, "Api must not be null");
    }

    @Override
    public final ApiResult createFailedResult(Status status) {
        return status;
    }

    public final void execute(ApiClient api) {
        switch (this.mode){
            case 0:
                GoogleSignInService signInGoogle = (GoogleSignInService)api;
                SignInServiceProxy service = (SignInServiceProxy)signInGoogle.getService();
                SignInCallback callback = new SignInCallback(this, 0);
                GoogleSignInOptions options = signInGoogle.signInOptions;
                Parcel parcel = service.obtainParcel();

                int marker = ParcelHelper.marker;
                // The parcel carries the callback binder first and the options second.
                parcel.writeStrongBinder(callback);
                ParcelHelper.writeParcelable(parcel, options);
                service.transact(parcel, 102);
                break;


            default:

                GoogleSignInService signOut = (GoogleSignInService)api;
                SignInServiceProxy serviceSignOut = (SignInServiceProxy)signOut.getService();
                SignInCallback callbackSignOut = new SignInCallback(this, 1);
                GoogleSignInOptions optionsSignOut = signOut.signInOptions;
                Parcel parcelSignOut = serviceSignOut.obtainParcel();

                int markerSignOut = ParcelHelper.marker;
                parcelSignOut.writeStrongBinder(callbackSignOut);
                ParcelHelper.writeParcelable(parcelSignOut, optionsSignOut);
                // Every mode other than 0 takes this branch and uses code 103.
                serviceSignOut.transact(parcelSignOut, 103);
                break;
        }
    }

    public final void setFailure(Status status) {
        // Rejects a success Status, so only a failing Status can be stored as the result through
        // this method.
        Checks.checkArgument("Failed result must not be success", !status.isSuccess());
        ApiResult result = this.createFailedResult(status);
        this.setResult(result);
    }

}

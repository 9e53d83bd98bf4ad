/*
 * Receives sign-in callback transactions over Binder under the ISignInCallbacks descriptor and
 * routes each, by transaction code, to a SignInPendingResult. callbackType decides which
 * status-only callback this instance accepts: 0 for code 102, 1 for code 103. The other code is
 * rejected with UnsupportedOperationException, and unknown codes return false.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class SignInCallbacksStub extends BinderStub implements IInterface {
    public final int callbackType;
    public final SignInPendingResult callbacks;

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel parcel2) {
        BasePendingResult pendingResult = this.callbacks;
        switch (code) {
            case 101: {
                // The account and the status are read, and the parcel finished, before
                // Assertions2.unreachable is called; if that call returns, the transaction is
                // reported as unhandled.
                GoogleSignInAccount account = (GoogleSignInAccount) ParcelReader.readTyped(parcel, GoogleSignInAccount.CREATOR);
                Status status = (Status) ParcelReader.readTyped(parcel, Status.CREATOR);
                ParcelReader.finishRead(parcel);
                Assertions2.unreachable();
                return false;
            }
            case 102: {
                Status status = (Status) ParcelReader.readTyped(parcel, Status.CREATOR);
                ParcelReader.finishRead(parcel);
                // The status goes to callbacks' e, and a no-exception reply is written before
                // returning true.
                switch (this.callbackType) {
                    case 0:
                        pendingResult.e(status);
                        parcel2.writeNoException();
                        return true;
                    default:
                        throw new UnsupportedOperationException();
                }
            }
            case 103: {
                Status status = (Status) ParcelReader.readTyped(parcel, Status.CREATOR);
                ParcelReader.finishRead(parcel);
                switch (this.callbackType) {
                    case 1:
                        pendingResult.e(status);
                        parcel2.writeNoException();
                        return true;
                    default:
                        throw new UnsupportedOperationException();
                }
            }
            default:
                return false;
        }
    }

    public SignInCallbacksStub(SignInPendingResult signInPendingResult, int n) {
        this.callbackType = n;
        this.callbacks = signInPendingResult;
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks", 1);
    }
}

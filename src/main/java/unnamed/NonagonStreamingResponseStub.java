/*
 * Receives binder calls for the INonagonStreamingResponseListener interface and turns each
 * transaction code into a call on the abstract listener methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

public abstract class NonagonStreamingResponseStub extends BinderStub implements NonagonStreamingResponseListener {
    public NonagonStreamingResponseStub() {
        super("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Code 1 carries a file descriptor, code 2 a ResponseResult, and code 3 a file descriptor
        // plus StreamDetails; any other code returns false, so the base class can handle it.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return false;
                }
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) ParcelUtils.readParcelable(parcel, ParcelFileDescriptor.CREATOR);
                StreamDetails details = (StreamDetails) ParcelUtils.readParcelable(parcel, StreamDetails.CREATOR);
                // Reading is finished before the callback runs, so the parcel is fully consumed
                // first.
                ParcelUtils.finishReading(parcel);
                onStreamWithDetails(parcelFileDescriptor, details);
            } else {
                ResponseResult result = (ResponseResult) ParcelUtils.readParcelable(parcel, ResponseResult.CREATOR);
                ParcelUtils.finishReading(parcel);
                onResult(result);
            }
        } else {
            ParcelFileDescriptor parcelFileDescriptor2 = (ParcelFileDescriptor) ParcelUtils.readParcelable(parcel, ParcelFileDescriptor.CREATOR);
            ParcelUtils.finishReading(parcel);
            onStream(parcelFileDescriptor2);
        }
        // Each handled call writes a no-exception reply so the caller sees success.
        parcel2.writeNoException();
        return true;
    }
}

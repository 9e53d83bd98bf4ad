/*
 * Binder interface with three callbacks: two take a ParcelFileDescriptor, and one takes a
 * ResponseParcel.
 */
package unnamed;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

public interface NonagonStreamingResponseListener extends IInterface {
    void onFileReady(ParcelFileDescriptor parcelFileDescriptor);

    void onResult(ResponseParcel result);

    void onTransfer(ParcelFileDescriptor parcelFileDescriptor, InstalledAppArgs complete);
}

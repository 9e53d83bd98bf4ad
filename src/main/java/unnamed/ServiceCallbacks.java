/*
 * Binder interface of lifecycle callbacks. onStatus takes an int, onEvent takes an error parcel
 * and the others take no arguments.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallbacks extends IInterface {
    void onStart();

    void onStatus(int status);

    void onEvent(AdErrorParcel adErrorParcel);

    void onClose();

    void onPause();

    void onResume();

    void onStop();

    void onError();

    void onReady();
}

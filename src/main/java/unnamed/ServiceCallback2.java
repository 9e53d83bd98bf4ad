package unnamed;

import android.os.IInterface;

/**
 * Binder callback interface carrying an error parcel or cancel, resume, pause and finish notices.
 */
public interface ServiceCallback2 extends IInterface {
    void onMessage(AdErrorParcel error);

    void onCancel();

    void onResume();

    void onPause();

    void onFinish();
}

/*
 * IInterface callback that receives an int code, opened, closed, shown and clicked notifications,
 * and result or ad-error parcels.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteCallback2
        extends IInterface {

    void onIntCode(final int code);

    void onOpened();

    void onClosed();

    void onResultEvent(final r6b inputEvent);

    void onParcelEvent(final AdErrorParcel inputEvent);

    void onShown();

    void onClicked();
}

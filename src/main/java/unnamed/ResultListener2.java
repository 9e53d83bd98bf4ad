/*
 * Binder interface that delivers one ResultParcel per result.
 */
package unnamed;

import android.os.IInterface;

public interface ResultListener2 extends IInterface {
    void onResult(ResultParcel result);
}

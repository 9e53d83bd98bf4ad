/*
 * Adds no methods to Android's IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteListener2 extends IInterface {
}

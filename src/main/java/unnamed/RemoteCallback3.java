/*
 * Binder interface type that declares no methods beyond IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteCallback3 extends IInterface {
}

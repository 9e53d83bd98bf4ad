/*
 * Binder marker interface that declares no methods beyond IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface IStatusListener extends IInterface {
}

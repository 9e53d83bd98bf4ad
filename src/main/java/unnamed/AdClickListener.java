/*
 * Binder interface type that adds no methods to IInterface itself.
 */
package unnamed;

import android.os.IInterface;

public interface AdClickListener extends IInterface {
}

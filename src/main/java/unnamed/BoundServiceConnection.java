/*
 * Adds no methods; it only gives a ServiceConnection its own distinct type.
 */
package unnamed;

import android.content.ServiceConnection;

public interface BoundServiceConnection extends ServiceConnection {
	// Marker interface.
}

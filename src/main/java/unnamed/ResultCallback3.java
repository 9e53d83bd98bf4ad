/*
 * Binder interface whose single callback delivers a result as two strings.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallback3
extends IInterface {
    public void onResult(String first, String second);
}

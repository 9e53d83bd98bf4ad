/*
 * Holds one Android Cursor reference in a public mutable field, initially null.
 */
package unnamed;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;
}

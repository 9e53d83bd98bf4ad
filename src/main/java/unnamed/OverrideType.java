/*
 * Defines two constants, NOT_SET and EVENT_OVERRIDE, pairing them with keys 0 and 5 in a
 * SparseArray when the class loads.
 */
package unnamed;

import android.util.SparseArray;

public enum OverrideType
{
    NOT_SET,
    EVENT_OVERRIDE;

    static {
        final SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, OverrideType.NOT_SET);
        sparseArray.put(5, OverrideType.EVENT_OVERRIDE);
    }
}

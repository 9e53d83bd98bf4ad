/*
 * Builds a table, indexed by BluetoothStatus ordinal, that gives DISABLED, ENABLED and CONNECTED
 * the case numbers 1, 2 and 3 for use in switch statements.
 */
package unnamed;

import com.dradabex.extension.bluetooth.BluetoothStatus;

/** Lookup table from BluetoothStatus ordinals to switch case indexes. */
public abstract class BluetoothStatusSwitchMap {
    public static final int[] $SwitchMap$com$dradabex$extension$bluetooth$BluetoothStatus;

    static {
        // Any constant not set below keeps 0, and each NoSuchFieldError catch lets the table still
        // load when a constant is absent at runtime.
        int[] switchMap = new int[BluetoothStatus.values().length];
        try {
            switchMap[BluetoothStatus.DISABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[BluetoothStatus.ENABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[BluetoothStatus.CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dradabex$extension$bluetooth$BluetoothStatus = switchMap;
    }
}

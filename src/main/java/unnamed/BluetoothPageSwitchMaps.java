/*
 * Builds two int tables in the static initializer that turn a BluetoothStatus or PageType
 * constant's ordinal() into a small case number for switch statements.
 */
package unnamed;

import com.dradabex.extension.bluetooth.BluetoothStatus;
import com.dradabex.ui.activity.content.PageType;

// Ordinal lookup tables for switches over Bluetooth status and page type.
public abstract class BluetoothPageSwitchMaps {
    /**
     * Indexed by BluetoothStatus ordinal: ENABLED gives 1, CONNECTED 2, DISABLED 3; any other
     * constant keeps the default 0.
     */
    public static final int[] $SwitchMap$com$dradabex$extension$bluetooth$BluetoothStatus;
    /**
     * Indexed by PageType ordinal: SETTING_GENERAL through SETTING_ABOUT map to 1 through 7 in the
     * order assigned below; other pages read 0.
     */
    public static final int[] $SwitchMap$com$dradabex$ui$activity$content$PageType;

    static {
        int[] statusMap = new int[BluetoothStatus.values().length];
        // Each assignment has its own NoSuchFieldError catch, so a constant missing from the enum
        // at run time leaves only its slot at 0 and the rest still load.
        try {
            statusMap[BluetoothStatus.ENABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[BluetoothStatus.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[BluetoothStatus.DISABLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dradabex$extension$bluetooth$BluetoothStatus = statusMap;
        int[] pageMap = new int[PageType.values().length];
        try {
            pageMap[PageType.SETTING_GENERAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pageMap[PageType.SETTING_SYSTEM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            pageMap[PageType.SETTING_LAYOUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            pageMap[PageType.SETTING_PREMIUM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            pageMap[PageType.SETTING_DATA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            pageMap[PageType.SETTING_DEVELOPER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            pageMap[PageType.SETTING_ABOUT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dradabex$ui$activity$content$PageType = pageMap;
    }
}

/*
 * Lookup tables that turn TransferStatus and SharedItemType ordinals into fixed case numbers, 1 to
 * 5 and 1 to 7, for use by switch statements. Because each array is indexed by the current
 * ordinal, the case numbers stay the same if the enum constants are reordered.
 */
package unnamed;

import com.dradabex.dto.SharedItemType;
import com.dradabex.dto.TransferStatus;

public abstract class TransferSwitchMaps {

    public static final int[] $SwitchMap$com$dradabex$dto$TransferStatus;
    public static final int[] $SwitchMap$com$dradabex$dto$SharedItemType;

    static {
        // Sized from values().length, so every ordinal has a slot; an ordinal whose constant is
        // not listed below keeps 0.
        int[] statusMap = new int[TransferStatus.values().length];
        try {
            // Catching NoSuchFieldError lets initialization finish when a listed constant is
            // absent from the enum at run time; only that entry is skipped.
            statusMap[TransferStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) { }
        try {
            statusMap[TransferStatus.TRANSFERRING.ordinal()] = 2;
        } catch (NoSuchFieldError e) { }
        try {
            statusMap[TransferStatus.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) { }
        try {
            statusMap[TransferStatus.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) { }
        try {
            statusMap[TransferStatus.CANCELLED.ordinal()] = 5;
        } catch (NoSuchFieldError e) { }
        $SwitchMap$com$dradabex$dto$TransferStatus = statusMap;

        // Example: if SharedItemType.MEDIA had ordinal 0, itemTypeMap[0] would hold 4.
        int[] itemTypeMap = new int[SharedItemType.values().length];
        try {
            itemTypeMap[SharedItemType.URL.ordinal()] = 1;
        } catch (NoSuchFieldError e) { }
        try {
            itemTypeMap[SharedItemType.LOCATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) { }
        try {
            itemTypeMap[SharedItemType.CONTACT.ordinal()] = 3;
        } catch (NoSuchFieldError e) { }
        try {
            itemTypeMap[SharedItemType.MEDIA.ordinal()] = 4;
        } catch (NoSuchFieldError e) { }
        try {
            itemTypeMap[SharedItemType.MEDIA_URL.ordinal()] = 5;
        } catch (NoSuchFieldError e) { }
        try {
            itemTypeMap[SharedItemType.FILE_PATH.ordinal()] = 6;
        } catch (NoSuchFieldError e) { }
        try {
            itemTypeMap[SharedItemType.TEXT.ordinal()] = 7;
        } catch (NoSuchFieldError e) { }
        $SwitchMap$com$dradabex$dto$SharedItemType = itemTypeMap;
    }
}

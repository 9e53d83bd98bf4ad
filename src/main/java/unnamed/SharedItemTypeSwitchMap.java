/*
 * Builds a table from each SharedItemType ordinal to a fixed case number from 1 to 7, so code can
 * switch on the enum by its ordinal. Each entry sits in its own try, so a constant that is absent
 * at run time raises NoSuchFieldError and leaves its slot at 0 while the rest still fill.
 * Constants that are not listed also stay at 0.
 */
package unnamed;

import com.dradabex.dto.SharedItemType;

public abstract class SharedItemTypeSwitchMap {
    public static final int[] $SwitchMap$com$dradabex$dto$SharedItemType;

    static {
        int[] iArr = new int[SharedItemType.values().length];
        try {
            iArr[SharedItemType.LOCATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SharedItemType.URL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SharedItemType.CONTACT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SharedItemType.MEDIA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SharedItemType.TEXT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SharedItemType.FILE_PATH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SharedItemType.MEDIA_URL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dradabex$dto$SharedItemType = iArr;
    }
}

/*
 * Maps each SavedType ordinal to a case number from 1 to 4 for switches over SavedType; any
 * ordinal not listed stays 0.
 */
package unnamed;

import com.dradabex.service.location.navigation.SavedType;

public abstract class SavedTypeSwitchMap {
    public static final int[] $SwitchMap$com$dradabex$service$location$navigation$SavedType;

    static {
        int[] ordinals = new int[SavedType.values().length];
        // Each entry is guarded separately, so a constant missing at run time only leaves its own
        // slot 0 while the rest still fill.
        try {
            ordinals[SavedType.PERSONAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SavedType.FAVOURITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SavedType.LATER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SavedType.VISITED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dradabex$service$location$navigation$SavedType = ordinals;
    }
}

package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class MapDefaults {
    /**
     * Always 0. Reading it triggers the static block the first time the class is used.
     */
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
        // Copies of the default maps are built but not kept
        MapPair defaults = MapPairFactory.fromElements(Collections.singleton(DefaultElement.VALUE));
        HashMap primaryCopy = new HashMap<>();
        HashMap secondaryCopy = new HashMap<>();
        primaryCopy.putAll(defaults.primary);
        secondaryCopy.putAll(defaults.secondary);
    }

}

package unnamed;

import java.util.List;
import java.util.Map;

public abstract class ThemePalettes {

    /**
     * Preferences 0 to 2 map to palette lists; 1 has a single entry.
     */
    public static final Map lightPalettes = MapCapacity.ofEntries(
            new ActionSize(0, ListFactory.listOf(new MapStyleOption[]{MapStyleOption.SILVER, MapStyleOption.STANDARD})),
            new ActionSize(1, ListFactory.singletonListOf(MapStyleOption.RETRO)),
            new ActionSize(2, ListFactory.listOf(new MapStyleOption[]{MapStyleOption.STANDARD, MapStyleOption.SILVER}))
    );
    public static final Map darkPalettes = MapCapacity.ofEntries(
            new ActionSize(0, ListFactory.listOf(new MapStyleOption[]{MapStyleOption.DARK, MapStyleOption.NIGHT})),
            new ActionSize(1, ListFactory.singletonListOf(MapStyleOption.SEPIA)),
            new ActionSize(2, ListFactory.listOf(new MapStyleOption[]{MapStyleOption.AUBERGINE, MapStyleOption.NIGHT}))
    );
    /**
     * Any preference without an entry falls back to a single STANDARD palette when light, or a
     * single DARK palette otherwise. The result is never null.
     */
    public static List getPalettes(int preference, boolean isLight) {
        List list = (List) (isLight ? lightPalettes : darkPalettes).get(preference);
        if (list == null) {
            list = isLight ? ListFactory.singletonListOf(MapStyleOption.STANDARD) : ListFactory.singletonListOf(MapStyleOption.DARK);
        }
        return list;
    }

}

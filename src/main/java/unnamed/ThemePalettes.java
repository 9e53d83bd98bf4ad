/*
 * Maps a style preference to map styles for light and dark themes. getPalettes picks the table by
 * isLight and falls back to a one-style list, STANDARD for light or DARK for dark, when the
 * preference has no entry.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public abstract class ThemePalettes {

    /**
     * Keys 0 to 2; each list keeps the order shown.
     */
    public static final Map lightPalettes = kotlin.collections.MapsKt.mapOf(
            new kotlin.Pair(0, kotlin.collections.CollectionsKt.listOf(new MapStyleOption[]{MapStyleOption.SILVER, MapStyleOption.STANDARD})),
            new kotlin.Pair(1, kotlin.collections.CollectionsKt.listOf(MapStyleOption.RETRO)),
            new kotlin.Pair(2, kotlin.collections.CollectionsKt.listOf(new MapStyleOption[]{MapStyleOption.STANDARD, MapStyleOption.SILVER}))
    );
    public static final Map darkPalettes = kotlin.collections.MapsKt.mapOf(
            new kotlin.Pair(0, kotlin.collections.CollectionsKt.listOf(new MapStyleOption[]{MapStyleOption.DARK, MapStyleOption.NIGHT})),
            new kotlin.Pair(1, kotlin.collections.CollectionsKt.listOf(MapStyleOption.SEPIA)),
            new kotlin.Pair(2, kotlin.collections.CollectionsKt.listOf(new MapStyleOption[]{MapStyleOption.AUBERGINE, MapStyleOption.NIGHT}))
    );
    /**
     * E.g. preference 2 with isLight false gives AUBERGINE then NIGHT, while preference 5 gives
     * just DARK.
     */
    public static List getPalettes(int preference, boolean isLight) {
        List list = (List) (isLight ? lightPalettes : darkPalettes).get(preference);
        if (list == null) {
            list = isLight ? kotlin.collections.CollectionsKt.listOf(MapStyleOption.STANDARD) : kotlin.collections.CollectionsKt.listOf(MapStyleOption.DARK);
        }
        return list;
    }

}

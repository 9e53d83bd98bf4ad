package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The MediaEntity fields a spoken media search looks in, in the order they are tried. */
public enum SearchField {
    TITLE,
    ARTIST,
    ALBUM,
    GENRE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

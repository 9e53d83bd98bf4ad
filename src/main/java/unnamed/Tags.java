/*
 * Wraps a map of tags as a value object whose equality and hash code come from that map. Two Tags
 * with equal maps are therefore equal and share a hash code.
 */
package unnamed;

import java.util.Map;

public final class Tags {
    /**
     * Shared instance wrapping EmptyMaps.INSTANCE.
     */
    public static final Tags EMPTY = new Tags(EmptyMaps.INSTANCE);
    public final Map tags;

    public Tags(Map map) {
        this.tags = map;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another Tags counts as equal, and only when ObjectsUtil.areEqual finds the two maps
        // equal.
        if (other instanceof Tags) {
            Tags tags = (Tags) other;
            if (ObjectsUtil.areEqual(this.tags, tags.tags)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.tags.hashCode();
    }

    @Override
    public final String toString() {
        return "Tags(tags=" + this.tags + ")";
    }
}

/*
 * Immutable record of an entry's identity, category, source, position, size, timing, display text
 * and enabled state.
 */
package unnamed;

/**
 * Ordered by its sort key against a {@link Long}.
 */
public abstract class SortableEntry implements Comparable {

    public final String id;
    public final EntryCategory category;
    public final long offset;
    public final int count;
    public final long sortKey;
    public final EntrySource source;
    public final String label;
    public final String description;
    public final long size;
    public final long durationMs;
    public final boolean enabled;

    public SortableEntry(String id, EntryCategory category, long offset, int count, long sortKey, EntrySource source, String label, String description, long size, long durationMs, boolean enabled) {
        this.id = id;
        this.category = category;
        this.offset = offset;
        this.count = count;
        this.sortKey = sortKey;
        this.source = source;
        this.label = label;
        this.description = description;
        this.size = size;
        this.durationMs = durationMs;
        this.enabled = enabled;
    }

    @Override
    public final int compareTo(Object another) {
        long thisValue = this.sortKey;
        long anotherValue = (Long) another;
        return (thisValue > anotherValue) ? 1 : ((thisValue < anotherValue) ? -1 : 0);
    }
}

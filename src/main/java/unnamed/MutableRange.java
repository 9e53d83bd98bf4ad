/*
 * Holds a mutable span of an item from start to end with a tag, where end may be filled in later.
 * toRange turns it into an immutable Range.
 */
package unnamed;

public final class MutableRange {
    public final Object item;
    public final int start;
    /**
     * Not final, and hashCode reads it, so setting it changes the hash; don't change it while the
     * object sits in a hash-based collection.
     */
    public int end;
    public final String tag;

    public MutableRange(Object item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    /**
     * Integer.MIN_VALUE marks an unset end. With end unset, toRange(10) gives Range(item, start,
     * 10, tag); if end and defaultEnd are both MIN_VALUE, it throws an IllegalStateException
     * instead.
     */
    public final Range toRange(int defaultEnd) {
        int end = this.end;
        if (end != Integer.MIN_VALUE) {
            defaultEnd = end;
        }
        if (defaultEnd == Integer.MIN_VALUE) {
            ErrorUtils.throwIllegalState("Item.end should be set first");
        }
        return new Range(item, start, defaultEnd, tag);
    }

    @Override
    public final String toString() {
        return "MutableRange(item=" + item + ", start=" + start + ", end=" + end + ", tag=" + tag + ")";
    }

    @Override
    public final int hashCode() {
        int result = item == null ? 0 : item.hashCode();
        result = 31 * result + start;
        result = 31 * result + end;
        result = 31 * result;
        // item may be null, but tag is dereferenced here, so hashing needs a non-null tag.
        return tag.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MutableRange)) return false;
        MutableRange range = (MutableRange) other;
        if (!Equality.areEqual(item, range.item)) return false;
        if (start != range.start) return false;
        if (end != range.end) return false;
        if (!Equality.areEqual(tag, range.tag)) return false;
        return true;
    }
}

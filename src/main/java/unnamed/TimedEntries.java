/*
 * Pairs an array of metadata entries with a presentation time in microseconds. Appending or
 * merging returns a new instance that keeps this time and concatenates the entries. Constructors
 * without a time use -9223372036854775807, and toString omits the time when it equals that value.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class TimedEntries {
    public final MetadataEntry[] entries;
    public final long presentationTimeUs;

    public TimedEntries(List list) {
        // The list becomes an array and the time takes the value used for no time.
        this((MetadataEntry[])list.toArray(new MetadataEntry[0]));
    }

    public TimedEntries(long presentationTimeUs, MetadataEntry ... entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }

    public TimedEntries(MetadataEntry ... entries) {
        this(-9223372036854775807L, entries);
    }

    public final TimedEntries appendEntries(MetadataEntry ... newEntries) {
        // An empty append returns this same object, not a copy.
        if (newEntries.length == 0) {
            return this;
        }
        String deviceInfo = MediaUtil.DEVICE_INFO;
        MetadataEntry[] current = this.entries;
        // copyOf pads the old entries with null slots that arraycopy then fills; with 2 existing
        // and 3 new, the new ones land at indices 2 to 4.
        Object[] combined = Arrays.copyOf(current, current.length + newEntries.length);
        System.arraycopy(newEntries, 0, combined, current.length, newEntries.length);
        // The result keeps this instance's time; mergeWith therefore drops the other instance's
        // time.
        return new TimedEntries(this.presentationTimeUs, (MetadataEntry[])combined);
    }

    public final TimedEntries mergeWith(TimedEntries timedEntries) {
        // A null argument leaves this unchanged.
        if (timedEntries == null) {
            return this;
        }
        return this.appendEntries(timedEntries.entries);
    }

    public final boolean equals(Object object) {
        long l;
        boolean bl;
        if (this == object) {
            return true;
        }
        // Equal only for the exact same class, element-wise equal entries and the same time; a
        // subclass instance never matches.
        if (object != null && TimedEntries.class == object.getClass() && (bl = Arrays.equals((Object[])this.entries, (Object[])((TimedEntries)(object = (TimedEntries)object)).entries)) && (l = this.presentationTimeUs) == ((TimedEntries)object).presentationTimeUs) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Combines the element-wise array hash with the time's hash, matching the fields equals
        // compares.
        return Arrays.hashCode((Object[])this.entries) * 31 + HashCodes.ofLong(this.presentationTimeUs);
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("entries=").append(Arrays.toString((Object[])this.entries));
        long l = this.presentationTimeUs;
        // When the time holds the no-time value, only the entries are printed.
        return stringBuilder.append(l == -9223372036854775807L ? "" : ", presentationTimeUs=" + l).toString();
    }
}

/*
 * Collects key/value pairs into one flat array and then hands that array to
 * HashedImmutableMap.create. Keys go in even slots and values in odd slots, so n entries use 2n
 * slots. A failure recorded in deferredException is thrown from build only when the caller asks
 * for it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ImmutableMapBuilder {
    /**
     * Interleaved storage: entry k has its key at 2k and its value at 2k + 1.
     */
    public Object[] keyValues;
    /**
     * Counts entries, not array slots.
     */
    public int size;
    public DeferredFailure deferredException;

    public ImmutableMapBuilder(int i){
        // The argument is an entry count, so 4 entries allocate 8 slots.
        Object[] array = new Object[i + i];
        this.keyValues = array;
        this.size = 0;
    }

    public final void put(Object key, Object value){
        // Capacity is checked before the entry checks run, so the array may grow even when the
        // entry is then rejected.
        ensureCapacity(this.size + 1);
        EntryChecks.checkEntryNotNull(key, value);
        Object[] array = this.keyValues;
        int i = this.size;
        // Example: with size 2, slots 0 to 3 are taken, and this entry goes into slots 4 and 5.
        int i2 = i + i;
        array[i2] = key;
        array[i2 + 1] = value;
        this.size = i + 1;
    }

    public final void putAll(Set set){
        if (set instanceof Collection) {
            ensureCapacity(set.size() + this.size);
        }
        // Each entry goes through put, so every pair gets the same checks as a single put.
        for (Map.Entry entry : (Set<Map.Entry>) set) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public final HashedImmutableMap build(boolean checkFailure){
        if (checkFailure) {
            DeferredFailure failure = this.deferredException;
            if (failure != null) {
                // Fails before any map is built when a failure is already recorded.
                throw failure.toException();
            }
        }
        // create receives the builder itself together with the raw array and entry count.
        HashedImmutableMap hashedImmutableMap = HashedImmutableMap.create(this.size, this.keyValues, this);
        if (checkFailure) {
            // Checked again so that a failure recorded while create held the builder is also
            // thrown.
            DeferredFailure failure2 = this.deferredException;
            if (failure2 != null) {
                throw failure2.toException();
            }
        }
        return hashedImmutableMap;
    }

    /**
     * i is an entry count. Example: 5 entries need 10 slots, so an 8-slot array is copied into a
     * larger one sized by expandedCapacityChecked.
     */
    public final void ensureCapacity(int i){
        Object[] array = this.keyValues;
        if ((i + i) > array.length) {
            this.keyValues = Arrays.copyOf(array, ArrayBuilder.expandedCapacityChecked(array.length, i + i));
        }
    }
}

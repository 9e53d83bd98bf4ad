/*
 * Holds a fixed slot index and enabled flag, together with a count that stays mutable after
 * construction.
 */
package unnamed;

public final class SlotState {
    public final int index;
    public final boolean enabled;
    public int count;

    public SlotState(int i, boolean z, int i2) {
        this.index = i;
        this.enabled = z;
        this.count = i2;
    }
}

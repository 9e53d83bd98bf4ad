/*
 * Cancels every pending call held in an int-keyed open-addressing table whose metadata packs eight
 * control bytes into each long. cancelAll walks the words group by group and opens the list in
 * each full slot. For each call in that list it cancels and clears the job, then marks the call's
 * state cancelled and inactive before dispatching it.
 */
package unnamed;

public final class PendingCallCanceller extends ScheduledTaskBase {
    public final CancelableRegistry pending;

    public PendingCallCanceller() {
        CancelableRegistry empty = EmptyRegistries.EMPTY;
        pending = new CancelableRegistry();
    }

    @Override
    public final void cancelAll() {
        IntKeyedTable table = this.pending;
        int[] keys = table.keys;
        Object[] values = table.values;
        long[] metadata = table.metadata;
        // The scan stops at word length-2; a metadata array shorter than two words leaves nothing
        // to visit.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // the group holds at least one occupied slot
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // Every group except the last scans 8 slots; in the last, group - lastGroup is
                    // 0, ~0 is -1 and -1 >>> 31 is 1, which gives 7.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // The low byte of word is the current slot's control byte, and a value
                        // under 128 (high bit clear) marks a full slot.
                        if ((0xffL & word) < 128L) {
                            // Each group covers eight slots, so group 2 slot 3 gives index 19.
                            int index = (group << 3) + slot;
                            int key = keys[index];
                            PendingList list = (PendingList) values[index];
                            Object[] items = list.items;
                            int size = list.size;
                            for (int k = 0; k < size; k++) {
                                PendingCall call = (PendingCall) items[k];
                                Cancellable job = call.job;
                                if (job != null) {
                                    job.cancel();
                                }
                                // The job is cleared even when it was already null, so every call
                                // ends with no job reference.
                                call.job = null;
                                PendingState state = (PendingState) call.holder.value;
                                state.cancelled = true;
                                state.active = false;
                                state.dispatch();
                            }
                        }
                        // Shifting moves the next slot's control byte into the low position.
                        word >>= 8;
                    }
                    // Only the last group scans fewer than eight slots, so a short scan means the
                    // walk is finished.
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }
}

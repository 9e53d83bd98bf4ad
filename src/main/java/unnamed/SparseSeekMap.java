/*
 * Seek map built from per-stream arrays kept in SparseArrays keyed by stream index. The first
 * array holds entry times compared against the requested time, and the second holds the matching
 * positions. getSeekPoints chooses the arrays for streamIndex, falls back to the entries at
 * position 0, and returns one seek point as both halves of the pair.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseSeekMap implements SeekSource {
    public final SparseArray offsets;
    public final SparseArray sizes;
    public final long durationUs;
    public final long endPositionUs;
    public final int streamIndex;

    public SparseSeekMap(SparseArray offsets, SparseArray sizes, long durationUs, long endPositionUs, int streamIndex) {
        this.offsets = offsets;
        this.sizes = sizes;
        this.durationUs = durationUs;
        this.endPositionUs = endPositionUs;
        this.streamIndex = streamIndex;
    }

    @Override // unnamed.SeekSource
    public final boolean isSeekable() {
        return true;
    }

    @Override // unnamed.SeekSource
    public final boolean isLive() {
        return false;
    }

    @Override // unnamed.SeekSource
    public final TwoValuePair getSeekPoints(long timeUs) {
        long[] timesInternal = (long[]) this.offsets.get(this.streamIndex);
        long[] sizes = (long[]) this.sizes.get(this.streamIndex);
        // If either array is missing for streamIndex, the arrays stored at the first position of
        // each map are used instead.
        if (timesInternal == null || sizes == null) {
            timesInternal = (long[]) this.offsets.get(this.streamIndex);
            sizes = (long[]) this.sizes.get(this.streamIndex);
            if (timesInternal == null || sizes == null) {
                timesInternal = (long[]) this.offsets.valueAt(0);
                sizes = (long[]) this.sizes.valueAt(0);
            }
        }
        // For an empty array, or a time before the first entry, the seek goes to time 0 with
        // endPositionUs as the position.
        if (timesInternal.length == 0 || timeUs < timesInternal[0]) {
            SeekPosition seekFrom = new SeekPosition(0L, this.endPositionUs);
            return new TwoValuePair(seekFrom, seekFrom);
        }
        int index = AudioUtil.binarySearchFloor(timesInternal, timeUs, true);
        // Both halves of the pair are the same stored entry, so a seek lands exactly on that entry
        // and no interpolation is done.
        SeekPosition seekFrom = new SeekPosition(timesInternal[index], sizes[index]);
        return new TwoValuePair(seekFrom, seekFrom);
    }

    @Override // unnamed.SeekSource
    public final long getDurationUs() {
        return this.durationUs;
    }
}

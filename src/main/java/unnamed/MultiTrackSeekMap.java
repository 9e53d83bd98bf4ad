/*
 * Seek map over several tracks, each with a table of times and byte offsets. When
 * primaryTrackIndex is not -1, the primary track picks the seek time and an optional following
 * point. Every other track then lowers each point's byte offset to the smallest offset it has for
 * that time. Duration is fixed at construction; the map is never live and always seekable.
 */
package unnamed;

public final class MultiTrackSeekMap implements SeekSource {
    public final long durationUs;
    public final SingleTrackSeekMap[] tracks;
    public final int primaryTrackIndex;

    public MultiTrackSeekMap(long j, SingleTrackSeekMap[] singleTrackSeekMapArr, int i) {
        this.durationUs = j;
        this.tracks = singleTrackSeekMapArr;
        this.primaryTrackIndex = i;
    }

    @Override // unnamed.SeekSource
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override // unnamed.SeekSource
    public final TwoValuePair getSeekPoints(long j) {
        long j2;
        long j3;
        long j5;
        SingleTrackSeekMap[] singleTrackSeekMapArr = this.tracks;
        if (singleTrackSeekMapArr.length == 0) {
            SeekPoint seekPoint = SeekPoint.START;
            return new TwoValuePair(seekPoint, seekPoint);
        }
        int i = this.primaryTrackIndex;
        if (i != -1) {
            HeaderTable headerTable = singleTrackSeekMapArr[i].table;
            int floorIndex = headerTable.floorIndex(j);
            // When floorIndex finds nothing, the entry from ceilingIndex is used; if both give -1,
            // a START pair is returned.
            if (floorIndex == -1) {
                floorIndex = headerTable.ceilingIndex(j);
            }
            long[] jArr = headerTable.offsets;
            long[] jArr2 = headerTable.times;
            if (floorIndex == -1) {
                SeekPoint seekPoint2 = SeekPoint.START;
                return new TwoValuePair(seekPoint2, seekPoint2);
            }
            long j4 = jArr2[floorIndex];
            j5 = jArr[floorIndex];
            // A second point is sought only when the chosen entry is earlier than the request and
            // is not the last one. E.g. with times [0, 1000, 2000] and offsets [0, 500, 900], a
            // request for 1500 where floorIndex gives 1 and ceilingIndex gives 2 yields (1000,
            // 500) and (2000, 900), before the other tracks lower those offsets.
            if (j4 < j && floorIndex < headerTable.size - 1) {
                int ceilingIndex = headerTable.ceilingIndex(j);
                if (ceilingIndex == -1 || ceilingIndex == floorIndex) {
                    j3 = -1;
                    j2 = -9223372036854775807L;
                } else {
                    j2 = jArr2[ceilingIndex];
                    j3 = jArr[ceilingIndex];
                }
            } else {
                j2 = -9223372036854775807L;
                j3 = -1;
            }
            // The request time is replaced by the primary entry's time, so the other tracks are
            // matched against that time.
            j = j4;
        } else {
            j2 = -9223372036854775807L;
            j3 = -1;
            // With no primary, the requested time stays and no second point is built. The offset
            // starts at Long.MAX_VALUE, which is returned as is if no other track finds an entry.
            j5 = Long.MAX_VALUE;
        }
        for (int i2 = 0; i2 < singleTrackSeekMapArr.length; i2++) {
            if (i2 != i) {
                HeaderTable headerTable2 = singleTrackSeekMapArr[i2].table;
                long[] jArr3 = headerTable2.offsets;
                int floorIndex2 = headerTable2.floorIndex(j);
                if (floorIndex2 == -1) {
                    floorIndex2 = headerTable2.ceilingIndex(j);
                }
                if (floorIndex2 != -1) {
                    j5 = Math.min(jArr3[floorIndex2], j5);
                }
                if (j2 != -9223372036854775807L) {
                    int floorIndex3 = headerTable2.floorIndex(j2);
                    if (floorIndex3 == -1) {
                        floorIndex3 = headerTable2.ceilingIndex(j2);
                    }
                    if (floorIndex3 != -1) {
                        j3 = Math.min(jArr3[floorIndex3], j3);
                    }
                }
            }
        }
        SeekPoint seekPoint3 = new SeekPoint(j, j5);
        if (j2 == -9223372036854775807L) {
            return new TwoValuePair(seekPoint3, seekPoint3);
        }
        return new TwoValuePair(seekPoint3, new SeekPoint(j2, j3));
    }

    @Override // unnamed.SeekSource
    public final boolean isLive() {
        return false;
    }

    @Override // unnamed.SeekSource
    public final boolean isSeekable() {
        return true;
    }
}

/*
 * Window description over a list of ad groups: populate fills every field, equals and hashCode
 * cover all seven fields, and the query methods read groups from timeline, which starts as
 * AdGroupList.EMPTY. Many lookups call getClass on a fetched group, whose only effect is a
 * NullPointerException when that group is null, and several methods return fixed values whatever
 * the groups hold.
 */
package unnamed;

import j$.util.Objects;

public final class TimelineWindow2 {

    /**
     * Always returns false; when i is the last index that group is fetched and null-checked first.
     */
    public boolean isAdGroupPlaced(int i) {
        AdGroupList adGroupList = timeline;
        int count = adGroupList.adGroupCount;
        if (i == count - 1 && i == --count) {
            adGroupList.getAdGroup(i).getClass();
        }
        return false;
    }

    public boolean isAdGroupPlayed(int i) {
        timeline.getAdGroup(i).getClass();
        return false;
    }

    public int indexOfPeriodAt(long j) {
        AdGroupList adGroupList = timeline;
        long j2 = this.durationUs;
        int count = adGroupList.adGroupCount;
        // Returns -1 when j is Long.MIN_VALUE or when durationUs is not -9223372036854775807L and
        // j is at or past it.
        if (j != Long.MIN_VALUE && (j2 == -9223372036854775807L || j < j2)) {
            int i;
            for (i = 0; i < count; i++) {
                adGroupList.getAdGroup(i).getClass();
                adGroupList.getAdGroup(i).getClass();
                // The loop breaks only for negative j at a group with adCount -1 or an ad left to
                // play; j of -5 with group 0 at adCount -1 gives 0, while any j of zero or more
                // runs past count and returns -1.
                if (0L > j) {
                    AdGroup adGroup = adGroupList.getAdGroup(i);
                    int adCount = adGroup.adCount;
                    if (adCount == -1 || adGroup.getNextAdIndexToPlay(-1) < adCount) {
                        break;
                    }
                }
            }
            if (i < count) {
                if (j2 != -9223372036854775807L) {
                    adGroupList.getAdGroup(i).getClass();
                    if (0L > j2) {
                        return -1;
                    }
                }
                return i;
            }
            return -1;
        }
        return -1;
    }

    public int indexOfLastPeriodBefore(long j) {
        AdGroupList adGroupList = timeline;
        int i = adGroupList.adGroupCount;
        int i2 = i - 1;
        if (i2 == i - 1) {
            adGroupList.getAdGroup(i2).getClass();
        }
        // For j of zero or more, or Long.MIN_VALUE, the index stays at the last group; any other
        // negative j walks below zero and yields -1.
        while (i2 >= 0 && j != Long.MIN_VALUE) {
            adGroupList.getAdGroup(i2).getClass();
            if (j >= 0) {
                break;
            }
            i2--;
        }
        if (i2 >= 0) {
            AdGroup adGroup = adGroupList.getAdGroup(i2);
            int i3 = adGroup.adCount;
            // A group of unknown size qualifies outright; otherwise some ad state must be 0 or 1,
            // so states 2 and 1 give the index and states 2 and 3 give -1.
            if (i3 == -1) {
                return i2;
            }
            for (int i4 = 0; i4 < i3; i4++) {
                int i5 = adGroup.states[i4];
                if (i5 == 0 || i5 == 1) {
                    return i2;
                }
            }
            return -1;
        }
        return -1;
    }

    /**
     * Always 0 once the group is fetched.
     */
    public long getDefaultPositionUs(int i) {
        timeline.getAdGroup(i).getClass();
        return 0L;
    }

    public int getAdGroupCount(int i) {
        return timeline.getAdGroup(i).getNextAdIndexToPlay(-1);
    }

    /**
     * i2 must index into the group's durations; -9223372036854775807L is returned when adCount is
     * -1.
     */
    public long getAdDurationUs(int i, int i2) {
        AdGroup adGroup = timeline.getAdGroup(i);
        if (adGroup.adCount != -1) {
            return adGroup.durationsUs[i2];
        }
        return -9223372036854775807L;
    }

    public Object manifest;
    public Object tag;
    public int mediaIndex;
    public long durationUs;
    public long positionInFirstPeriodUs;
    public boolean isPlaceholder;
    public AdGroupList timeline = AdGroupList.EMPTY;

    /**
     * Overwrites all seven fields without checks.
     */
    public void populate(Object obj, Object obj2, int i, long j, long j2, AdGroupList adGroupList, boolean z) {
        this.manifest = obj;
        this.tag = obj2;
        this.mediaIndex = i;
        this.durationUs = j;
        this.positionInFirstPeriodUs = j2;
        this.timeline = adGroupList;
        this.isPlaceholder = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && TimelineWindow2.class.equals(obj.getClass())) {
                TimelineWindow2 timelineWindowDefinition = (TimelineWindow2) obj;
                if (Objects.equals(this.manifest, timelineWindowDefinition.manifest) && Objects.equals(this.tag, timelineWindowDefinition.tag) && this.mediaIndex == timelineWindowDefinition.mediaIndex && this.durationUs == timelineWindowDefinition.durationUs && this.positionInFirstPeriodUs == timelineWindowDefinition.positionInFirstPeriodUs && this.isPlaceholder == timelineWindowDefinition.isPlaceholder && Objects.equals(this.timeline, timelineWindowDefinition.timeline)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object obj = this.manifest;
        // 217 is 7 times 31; each long is folded by XORing its halves, so durationUs 0x100000005
        // contributes 5 XOR 1, which is 4.
        int i = (217 + (obj == null ? 0 : obj.hashCode())) * 31;
        Object obj2 = this.tag;
        int i2 = ((i + (obj2 != null ? obj2.hashCode() : 0)) * 31 + this.mediaIndex) * 31;
        long j = this.durationUs;
        long j2 = this.positionInFirstPeriodUs;
        int i3 = (((i2 + (int) (j ^ (j >>> 32))) * 31 + (int) (j2 ^ (j2 >>> 32))) * 31 + (this.isPlaceholder ? 1 : 0)) * 31;
        return this.timeline.hashCode() + i3;
    }

    static {
        KeyUtil.toKeys(0, 1, 2, 3, 4);
        TrackSelectionUtil.toKey(5);
        TrackSelectionUtil.toKey(6);
    }
}

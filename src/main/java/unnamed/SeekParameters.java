/*
 * Seek tolerances in microseconds that decide where a seek lands. resolveSeekPositionUs builds an
 * inclusive window from position minus toleranceBefore to position plus toleranceAfter, clamping
 * both ends to the long range. It returns whichever of the two sync points falls inside, the
 * nearer one if both do, and otherwise the window start. Zero tolerances return the position
 * unchanged.
 */
package unnamed;

public final class SeekParameters {
    public static final SeekParameters beforeSync;
    public static final SeekParameters exact;
    public final long toleranceAfterUs;
    public final long toleranceBeforeUs;

    public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
        Assertions.checkArgument(toleranceBeforeUs >= 0);
        Assertions.checkArgument(toleranceAfterUs >= 0);
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }

    public final long resolveSeekPositionUs(long positionUs, long firstSyncUs, long secondSyncUs) {
        long j = this.toleranceBeforeUs;
        long j2 = this.toleranceAfterUs;
        if (j != 0 || j2 != 0) {
            String str = AudioUtil.TAG;
            long j3 = positionUs - j;
            // Saturating subtraction
            if ((((positionUs ^ j) >= 0 ? 1 : 0) | ((positionUs ^ j3) >= 0 ? 1 : 0)) != 0) {
                j = j3;
            } else {
                // On overflow a positive wrapped j3 maps to Long.MIN_VALUE. For example,
                // positionUs -2 with toleranceBefore Long.MAX_VALUE wraps to a positive value, so
                // j becomes MIN_VALUE.
                j = ((j3 >>> 63) ^ 1) + Long.MAX_VALUE;
            }
            if ((j == Long.MIN_VALUE && j3 != Long.MIN_VALUE) || (j == Long.MAX_VALUE && j3 != Long.MAX_VALUE)) {
                j = Long.MIN_VALUE;
            }
            long j4 = AudioUtil.saturatedAdd(positionUs, j2);
            // Example: position 1000, before 100 and after 50 give the window 900..1050. Syncs at
            // 950 and 1040 both fit, at distances 50 and 40, so 1040 is returned; on equal
            // distance the first sync wins.
            boolean z = j <= firstSyncUs && firstSyncUs <= j4;
            boolean z2 = j <= secondSyncUs && secondSyncUs <= j4;
            if (!z || !z2) {
                return z ? firstSyncUs : z2 ? secondSyncUs : j;
            }
            return Math.abs(firstSyncUs - positionUs) <= Math.abs(secondSyncUs - positionUs) ? firstSyncUs : secondSyncUs;
        }
        return positionUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SeekParameters.class != obj.getClass()) {
            return false;
        }
        SeekParameters seekParameters = (SeekParameters) obj;
        return this.toleranceBeforeUs == seekParameters.toleranceBeforeUs && this.toleranceAfterUs == seekParameters.toleranceAfterUs;
    }

    @Override
    public final int hashCode() {
        // Both tolerances are truncated to int, which still gives equal objects equal hashes.
        return (((int) this.toleranceBeforeUs) * 31) + ((int) this.toleranceAfterUs);
    }

    static {
        // exact has zero tolerances and so resolves to the position itself. beforeSync allows any
        // distance before the position and none after it.
        SeekParameters seekParameters = new SeekParameters(0L, 0L);
        new SeekParameters(Long.MAX_VALUE, Long.MAX_VALUE);
        beforeSync = new SeekParameters(Long.MAX_VALUE, 0L);
        new SeekParameters(0L, Long.MAX_VALUE);
        exact = seekParameters;
    }
}

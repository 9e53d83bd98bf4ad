package unnamed;

/**
 * Identifies a period by its uid, ad indices, window sequence number and next ad group index.
 * Indices that are not set are {@code -1}.
 */
public final class PeriodIdentifier {

    /**
     * The identifier of the period.
     */
    public final Object periodUid;
    /**
     * The sequence number of the window this period is part of.
     */
    public final long windowSequenceNumber;
    /**
     * The index of the next ad group, or {@code -1}.
     */
    public final int nextAdGroupIndex;

    /**
     * The index of the ad group, or {@code -1} if this is not an ad.
     */
    public final int adGroupIndex;
    /**
     * The index of the ad in its ad group, or {@code -1}.
     */
    public final int adIndexInAdGroup;

    /**
     * Creates an identifier with no window sequence number and no ad indices.
     *
     * @param periodUid The identifier of the period.
     */
    public PeriodIdentifier(Object periodUid) {
        this(periodUid, -1);
    }

    /**
     * Creates an identifier without ad indices.
     *
     * @param periodUid The identifier of the period.
     * @param windowSequenceNumber The sequence number of the window this period is part of.
     */
    public PeriodIdentifier(Object periodUid, long windowSequenceNumber) {
        this(periodUid, -1, -1, windowSequenceNumber, -1);
    }

    /**
     * Creates an identifier without ad group and ad index.
     *
     * @param periodUid The identifier of the period.
     * @param windowSequenceNumber The sequence number of the window this period is part of.
     * @param nextAdGroupIndex The index of the next ad group, or {@code -1}.
     */
    public PeriodIdentifier(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
        this(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
    }

    /**
     * Creates an identifier with all values given.
     *
     * @param periodUid The identifier of the period.
     * @param adGroupIndex The index of the ad group, or {@code -1}.
     * @param adIndexInAdGroup The index of the ad in its ad group, or {@code -1}.
     * @param windowSequenceNumber The sequence number of the window this period is part of.
     * @param nextAdGroupIndex The index of the next ad group, or {@code -1}.
     */
    public PeriodIdentifier(
            Object periodUid,
            int adGroupIndex,
            int adIndexInAdGroup,
            long windowSequenceNumber,
            int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    /**
     * Returns a period identifier equal to this one except using the given period uid.
     *
     * @param newPeriodUid The new period uid.
     * @return A period identifier equals to this one except using {@code newPeriodUid}.
     */
    public final PeriodIdentifier withPeriodUid(Object newPeriodUid) {
        // Returns this instance unchanged when the uid is equal, so callers may compare by
        // reference to see whether anything changed; a null periodUid throws here.
        return periodUid.equals(newPeriodUid)
                ? this
                : new PeriodIdentifier(
                newPeriodUid,
                adGroupIndex,
                adIndexInAdGroup,
                windowSequenceNumber,
                nextAdGroupIndex);
    }

    /**
     * Returns whether {@code other} matches this identifier in everything but the next ad group
     * index.
     */
    public final boolean isSamePeriodAs(PeriodIdentifier other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        // Throws if this periodUid is null.
        return periodUid.equals(other.periodUid)
                && adGroupIndex == other.adGroupIndex
                && adIndexInAdGroup == other.adIndexInAdGroup
                && windowSequenceNumber == other.windowSequenceNumber;
    }

    /**
     * Returns true if an ad group index is set.
     */
    public final boolean isAd() {
        // Only adGroupIndex is checked; adIndexInAdGroup is not consulted.
        return adGroupIndex != -1;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PeriodIdentifier)) {
            return false;
        }
        PeriodIdentifier other = (PeriodIdentifier) o;
        // equals adds the next ad group index to the same-period check, so all five fields must
        // match.
        return isSamePeriodAs(other) && nextAdGroupIndex == other.nextAdGroupIndex;
    }

    @Override
    public final int hashCode() {
        // Uses the same five fields as equals, keeping equal identifiers at equal hashes.
        int result = 17;
        result = 31 * result + periodUid.hashCode();
        result = 31 * result + adGroupIndex;
        result = 31 * result + adIndexInAdGroup;
        // The cast keeps only the low 32 bits, so sequence numbers that differ only above bit 31
        // collide.
        result = 31 * result + (int) windowSequenceNumber;
        result = 31 * result + nextAdGroupIndex;
        return result;
    }
}

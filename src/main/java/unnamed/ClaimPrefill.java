package unnamed;

public final class ClaimPrefill {
    public final String tag;
    public final String country;

    public ClaimPrefill(String tag, String country) {
        this.tag = tag;
        this.country = country;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClaimPrefill)) {
            return false;
        }
        ClaimPrefill claimPrefill = (ClaimPrefill) other;
        // Null-tolerant comparison of both fields, so two instances whose tag and country are both
        // null compare equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tag, claimPrefill.tag) || !kotlin.jvm.internal.Intrinsics.areEqual(this.country, claimPrefill.country)) {
            return false;
        }
        return true;
    }

    /**
     * Treats a null field as 0, matching the null-tolerant equals. For example, a null tag with
     * country "DE" gives 0 * 31 + "DE".hashCode().
     */
    @Override
    public final int hashCode() {
        String tag = this.tag;
        int countryHash = 0;
        int hashCode = (tag == null ? 0 : tag.hashCode()) * 31;
        String country = this.country;
        if (country != null) {
            countryHash = country.hashCode();
        }
        return hashCode + countryHash;
    }

    @Override
    public final String toString() {
        return Hashing.concatFiveStrings("ClaimPrefill(tag=", this.tag, ", country=", this.country, ")");
    }
}

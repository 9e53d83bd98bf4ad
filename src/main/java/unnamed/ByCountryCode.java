/*
 * Filter value that matches on a single country or region code; equality, hashing and text are all
 * derived from that one string.
 */
package unnamed;

/**
 * 以國家/地區代碼表示的篩選條件。
 */
public final class ByCountryCode extends CountryFilter {
    public final String countryCode;

    public ByCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ByCountryCode)) {
            return false;
        }
        ByCountryCode that = (ByCountryCode) other;
        // areEqual compares with equals and treats two nulls as equal; no other field takes part
        // in equality.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(countryCode, that.countryCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return countryCode.hashCode();
    }

    @Override
    public String toString() {
        // For the code "TW" this yields ByCountryCode(code=TW).
        return "ByCountryCode(" + "code=" + countryCode + ")";
    }
}

/*
 * Immutable pair of a matched string and its index range, equal to another MatchGroup only when
 * both the value and the range are equal.
 */
package unnamed;

public final class MatchGroup {
    public final IntRange range;
    public final String value;
    public MatchGroup(String value, IntRange range) {
        this.value = value;
        this.range = range;
    }
    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof MatchGroup)) {
            return false;
        }
        MatchGroup that = (MatchGroup)o;
        if(!this.value.equals(that.value)) {
            return false;
        }
        if(!this.range.equals(that.range)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The value hash is weighted by 31 before the range hash is added; neither field is
        // null-checked, so a null value or range makes hashCode throw.
        return this.range.hashCode() + this.value.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
    }
}

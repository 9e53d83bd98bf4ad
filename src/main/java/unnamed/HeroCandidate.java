/*
 * Value pair of a hero event and a row action, with field-based equality, hashing and a readable
 * string form.
 */
package unnamed;

public final class HeroCandidate {
    public final HeroEvent event;
    public final RowModel action;

    /**
     * Both arguments must be non-null, since equals and hashCode call methods on them without
     * checks.
     */
    public HeroCandidate(HeroEvent event, RowModel action) {
        this.event = event;
        this.action = action;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this != other) {
            // The labeled block turns a full match into a jump to the shared true result; any
            // mismatch or non-HeroCandidate falls through to false.
            check: {
                if (other instanceof HeroCandidate) {
                    HeroCandidate candidate = (HeroCandidate) other;
                    if (this.event.equals(candidate.event) && this.action.equals(candidate.action)) {
                        break check;
                    }
                }

                result = false;
                return result;
            }
        }

        result = true;
        return result;
    }

    @Override
    public final int hashCode() {
        return this.event.hashCode() * 31 + this.action.hashCode();
    }

    @Override
    public final String toString() {
        return "HeroCandidate(event=" + this.event + ", action=" + this.action + ")";
    }
}

/*
 * A failure value carrying an integer reason code, equal to another instance exactly when the
 * codes match, with the code itself used as the hash.
 */
package unnamed;

public final class ConstraintsNotMet extends ConstraintsFailure {
    public final int reason;

    public ConstraintsNotMet(int i) {
        this.reason = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstraintsNotMet)) {
            return false;
        }
        return this.reason == ((ConstraintsNotMet) obj).reason;
    }

    public final int hashCode() {
        return this.reason;
    }

    public final String toString() {
        return ApplicationUtils.build(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
    }
}

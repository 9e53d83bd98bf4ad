/*
 * Immutable value holding a destination title and target with three minute counts; equality,
 * hashing and the text form all use every one of the five fields.
 */
package unnamed;

public final class TrafficCondition {
    public final String destinationTitle;
    public final String destinationTarget;
    public final long normalMinutes;
    public final long trafficMinutes;
    public final long delayMinutes;

    public TrafficCondition(String destinationTitle, String destinationTarget, long normalMinutes, long trafficMinutes, long delayMinutes) {
        // A null title or target throws NullPointerException here, so later hashCode calls on them
        // cannot fail.
        destinationTitle.getClass();
        destinationTarget.getClass();
        this.destinationTitle = destinationTitle;
        this.destinationTarget = destinationTarget;
        this.normalMinutes = normalMinutes;
        this.trafficMinutes = trafficMinutes;
        this.delayMinutes = delayMinutes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrafficCondition)) {
            return false;
        }
        TrafficCondition other = (TrafficCondition) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.destinationTitle, other.destinationTitle)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.destinationTarget, other.destinationTarget)) {
            return false;
        }
        // Minute counts compare by exact value, and the delay is not checked against the other two
        // counts.
        if (this.normalMinutes != other.normalMinutes) {
            return false;
        }
        if (this.trafficMinutes != other.trafficMinutes) {
            return false;
        }
        return this.delayMinutes == other.delayMinutes;
    }

    @Override
    public final int hashCode() {
        // Combines the five fields with the multiplier 31; each long is folded to an int by XOR of
        // its high and low halves, so 5 minutes adds 5 because the high half is zero.
        return ((((((this.destinationTitle.hashCode() * 31 + this.destinationTarget.hashCode()) * 31) + ((int) (this.normalMinutes ^ (this.normalMinutes >>> 32)))) * 31) + ((int) (this.trafficMinutes ^ (this.trafficMinutes >>> 32)))) * 31) + ((int) (this.delayMinutes ^ (this.delayMinutes >>> 32)));
    }

    @Override
    public final String toString() {
        // Output looks like TrafficCondition(destinationTitle=A, destinationTarget=B,
        // normalMinutes=10, trafficMinutes=15, delayMinutes=5).
        StringBuilder builder = new StringBuilder("TrafficCondition(destinationTitle=").append(this.destinationTitle).append(", destinationTarget=").append(this.destinationTarget).append(", normalMinutes=");
        builder.append(this.normalMinutes);
        builder.append(", trafficMinutes=").append(this.trafficMinutes).append(", delayMinutes=");
        return builder.append(this.delayMinutes).append(")").toString();
    }
}

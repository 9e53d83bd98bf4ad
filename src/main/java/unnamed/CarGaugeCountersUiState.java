/*
 * Immutable holder for four gauge counter states: speed, minute, distance and second. The
 * constructor rejects a null for any of them with a NullPointerException that names the field.
 * copy$default builds a changed copy, taking from the source each field whose bit is set in the
 * mask. equals and hashCode both use all four fields, so two holders with equal counters are
 * interchangeable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class CarGaugeCountersUiState {
    public final CarGaugeCounterState speed;
    public final CarGaugeCounterState minute;
    public final CarGaugeCounterState distance;
    public final CarGaugeCounterState second;

    /**
     * Every field is checked here, so hashCode and toString can dereference them later without
     * null checks.
     */
    public CarGaugeCountersUiState(CarGaugeCounterState speed, CarGaugeCounterState minute, CarGaugeCounterState distance, CarGaugeCounterState second) {
        this.speed = Objects.requireNonNull(speed, "speed");
        this.minute = Objects.requireNonNull(minute, "minute");
        this.distance = Objects.requireNonNull(distance, "distance");
        this.second = Objects.requireNonNull(second, "second");
    }

    /**
     * Bit 1 keeps speed, 2 keeps minute, 4 keeps distance and 8 keeps second from the source; a
     * clear bit uses the passed argument instead. For example, mask 5 (1|4) takes speed and
     * distance from the source and minute and second from the arguments.
     */
    public static CarGaugeCountersUiState copy$default(CarGaugeCountersUiState carGaugeCountersUiState, CarGaugeCounterState carGaugeCounterState, CarGaugeCounterState carGaugeCounterState2, CarGaugeCounterState carGaugeCounterState3, CarGaugeCounterState carGaugeCounterState4, int i) {
        if ((i & 1) != 0) {
            carGaugeCounterState = carGaugeCountersUiState.speed;
        }
        if ((i & 2) != 0) {
            carGaugeCounterState2 = carGaugeCountersUiState.minute;
        }
        if ((i & 4) != 0) {
            carGaugeCounterState3 = carGaugeCountersUiState.distance;
        }
        if ((i & 8) != 0) {
            carGaugeCounterState4 = carGaugeCountersUiState.second;
        }
        Objects.requireNonNull(carGaugeCountersUiState);
        // An argument whose bit is clear must be non-null, or this throws with that field's name.
        Objects.requireNonNull(carGaugeCounterState, "speed");
        Objects.requireNonNull(carGaugeCounterState2, "minute");
        Objects.requireNonNull(carGaugeCounterState3, "distance");
        Objects.requireNonNull(carGaugeCounterState4, "second");
        return new CarGaugeCountersUiState(carGaugeCounterState, carGaugeCounterState2, carGaugeCounterState3, carGaugeCounterState4);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CarGaugeCountersUiState)) {
            return false;
        }
        CarGaugeCountersUiState carGaugeCountersUiState = (CarGaugeCountersUiState) other;
        // Fields are compared in declaration order, and the first unequal one ends the check.
        if (!Intrinsics.areEqual(this.speed, carGaugeCountersUiState.speed) || !Intrinsics.areEqual(this.minute, carGaugeCountersUiState.minute) || !Intrinsics.areEqual(this.distance, carGaugeCountersUiState.distance) || !Intrinsics.areEqual(this.second, carGaugeCountersUiState.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier polynomial over the fields in declaration order, which agrees
        // with equals because both cover all four fields.
        return (((((this.speed.hashCode() * 31) + this.minute.hashCode()) * 31) + this.distance.hashCode()) * 31) + this.second.hashCode();
    }

    @Override
    public final String toString() {
        return "CarGaugeCountersUiState(speed=" + this.speed + ", minute=" + this.minute + ", distance=" + this.distance + ", second=" + this.second + ')';
    }
}

/*
 * An immutable gauge reading: a numeric value, its bound, the value's display text and a metric
 * label. It has value-based equality and hashing, plus a masked copy helper that rebuilds an
 * instance with only some fields replaced.
 */
package unnamed;

public final class CarGaugeCounterState {
    public final float bound;
    public final String metricLabel;
    public final float value;
    public final String valueText;

    public CarGaugeCounterState(float value, float bound, String valueText, String metricLabel) {
        this.value = value;
        this.bound = bound;
        this.valueText = valueText;
        this.metricLabel = metricLabel;
    }

    /**
     * Each set mask bit keeps the state's own field instead of the argument: 1 for value, 2 for
     * bound, 4 for valueText and 8 for metricLabel. For example, mask 5 keeps value and valueText
     * from state and takes bound and metricLabel from the arguments.
     */
    public static CarGaugeCounterState copy$default(CarGaugeCounterState state, float value, float bound, String valueText, String metricLabel, int mask) {
        if ((mask & 1) != 0) {
            value = state.value;
        }
        if ((mask & 2) != 0) {
            bound = state.bound;
        }
        if ((mask & 4) != 0) {
            valueText = state.valueText;
        }
        if ((mask & 8) != 0) {
            metricLabel = state.metricLabel;
        }
        // Throws NullPointerException for a null state or a null resulting valueText; metricLabel
        // is passed on without a check.
        state.getClass();
        valueText.getClass();
        return new CarGaugeCounterState(value, bound, valueText, metricLabel);
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CarGaugeCounterState)) {
                return false;
            }
            CarGaugeCounterState other2 = (CarGaugeCounterState) other;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // agrees with the floatToIntBits hashing below.
            if (Float.compare(this.value, other2.value) != 0) {
                return false;
            }
            if (Float.compare(this.bound, other2.bound) != 0) {
                return false;
            }
            if (!this.valueText.equals(other2.valueText)) {
                return false;
            }
            if (!this.metricLabel.equals(other2.metricLabel)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Combines the fields in declaration-style order, ((value * 31 + bound) * 31 + valueText)
        // * 31 + metricLabel, using the raw float bits.
        return this.metricLabel.hashCode() + ((Float.floatToIntBits(this.value) * 31 + Float.floatToIntBits(this.bound)) * 31 + this.valueText.hashCode()) * 31;
    }

    public final String toString() {
        return "CarGaugeCounterState(value=" + this.value + ", bound=" + this.bound + ", valueText="
                + this.valueText + ", metricLabel=" + this.metricLabel + ")";
    }
}

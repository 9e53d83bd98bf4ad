/*
 * Passes the input through a stored function and records in two state flags whether the result is
 * positive or negative. A NaN input returns 0 without touching the flags.
 */
package unnamed;

public final class SignFlagsTransform implements ValueAnimation {

    public final BoundedQueue state;

    public SignFlagsTransform(BoundedQueue boundedQueue) {
        this.state = boundedQueue;
    }

    @Override
    public final float transform(float f) {
        if (Float.isNaN(f)) {
            return 0.0f;
        }
        BoundedQueue boundedQueue = this.state;
        // Sets both flags from this one result. For example, -2.5 sets negative to true and
        // positive to false, and 0 sets both to false.
        float floatValue = ((Number) ((UnaryFunction) boundedQueue.function).invoke(Float.valueOf(f))).floatValue();
        ((MutableState) boundedQueue.positive).setValue(Boolean.valueOf(floatValue > 0.0f));
        ((MutableState) boundedQueue.negative).setValue(Boolean.valueOf(floatValue < 0.0f));
        return floatValue;
    }
}

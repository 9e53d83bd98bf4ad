/*
 * Wraps a UnaryFunction as a TypeValue whose value is recomputed on every getValue call by
 * applying the function to the given PersistentMap.
 */
package unnamed;

public final class ComputedValueHolder implements TypeValue {
    public final UnaryFunction compute;
    public ComputedValueHolder(UnaryFunction compute) {
        this.compute = compute;
    }

    @Override
    public Object getValue(PersistentMap context) {
        return compute.invoke(context);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ComputedValueHolder)) return false;

        ComputedValueHolder that = (ComputedValueHolder) other;
        // Equality and hash follow the wrapped function only.
        return ObjectsUtil.areEqual(compute, that.compute);
    }

    @Override
    public int hashCode() {
        return compute.hashCode();
    }

    @Override
    public String toString() {
        return "ComputedValueHolder(compute=" + compute + ")";
    }
}

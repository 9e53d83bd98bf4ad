/*
 * Describes a spring animation by damping ratio, stiffness and an optional target value. create
 * converts the target through the converter's toVector, then picks the shared
 * DefaultSprings.DEFAULT for a null target at 1.0 and 1500. Otherwise it uses an ObjectHolder when
 * a converted target exists, or a ValueHolder, and wraps the choice in a ViewInitializer. equals
 * and hashCode both use all three fields.
 */
package unnamed;

public final class SpringSpec implements SuspendAction {
    public final float dampingRatio;
    public final float stiffness;
    public final Object target;

    public SpringSpec(float dampingRatio, float stiffness, Object target) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.target = target;
    }

    @Override
    public final SpecResult create(VectorConverter converter) {
        StateCallback interpolator2;
        Object value = ViewInitializer.DEFAULT;
        value = this.target;
        if (value == null) {
            interpolator2 = null;
        } else {
            interpolator2 = (StateCallback)converter.toVector.invoke(value);
        }
        int[] mappings = SpecMappings.VALUES;
        // For example, dampingRatio 1.0f and stiffness 1500.0f with a null target reuse DEFAULT,
        // while the same numbers with a non-null target allocate an ObjectHolder.
        SpringBase spring = interpolator2 == null && this.dampingRatio == 1.0f && this.stiffness == 1500.0f ? DefaultSprings.DEFAULT : (interpolator2 != null ? (SpringBase)new ObjectHolder(interpolator2, this.dampingRatio, this.stiffness) : (SpringBase)new ValueHolder(this.dampingRatio, this.stiffness));
        ViewInitializer initializer = new ViewInitializer();
        initializer.animation = new AdServerResponse(spring);
        return initializer;
    }

    @Override
    public final boolean equals(Object object) {
        // The floats are compared with ==, so a NaN field never matches, while 0.0f and -0.0f
        // count as equal.
        if (object instanceof SpringSpec && ((SpringSpec)object).dampingRatio == this.dampingRatio && ((SpringSpec)object).stiffness == this.stiffness && ObjectsUtil.areEqual(((SpringSpec)object).target, this.target)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object target = this.target;
        // Starts from the target's hash (0 for null), multiplies by 31, mixes in dampingRatio
        // through hashStep, and then adds stiffness's raw bits.
        int hash = target != null ? target.hashCode() : 0;
        hash *= 31;
        int mixed = LogHelper.hashStep(this.dampingRatio, hash, 31);
        return Float.floatToIntBits(this.stiffness) + mixed;
    }
}

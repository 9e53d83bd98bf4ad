/*
 * Double function that combines a MappingSpec's bounds with one of its functions. Variant 0 clamps
 * the inner result; any other variant clamps the input before applying outer.
 */
package unnamed;

public final class MappedFunction implements DoubleTransform {
    public final int variant;
    public final MappingSpec spec;

    public MappedFunction(MappingSpec mappingSpec, int i) {
        this.variant = i;
        this.spec = mappingSpec;
    }

    @Override
    public final double apply(double d) {
        int i = this.variant;
        MappingSpec mappingSpec = this.spec;
        // With lower 0 and upper 1, d = 2 gives clamp(inner(2)) for variant 0 but outer(1) for any
        // other variant.
        switch (i) {
            case 0:
                return MathUtils.clamp(mappingSpec.inner.apply(d), mappingSpec.lower, mappingSpec.upper);
            default:
                return mappingSpec.outer.apply(MathUtils.clamp(d, mappingSpec.lower, mappingSpec.upper));
        }
    }
}

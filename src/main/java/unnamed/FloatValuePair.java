/*
 * An immutable holder pairing a Float value, which nothing here prevents from being null, with its
 * ValueSpec.
 */
package unnamed;

public final class FloatValuePair {
    public final Float value;
    public final ValueSpec spec;

    public FloatValuePair(Float f, ValueSpec valueSpec) {
        this.value = f;
        this.spec = valueSpec;
    }
}

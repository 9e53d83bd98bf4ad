/*
 * Appends values one at a time and returns this for chaining; build sets copyOnWrite before
 * passing the elements and size to AudioCapsFactory.fromArray.
 */
package unnamed;

public final class ScalarBuilder extends ArrayBuilder {
    public ScalarBuilder(int capacity, int limit) {
        super(capacity, limit);
    }

    @Override
    public final ArrayBuilder append(Object value) {
        add(value);
        return this;
    }


    public final CapabilityList build() {
        copyOnWrite = true;
        return AudioCapsFactory.fromArray(elements, size);
    }
}

/*
 * Holds a fixed boolean as a ToggleValue and hands it out boxed as a Boolean from getValue.
 */
package unnamed;

public final class BooleanValue2 implements ToggleValue {
    public final boolean value;

    public BooleanValue2(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }
}

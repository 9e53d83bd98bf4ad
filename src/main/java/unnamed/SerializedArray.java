/*
 * Carries an element array through serialization; readResolve turns it back into a list via
 * ImmutableList3.copyOf.
 */
package unnamed;

import java.io.Serializable;

public final class SerializedArray implements Serializable {
    public final Object[] elements;
    private static final long serialVersionUID = 0;

    public SerializedArray(Object[] elements) {
        this.elements = elements;
    }

    public Object readResolve() {
        return ImmutableList3.copyOf(this.elements);
    }
}

/*
 * Immutable holder for a single Class reference, stored as given to the constructor.
 */
package unnamed;

public final class ClassHolder {
    public final Class type;

    public ClassHolder(Class cls) {
        this.type = cls;
    }
}

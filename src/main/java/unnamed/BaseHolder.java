/*
 * Final, empty subclass of AbstractDescriptor with only a no-argument constructor.
 */
package unnamed;

public final class BaseHolder extends AbstractDescriptor {

    public BaseHolder() {
    }
}

/*
 * Holds one Dependency, created eagerly when the holder is constructed.
 */
package unnamed;

public final class DependencyHolder {
    public final Dependency helper = new Dependency();
}

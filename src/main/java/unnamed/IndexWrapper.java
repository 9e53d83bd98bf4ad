/*
 * Wraps a single immutable int index set at construction.
 */
package unnamed;

public final class IndexWrapper extends NodeUtils {
    public final int index;

    public IndexWrapper(int i) {
        this.index = i;
    }
}

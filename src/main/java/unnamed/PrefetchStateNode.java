/*
 * A modifier node that holds prefetch state. g returns a fixed traversal key string.
 */
package unnamed;

public final class PrefetchStateNode extends BaseModifierNode implements xk7 {
    public nu3 prefetchState;

    @Override
    public final Object g() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}

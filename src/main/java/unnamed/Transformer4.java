/*
 * Single-method interface producing a ValueProvider from another ValueProvider and a
 * TransformContext.
 */
package unnamed;

public interface Transformer4 {
    ValueProvider apply(final ValueProvider provider, final TransformContext context);
}

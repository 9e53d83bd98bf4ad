/*
 * Single-method interface that turns a ContextHolder into any Object result.
 */
package unnamed;

public interface ValueTransformer {
    Object transform(ContextHolder tracker);
}

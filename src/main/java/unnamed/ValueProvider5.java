/*
 * Supplier of one untyped value through getValue.
 */
package unnamed;

public interface ValueProvider5 {
    Object getValue();
}

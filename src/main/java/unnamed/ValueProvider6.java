/*
 * Single-method interface for anything that supplies one value on request.
 */
package unnamed;

public interface ValueProvider6 {
    Object getValue();
}

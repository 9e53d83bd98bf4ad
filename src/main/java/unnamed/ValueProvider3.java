/*
 * Single-method interface that supplies an untyped value from get.
 */
package unnamed;

public interface ValueProvider3 {
	Object get();
}

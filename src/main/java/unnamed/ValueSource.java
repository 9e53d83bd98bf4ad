/*
 * Interface with one method, getValue, that supplies an int to whoever holds it.
 */
package unnamed;

public interface ValueSource {
   int getValue();
}

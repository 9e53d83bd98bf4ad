/*
 * Supplies a value with its type and an integer code, and can clear it.
 */
package unnamed;

public interface ValueProvider {

  void clear();

  int getCode();

  Class getType();

  Object get();
}

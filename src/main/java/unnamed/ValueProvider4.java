package unnamed;

/**
 * Provides a value.
 */
public interface ValueProvider4 {

  Object get();
}

package unnamed;

/**
 * Provides a value.
 */
public interface ObjectProvider {

  Object get();
}

package unnamed;

/**
 * Exposes a single value through getValue().
 */
public interface ValueHolder7 {

    Object getValue();
}

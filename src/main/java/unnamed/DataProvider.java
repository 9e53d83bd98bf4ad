/*
 * Declares resolve, which takes a StreamCollector and a HelperBitmask, and a getData accessor.
 */
package unnamed;

public interface DataProvider {
    Object resolve(StreamCollector invalidation, HelperBitmask continuation);

    Continuation3 getData();
}

/*
 * Callback contract that takes two arbitrary objects and returns one object.
 */
package unnamed;

public interface BinaryFunction extends ListenerBase {
    Object invoke(Object obj, Object obj2);
}

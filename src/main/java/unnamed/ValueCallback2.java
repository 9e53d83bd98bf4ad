/*
 * Callback that takes one untyped argument and returns nothing.
 */
package unnamed;

public interface ValueCallback2 {
    void invoke(Object arg);
}

/*
 * Listener base type extended with one method that reports an integer arity.
 */
package unnamed;

public interface FunctionArity extends ListenerBase {
    int getArity();
}

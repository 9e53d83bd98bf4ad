/*
 * Callback taking a scope and two untyped arguments, returning an untyped result.
 */
package unnamed;

public interface LambdaInvoker {
    Object invoke(InvocationScope scope, Object param1, Object param2);
}

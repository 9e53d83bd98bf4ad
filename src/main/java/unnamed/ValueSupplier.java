/*
 * Callback contract exposing two accessors that take no arguments and return an untyped Object.
 */
package unnamed;

public interface ValueSupplier {
    Object get();

    Object get2();
}

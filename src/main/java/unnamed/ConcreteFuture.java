/*
 * A final, empty subclass that makes AbstractFutureBase directly instantiable.
 */
package unnamed;

public final class ConcreteFuture extends AbstractFutureBase {
}

/*
 * Implements StubContract without declaring any fields or methods of its own.
 */
package unnamed;

public final class EmptyStub implements StubContract {
}

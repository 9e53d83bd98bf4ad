/*
 * Pairs a cancel request with a query of the cancelled state.
 */
package unnamed;

public interface Cancellable2 {
    void cancel();

    boolean isCancelled();
}

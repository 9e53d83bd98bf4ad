/*
 * An operation that can be cancelled, checked for completion, handled and applied.
 */
package unnamed;

public interface PendingOperation {
    void cancel();
    boolean isDone();
    boolean handle(ActionDispatcher dispatcher);
    OperationResult apply();
}

/*
 * Declares the operations of a receivable channel: cancelling it, iterating it, trying or
 * suspending receives, sending, and exposing receive clauses.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface ChannelHandle {

    ReceiveClause asReceiveClause();

    void cancel(CancellationException cause);

    ReceiveClause asReceiveOrNullClause();

    ChannelCursor iterator();

    Object tryReceive();

    Object receive(ParallelMergeLambda continuation);

    Object send(SuspendFrame continuation);
}

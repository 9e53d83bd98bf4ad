/*
 * Coroutine base whose channel operations (send, receive, poll, offer, handlers, iteration) all
 * forward to a RouteRepository delegate. Cancellation first checks this object's own state, then
 * shuts the delegate down and finally cancels this coroutine with the same exception.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.CancellationException;

public abstract class DelegatingDeferred extends CoroutineBase implements VariantHolder {
    public final RouteRepository delegate;

    public DelegatingDeferred(ChannelSink channelSink, RouteRepository routeRepository, boolean z, boolean z2) {
        super(channelSink, z, z2);
        this.delegate = routeRepository;
    }

    @Override
    public final void addHandler(Function1 handler) {
        this.delegate.addHandler(handler);
    }

    @Override
    public final ReceiveClause receiveClause() {
        return this.delegate.receiveClause();
    }

    @Override
    public final ReceiveClause receiveResultClause() {
        return this.delegate.receiveResultClause();
    }

    @Override
    public final Object poll() {
        return this.delegate.poll();
    }

    @Override
    public Object put(Continuation continuation, Object obj) {
        return this.delegate.put(continuation, obj);
    }

    @Override
    public boolean terminate(Throwable th) {
        // Shuts the delegate down with false as the second argument, whereas cancelWith passes
        // true.
        return this.delegate.shutdown(th, false);
    }

    @Override
    public final Object take(SuspendLambda frame) {
        RouteRepository routeRepository = this.delegate;
        // Null-checks the delegate before handing it to the static take implementation.
        routeRepository.getClass();
        return RouteRepository.takeImpl(routeRepository, frame);
    }

    @Override
    public Object offer(Object obj) {
        return this.delegate.offer(obj);
    }

    @Override
    public final Object takeResult(SuspendFrame frame) {
        RouteRepository routeRepository = this.delegate;
        routeRepository.getClass();
        return RouteRepository.takeResultImpl(routeRepository, frame);
    }

    @Override
    public final FlowCollector6 iterator() {
        RouteRepository routeRepository = this.delegate;
        routeRepository.getClass();
        return new FlowCollector6(routeRepository);
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        CancellationException exception;
        // Cancel does nothing once this coroutine is already cancelled.
        if (isCancelled()) {
            return;
        }
        if (cancellationException != null) {
            exception = cancellationException;
        } else {
            // Without a caller-supplied exception, a default CancellationException is built from
            // cancelMessage() and this object.
            exception = new ek3(cancelMessage(), null, this);
        }
        cancelWith(exception);
    }

    @Override
    public final void cancelWith(CancellationException cancellationException) {
        // The exception is first normalized, then the delegate is shut down, and only then is this
        // coroutine cancelled with that same exception.
        CancellationException exception = Cancellable4.toCancellation(this, cancellationException);
        this.delegate.shutdown(exception, true);
        cancelSelf(exception);
    }
}

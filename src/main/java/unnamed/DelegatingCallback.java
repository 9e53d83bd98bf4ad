/*
 * Adapts an EventSource to the EventListener2 interface: each forward call hands the payload and
 * integer unchanged to the wrapped source's dispatch.
 */
package unnamed;

public final class DelegatingCallback implements EventListener2 {
    public final EventSource delegate;

    public DelegatingCallback(EventSource eventPublisher) {
        this.delegate = eventPublisher;
    }

    @Override // unnamed.EventListener2
    public final void forward(EventPayload eventPayload, int i) {
        this.delegate.dispatch(eventPayload, i);
    }
}

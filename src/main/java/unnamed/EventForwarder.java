/*
 * Passes the boolean state carried by each incoming StateMessage straight to the tracker's
 * updateExposure, keeping no state of its own.
 */
package unnamed;

public final class EventForwarder implements MessageListener {
    public final AdUnitExposureTracker sink;

    public EventForwarder(AdUnitExposureTracker sink) {
        this.sink = sink;
    }

    @Override
    public final void onMessage(StateMessage message) {
        AdUnitExposureTracker sink = this.sink;
        boolean currentState = message.state;
        sink.updateExposure(currentState);
    }
}

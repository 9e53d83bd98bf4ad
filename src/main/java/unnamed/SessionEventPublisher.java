/*
 * Publishes an app session event through a transport client. publish gets the client from the
 * provider on every call, opens a transport with a fixed name and JSON encoding, and schedules the
 * event at default priority.
 */
package unnamed;

public final class SessionEventPublisher {

    public final Provider3 clientProvider;

    public SessionEventPublisher(Provider3 clientProvider) {
        clientProvider.getClass();
        this.clientProvider = clientProvider;
    }

    public final void publish(AppSession session) {
        ((TransportEndpoint)clientProvider.get())
                .getTransport(
                        "FIREBASE_APPQUALITY_SESSION",
                        new EncodingName("json"),
                        new ErrorReporter2(this, 19)
                )
                .schedule(
                        new SessionEvent(session, EventPriority.DEFAULT),
                        new Checks(27)
                );
    }
}

/*
 * Supplies a transport named "FIREBASE_ML_SDK" from the stored endpoint, and kind picks the
 * encoding and event transformer. Kind 0 uses json with MeasurementTask, 1 uses proto with
 * EventTransformer, 2 uses json with PrefsMigrationHandler, and any other value uses proto with
 * LogEventTransformer. Each get call builds a new transformer object.
 */
package unnamed;

public final class FirebaseMlTransportFactory implements Provider3 {
    public final int kind;
    public final TransportEndpoint transport;

    public FirebaseMlTransportFactory(TransportEndpoint transport, int kind) {
        this.kind = kind;
        this.transport = transport;
    }


    @Override
    public final Object get() {
        int kind = this.kind;
        TransportEndpoint transport = this.transport;
        switch (kind) {
            case 0:
                return transport.getTransport("FIREBASE_ML_SDK", new EncodingName("json"), new MeasurementTask(1));
            case 1:
                return transport.getTransport("FIREBASE_ML_SDK", new EncodingName("proto"), new EventTransformer(1));
            case 2:
                return transport.getTransport("FIREBASE_ML_SDK", new EncodingName("json"), new PrefsMigrationHandler(7));
            default:
                return transport.getTransport("FIREBASE_ML_SDK", new EncodingName("proto"), new LogEventTransformer(7));
        }
    }
}

/*
 * Callback stub that, when dispatched with a binder connection, wraps the connection in a
 * GoogleMapRef and passes it to the stored MapReadyCallback.
 */
package unnamed;

public final class MapReadyDispatcher extends CallbackStub {
    public final int kind;
    public final MapReadyCallback callback;

    public MapReadyDispatcher(LifecycleDelegate delegate, MapReadyCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
        super(0);
    }

    @Override
    public final void dispatch(BinderConnection connection) {
        // Every kind value, including any other than 1 and 2, takes this same action.
        switch (this.kind) {
            case 2:
                this.callback.onMapReady(new GoogleMapRef(connection));
                break;

            case 1:
                this.callback.onMapReady(new GoogleMapRef(connection));
                break;

            default:
                this.callback.onMapReady(new GoogleMapRef(connection));
        }

    }
}

/*
 * Runs one of two jobs for a ServerService as a two-argument suspend block, chosen by `variant`.
 * Variant 0 reads the device store's current list, drops forgotten device IDs, stores a copy as
 * the discovered devices and broadcasts the filtered list. Any other variant clears the connection
 * manager's map and disconnects every device. `create` builds a fresh instance for a new
 * continuation, `invoke` runs that instance's `invokeSuspend` at once with Unit, and neither
 * branch suspends.
 */
package unnamed;

import android.util.Log;

import com.dradabex.service.server.ServerService;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.List;

public final class AutoConnectLambda extends SuspendLambda implements TwoArgCallback {
    public final ServerService service;
    /**
     * 0 selects the device republish; any other value selects disconnect-all.
     */
    public final int variant;

    public AutoConnectLambda(ServerService serverService, Continuation2 continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.service = serverService;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        int i = this.variant;
        ServerService serverService = this.service;
        // Any non-zero variant becomes 1 in the copy, and both select the same default branch.
        switch (i) {
            case 0:
                return new AutoConnectLambda(serverService, continuation, 0);
            default:
                return new AutoConnectLambda(serverService, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation2 = (Continuation2) obj2;
        switch (i) {
            case 0:
                // The fresh instance is run directly, so the result is always Unit and never a
                // suspension marker.
                AutoConnectLambda create = (AutoConnectLambda) create(coroutineScope, continuation2);
                create.invokeSuspend(unit);
                return unit;
            default:
                AutoConnectLambda create2 = (AutoConnectLambda) create(coroutineScope, continuation2);
                create2.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        ServerService serverService = this.service;
        switch (i) {
            case 0:
                // Rethrows if the resumed value is a failure result, before any work is done.
                ResultKt.throwOnFailure(obj);
                try {
                    MutableStateFlow mutableStateFlow;
                    List list;
                    Frame frame = serverService.deviceStore;
                    // A missing store, flow or value falls back to an empty list, so the loop and
                    // the size log below still run.
                    if (frame == null || (mutableStateFlow = (MutableStateFlow) frame.devices) == null || (list = (List) mutableStateFlow.getValue()) == null) {
                        list = EmptyList.INSTANCE;
                    }
                    List arrayList = new ArrayList();
                    for (Object device : list) {
                        // Each element is cast to DeviceConnectionInfo; a device is kept only when
                        // its ID is not among the forgotten devices.
                        if (!serverService.forgottenDevices.contains(((DeviceConnectionInfo) device).deviceId)) {
                            arrayList.add(device);
                        }
                    }
                    // The count is taken before filtering: five found with two forgotten logs 5,
                    // while three are stored and broadcast.
                    Log.d("ServerService", "Sending current discovered devices: " + list.size());
                    // A copy is stored, while the broadcast receives the list that was just built.
                    serverService.discoveredDevices = CollectionUtils.copyOf(arrayList);
                    serverService.broadcastDiscoveredDevices(arrayList);
                } catch (Exception e) {
                    Log.e("ServerService", "Error getting current discovered devices", e);
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                Log.d("ServerService", "Auto-connect disabled - disconnecting all devices");
                ConnectionSource connectionSource = serverService.connectionManager;
                // With no connection manager there is nothing to disconnect, and the block just
                // returns Unit.
                if (connectionSource != null) {
                    ((ConcurrentHashMap) connectionSource.connections).clear();
                    connectionSource.disconnectAll();
                }
                return unit;
        }
    }
}

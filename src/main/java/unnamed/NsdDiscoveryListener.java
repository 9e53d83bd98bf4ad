/*
 * Receives NsdManager discovery callbacks and mirrors them onto a shared Frame. Start and stop
 * events set its discovering flow to true or false, and both failure callbacks set it to false. A
 * found service is resolved through the NsdManager obtained from y97.getValue. A lost service is
 * removed from foundServices, and the list is then published to the services flow and to the
 * callback. foundServices is also handed to the resolve callback, so found and lost events edit
 * the same list.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class NsdDiscoveryListener implements NsdManager.DiscoveryListener {
    public final Frame discoveryService;
    public final ArrayList foundServices;
    public final gx5 callback;

    public NsdDiscoveryListener(
            Frame discoveryService,
            ArrayList foundServices,
            gx5 callback) {
        this.discoveryService = discoveryService;
        this.foundServices = foundServices;
        this.callback = callback;
    }

    @Override
    public final void onDiscoveryStarted(String serviceType) {
        LogHelper.logDebug("Discovery started for: ", serviceType, "DiscoveryService");
        a37 stateFlow = (a37) this.discoveryService.discovering;
        Boolean bool = Boolean.TRUE;
        stateFlow.i(null, bool);
    }

    @Override
    public final void onDiscoveryStopped(String serviceType) {
        LogHelper.logDebug("Discovery stopped for: ", serviceType, "DiscoveryService");
        a37 stateFlow = (a37) this.discoveryService.discovering;
        Boolean bool = Boolean.FALSE;
        stateFlow.i(null, bool);
    }

    @Override
    public final void onServiceFound(NsdServiceInfo serviceInfo) {
        // A null service info is ignored, so nothing is logged or changed.
        if (serviceInfo != null) {
            Log.d("DiscoveryService", "Service found: " + serviceInfo.getServiceName());
            Frame discoveryService = this.discoveryService;
            // The CompositeLambda built with case 7 gets the same Frame, shared list and callback,
            // so the result of resolution is handled there and not in this class.
            CompositeLambda serviceCallback =
                    new CompositeLambda(discoveryService, this.foundServices, this.callback, 7);

            ServiceResolveListener resolveListener =
                    new ServiceResolveListener(discoveryService, serviceCallback);

            // Any exception from getting the manager or from resolveService is logged with the
            // service name, and the callback returns normally.
            try {
                y97 lazyValue = (y97) discoveryService.nsdManager;
                Object obj = lazyValue.getValue();
                NsdManager nsdManager = (NsdManager) obj;
                nsdManager.resolveService(serviceInfo, resolveListener);
            } catch (Exception exception) {
                LogHelper.logError(
                        "Failed to resolve service: ",
                        serviceInfo.getServiceName(),
                        "DiscoveryService",
                        exception);
            }
        }
    }

    @Override
    public final void onServiceLost(NsdServiceInfo serviceInfo) {
        if (serviceInfo != null) {
            Log.d("DiscoveryService", "Service lost: " + serviceInfo.getServiceName());
            FontFallback fallback = new FontFallback(serviceInfo, 0);
            ArrayList list = this.foundServices;
            // hu0.J changes the shared list in place, using a FontFallback built from the lost
            // service info.
            hu0.J(list, fallback);
            a37 stateFlow = (a37) this.discoveryService.services;
            // The flow and then the callback's field f each receive a result of cu0.r0 on the
            // shared list, from two separate calls.
            List copy = cu0.r0(list);
            stateFlow.i(null, copy);
            List copy2 = cu0.r0(list);
            ((wn0) this.callback).f.m(copy2);
        }
    }

    @Override
    public final void onStartDiscoveryFailed(String serviceType, int errorCode) {
        // Both failure callbacks clear discovering whatever the error code, and only the code is
        // logged.
        Log.e("DiscoveryService", "Discovery start failed: " + errorCode);
        a37 stateFlow = (a37) this.discoveryService.discovering;
        Boolean bool = Boolean.FALSE;
        stateFlow.i(null, bool);
    }

    @Override
    public final void onStopDiscoveryFailed(String serviceType, int errorCode) {
        Log.e("DiscoveryService", "Discovery stop failed: " + errorCode);
        a37 stateFlow = (a37) this.discoveryService.discovering;
        Boolean bool = Boolean.FALSE;
        stateFlow.i(null, bool);
    }
}

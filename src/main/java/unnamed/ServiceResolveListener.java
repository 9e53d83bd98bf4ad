/*
 * Checks services reported by NsdManager resolution before passing them on. Resolve failures are
 * only logged. A resolved service must pass, in order, a name match against the settings pattern,
 * a port within the inclusive minPort..maxPort range, a non-empty host address and a TCP connect
 * within connectTimeout. Only a service passing all four reaches callback; any failed check ends
 * with a rejection log.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class ServiceResolveListener implements NsdManager.ResolveListener {
    @Override
    public final void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
        Log.e("DiscoveryService", "Resolve failed for " + (serviceInfo != null ? serviceInfo.getServiceName() : null) + ": " + errorCode);
    }

    @Override
    public final void onServiceResolved(NsdServiceInfo serviceInfo) {
        // A null result is ignored without logging a rejection.
        if (serviceInfo != null) {
            String serviceName = serviceInfo.getServiceName();
            InetAddress host = serviceInfo.getHost();
            String address = null;
            String hostAddress = host != null ? host.getHostAddress() : null;
            int port = serviceInfo.getPort();
            Log.d("DiscoveryService", StringHelpers.builderOf("Service resolved: ", serviceName, " at ", hostAddress, ":").append(port).toString());
            Frame settings = this.settings;
            String name = serviceInfo.getServiceName();
            // Each failed check breaks out of or falls through this labeled block to the rejection
            // log after it; the success path returns before reaching it.
            rejected: {
                if (!TextMatching.matches(name, (String) ((LazyValue) settings.serviceNamePattern).getValue(), false)) {
                    Log.d("DiscoveryService", "Service name doesn't match Car Penguin format: ".concat(name));
                } else {
                    int servicePort = serviceInfo.getPort();
                    // Both bounds are inclusive: with bounds 5000 and 6000, port 6000 passes and
                    // 6001 is rejected.
                    if (servicePort >= ((Number) ((LazyValue) settings.minPort).getValue()).intValue()
                            && servicePort <= ((Number) ((LazyValue) settings.maxPort).getValue()).intValue()) {
                        InetAddress serviceHost = serviceInfo.getHost();
                        if (serviceHost != null) {
                            address = serviceHost.getHostAddress();
                        }
                        // An empty host string is treated like a missing host.
                        if (address != null && address.length() != 0) {
                            // Check that the server accepts connections before reporting it
                            try {
                                // The socket is only a reachability probe, and try-with-resources
                                // closes it after a successful connect. The connect blocks this
                                // callback for up to connectTimeout milliseconds, where 0 would
                                // mean no limit.
                                try (Socket socket = new Socket()) {
                                    socket.connect(new InetSocketAddress(address, servicePort),
                                            ((Number) ((LazyValue) settings.connectTimeout).getValue()).intValue());
                                }
                                Log.d("DiscoveryService", "Server at " + address + ":" + servicePort + " is responsive");
                            } catch (Exception e) {
                                String message = e.getMessage();
                                Log.d("DiscoveryService",
                                        TextBuilders.builderOf("Server at ", address, ":", servicePort, " is not responsive: ").append(message)
                                        .toString());
                                break rejected;
                            }
                            Log.d("DiscoveryService", "Valid Car Penguin service confirmed: " + serviceInfo.getServiceName());
                            callback.invoke(serviceInfo);
                            return;
                        }
                        Log.d("DiscoveryService", "Service has invalid host address");
                    } else {
                        StringHelpers.logWithInt(servicePort, "Service port outside valid range: ", "DiscoveryService");
                    }
                }
            }
            StringHelpers.logConcat("Invalid Car Penguin service rejected: ", serviceInfo.getServiceName(), "DiscoveryService");
        }
    }


    public final Frame settings;

    /**
     * Receives each service that passed every check.
     */
    public final CompositeLambda callback;

    public ServiceResolveListener(Frame settings, CompositeLambda callback) {
        this.settings = settings;
        this.callback = callback;
    }
}

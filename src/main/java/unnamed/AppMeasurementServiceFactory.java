/*
 * Builds and registers named services over one AppMeasurementSdk, keeping them in a concurrent map
 * keyed by name. createService turns away reserved names and names already mapped, then builds a
 * FiamService or a SizeInitializer for the two names it knows. It stores the new service and
 * returns a new MapHelper(17); every refusal returns null.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.HashSet;

public final class AppMeasurementServiceFactory implements ServiceFactory8 {
    public static volatile AppMeasurementServiceFactory instance;
    public final AppMeasurementSdk appMeasurement;
    public final ConcurrentHashMap services;

    public AppMeasurementServiceFactory(AppMeasurementSdk appMeasurementSdk) {
        Preconditions4.checkNotNull(appMeasurementSdk);
        this.appMeasurement = appMeasurementSdk;
        this.services = new ConcurrentHashMap<>();
    }

    public final MapHelper createService(String name, VideoFolderCache callback) {
        if (ReservedNames.RESERVED.contains(name)) {
            return null;
        }
        boolean isEmpty = name.isEmpty();
        ConcurrentHashMap concurrentHashMap = this.services;
        // An empty name skips this duplicate check, but it still ends as null because it matches
        // neither known name.
        if (!isEmpty && concurrentHashMap.containsKey(name) && concurrentHashMap.get(name) != null) {
            return null;
        }
        AppMeasurementSdk appMeasurementSdk = this.appMeasurement;
        Object service;
        if ("fiam".equals(name)) {
            FiamService fiamService = new FiamService();
            service = fiamService;
            fiamService.callback = callback;
            // The FiamService is registered with the SDK through a FiamEventListener before its
            // events set is created.
            appMeasurementSdk.a(new FiamEventListener(service, 0));
            fiamService.events = new HashSet<>();
        } else if ("clx".equals(name)) {
            service = new SizeInitializer(appMeasurementSdk, callback);
        } else {
            service = null;
        }
        if (service == null) {
            return null;
        }
        concurrentHashMap.put(name, service);
        return new MapHelper(17);
    }
}

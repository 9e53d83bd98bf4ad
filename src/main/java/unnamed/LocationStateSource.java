package unnamed;

import com.dradabex.service.location.LocationService;

import kotlin.jvm.functions.Function0;

/**
 * A state of the location service read on demand, picked by kind: 0 whether a simulated route is
 * being driven (LocationService.simulationActive).
 */
public final class LocationStateSource implements Function0 {
    public final LocationService service;
    public final int kind;

    public LocationStateSource(LocationService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(this.service.simulationActive);
            default:
                throw new IllegalArgumentException("No state of kind " + this.kind);
        }
    }
}

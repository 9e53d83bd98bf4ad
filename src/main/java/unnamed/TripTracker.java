package unnamed;

import java.util.Map;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

/**
 * The trip tracker of LocationService. Each real fix adds to the current trip: distance, time,
 * top and average speed, harsh braking and acceleration (a speed change of more than 3 m/s per
 * second between two fixes) and speeding (each time the speed goes above the road's limit). A fix
 * more than 10 minutes after the last one ends the trip before it and starts a new one. flush
 * ends the trip and, when it covered any distance and was not driven on a simulated route, logs it
 * as a "trip_summary" event of the current user (TripEventSync); reset forgets the last fix, so the
 * next one starts a new measuring chain.
 */
public final class TripTracker {
    private static final long TRIP_GAP_MS = 10L * 60L * 1000L;
    private static final float HARSH_CHANGE_MS2 = 3.0f;

    public final Function0 userIdSource;
    public final Function0 simulationSource;
    public final ContextHolder eventContext;

    private String tripId;
    private long startTime;
    private long lastTime = -1L;
    private float lastSpeed;
    private double distanceMeters;
    private float maxSpeed;
    private double speedSum;
    private int samples;
    private int harshBrakes;
    private int harshAccels;
    private int speedingEvents;
    private boolean speeding;

    public TripTracker(Function0 userIdSource, Function0 simulationSource, ContextHolder eventContext) {
        this.userIdSource = userIdSource;
        this.simulationSource = simulationSource;
        this.eventContext = eventContext;
    }

    /**
     * Adds one fix: its time, speed (m/s), the distance (m) from the previous fix, its position,
     * and the road's speed limit (m/s), road name and trip id when a fresh road snapshot has them.
     */
    public final synchronized void record(long timestamp, float speed, float distance, double latitude, double longitude,
                                          Float speedLimit, String roadName, String roadTripId) {
        if (this.samples > 0 && this.lastTime >= 0L && timestamp - this.lastTime > TRIP_GAP_MS) {
            flush();
        }
        if (this.samples == 0) {
            this.tripId = roadTripId != null ? roadTripId : UUID.randomUUID().toString();
            this.startTime = timestamp;
            // The first fix starts the trip: the way from the last trip's last fix is not driven in it.
            distance = 0.0f;
        }
        if (this.lastTime >= 0L && timestamp > this.lastTime) {
            float seconds = (timestamp - this.lastTime) / 1000.0f;
            float change = (speed - this.lastSpeed) / seconds;
            if (change < -HARSH_CHANGE_MS2) {
                this.harshBrakes++;
            } else if (change > HARSH_CHANGE_MS2) {
                this.harshAccels++;
            }
        }
        boolean over = speedLimit != null && speed > speedLimit.floatValue();
        if (over && !this.speeding) {
            this.speedingEvents++;
        }
        this.speeding = over;
        this.distanceMeters += distance;
        this.maxSpeed = Math.max(this.maxSpeed, speed);
        this.speedSum += speed;
        this.samples++;
        this.lastTime = timestamp;
        this.lastSpeed = speed;
    }

    /** Forgets the last fix, so no speed change or gap is measured against it. */
    public final synchronized void reset() {
        this.lastTime = -1L;
        this.lastSpeed = 0.0f;
        this.speeding = false;
    }

    /** Ends the current trip, logging it when it moved and was driven for real. */
    public final synchronized void flush() {
        boolean simulated = Boolean.TRUE.equals(this.simulationSource.invoke());
        if (this.samples > 0 && this.distanceMeters > 0.0 && !simulated) {
            long endTime = this.lastTime >= 0L ? this.lastTime : System.currentTimeMillis();
            Integer userId = (Integer) this.userIdSource.invoke();
            // Speeds are kept in m/s and reported in km/h.
            TripSummary trip = new TripSummary(this.tripId, this.startTime, endTime, this.distanceMeters / 1000.0,
                    Math.round((float) (this.speedSum / this.samples) * 3.6f), Math.round(this.maxSpeed * 3.6f), userId,
                    (int) ((endTime - this.startTime) / 1000L), this.harshBrakes, this.harshAccels, null, null, null, null,
                    this.speedingEvents);
            Map payload = TripEventSync.INSTANCE.buildTripPayload(trip);
            TripEventSync.logAnalyticsEvent(this.eventContext.context, true, userId, "trip_summary", endTime, payload);
        }
        this.tripId = null;
        this.samples = 0;
        this.distanceMeters = 0.0;
        this.maxSpeed = 0.0f;
        this.speedSum = 0.0;
        this.harshBrakes = 0;
        this.harshAccels = 0;
        this.speedingEvents = 0;
        this.speeding = false;
    }
}

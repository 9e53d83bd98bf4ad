package unnamed;

/**
 * One road snapshot: when it was taken, the speed limit in km/h, the road and area names and the
 * trip it belongs to. Any of them may be unknown (null).
 */
public final class RoadSnapshot {
    public final long timestampMillis;
    public final Integer speedKmh;
    public final String roadName;
    public final String areaName;
    public final String tripId;

    public RoadSnapshot(long timestampMillis, Integer speedKmh, String roadName, String areaName, String tripId) {
        this.timestampMillis = timestampMillis;
        this.speedKmh = speedKmh;
        this.roadName = roadName;
        this.areaName = areaName;
        this.tripId = tripId;
    }
}

package unnamed;

/**
 * Camera zoom for the map that follows the car: zoomed out with speed, zoomed in near the next
 * manoeuvre, and eased towards that target a little on each call (as BearingCalculator eases the
 * tilt), so the camera does not jump.
 */
public final class FollowCameraZoom {
    public float zoom = 17.0f;

    /** Target zoom for a speed in km/h: 18 when crawling down to 15.5 above 100 km/h. */
    public static float getBaseZoom(float speedKmh) {
        return speedKmh < 20.0f ? 18.0f : speedKmh < 40.0f ? 17.5f : speedKmh < 60.0f ? 17.0f
                : speedKmh < 80.0f ? 16.5f : speedKmh < 100.0f ? 16.0f : 15.5f;
    }

    /**
     * Eases the zoom towards the target for this speed; within 200 m of the manoeuvre the target
     * is at least 18, so the turn is shown close up.
     */
    public final float computeZoom(float distanceToManeuver, float speedKmh) {
        float target = getBaseZoom(speedKmh);
        if (distanceToManeuver < 200.0f && target < 18.0f) {
            target = 18.0f;
        }
        if (Math.abs(target - this.zoom) < 0.05f) {
            return this.zoom;
        }
        this.zoom = (this.zoom * 0.88f) + (target * 0.12f);
        return this.zoom;
    }
}

/*
 * Picks a display angle from the current speed and the time left before a maneuver, then eases the
 * stored angle toward that target so repeated calls change it gradually; smoothedAngle is the only
 * state and carries over between calls.
 */
package unnamed;

public final class BearingCalculator {
    public float smoothedAngle = 45.0f;

    public static float getBaseAngle(float speedKmh) {
        // Steps up from 25 below 5 km/h to 68 at 100 km/h and above; e.g. 50 km/h falls in the
        // under-60 band and gives 52.
        return speedKmh < 5.0f ? 25.0f : speedKmh < 20.0f ? 35.0f : speedKmh < 40.0f ? 45.0f : speedKmh < 60.0f ? 52.0f : speedKmh < 80.0f ? 58.0f : speedKmh < 100.0f ? 63.0f : 68.0f;
    }

    public final float computeAngle(float distanceToManeuver, float speedKmh, boolean z3) {
        float secondsToManeuver;
        float baseAngle;
        float baseAngle2;
        if (speedKmh <= 0.5f) {
            secondsToManeuver = Float.MAX_VALUE;
        } else {
            // Divides by 3.6 to turn km/h into m/s; e.g. 200 m at 72 km/h (20 m/s) gives 10
            // seconds, which lands in the blend band with blend 0, giving 50.
            secondsToManeuver = distanceToManeuver / (speedKmh / 3.6f);
        }
        float baseAngle3 = getBaseAngle(speedKmh);
        if (secondsToManeuver < 5.0f) {
            baseAngle2 = 30.0f;
        } else if (secondsToManeuver < 10.0f) {
            baseAngle2 = 40.0f;
        } else if (secondsToManeuver < 20.0f) {
            baseAngle2 = 50.0f;
        } else {
            baseAngle2 = getBaseAngle(speedKmh);
        }
        if (secondsToManeuver < 10.0f) {
            baseAngle = baseAngle2;
        } else if (secondsToManeuver < 20.0f) {
            // At 15 seconds the blend is 0.5, giving the midpoint of the time-based and
            // speed-based angles.
            float blend = (secondsToManeuver - 10.0f) / 10.0f;
            baseAngle = (baseAngle3 * blend) + ((1.0f - blend) * baseAngle2);
        } else {
            baseAngle = baseAngle3;
        }
        if (z3) {
            baseAngle += 5.0f;
            if (baseAngle > 70.0f) {
                baseAngle = 70.0f;
            }
        }
        // Moves under 2 degrees are ignored to avoid jitter; larger ones shift the stored angle
        // 12% of the way toward the target.
        if (Math.abs(baseAngle - this.smoothedAngle) < 2.0f) {
            return this.smoothedAngle;
        }
        float smoothed = (this.smoothedAngle * 0.88f) + (baseAngle * 0.12f);
        this.smoothedAngle = smoothed;
        return smoothed;
    }
}

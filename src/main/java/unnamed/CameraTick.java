/*
 * Immutable value holding one camera update: a map position, a bearing plus a flag saying whether
 * the bearing applies, a speed in km/h and a distance to the next maneuver. Equality, hashing and
 * text all use exactly these five fields.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public final class CameraTick {
    public final LatLng location;
    public final float bearing;
    public final float speedKmh;
    public final boolean hasBearing;
    public final float distanceToManeuver;

    public CameraTick(LatLng location, float bearing, float speedKmh, boolean hasBearing, float distanceToManeuver) {
        this.location = location;
        this.bearing = bearing;
        this.speedKmh = speedKmh;
        this.hasBearing = hasBearing;
        this.distanceToManeuver = distanceToManeuver;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CameraTick)) {
            return false;
        }
        CameraTick other = (CameraTick) o;
        // Intrinsics.areEqual compares the locations with null allowed. The float fields use
        // Float.compare, so NaN equals NaN while 0.0f and -0.0f differ, which matches the
        // bit-based hashCode.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.location, other.location)) {
            return false;
        }
        if (Float.compare(this.bearing, other.bearing) != 0) {
            return false;
        }
        if (Float.compare(this.speedKmh, other.speedKmh) != 0) {
            return false;
        }
        if (this.hasBearing != other.hasBearing) {
            return false;
        }
        return Float.compare(this.distanceToManeuver, other.distanceToManeuver) == 0;
    }

    @Override
    public final int hashCode() {
        int result = this.location.hashCode() * 31;
        int withBearing = (Float.hashCode(this.bearing) + result) * 31;
        // This is the usual 31-multiplier fold in field order; the boolean adds 1231 for true and
        // 1237 for false, the same values Boolean.hashCode uses.
        int withSpeed = ((Float.hashCode(this.speedKmh) + withBearing) * 31 + (this.hasBearing ? 1231 : 1237)) * 31;
        return Float.floatToIntBits(this.distanceToManeuver) + withSpeed;
    }

    @Override
    public final String toString() {
        return "CameraTick(location=" + this.location + ", bearing=" + this.bearing + ", speedKmh=" + this.speedKmh + "" + this.hasBearing + ", distanceToManeuver=" + this.distanceToManeuver + ")";
    }
}

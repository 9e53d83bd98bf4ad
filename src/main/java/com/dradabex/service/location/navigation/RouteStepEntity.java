/*
 * Describes one step of a route leg: its distance and duration as text and int, its start and end
 * locations, an instructions string, its own LatLng point list and a ManeuverType. The constructor
 * taking a mask and a DefaultConstructorMarker only chooses the maneuver and forwards everything
 * to the nine-argument constructor, which assigns each value as given. Unlike SavedEntity and
 * TrafficEntity there is no sanitized step, so a null maneuver is never repaired here.
 */
package com.dradabex.service.location.navigation;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RouteStepEntity implements Serializable {

    public static final int $stable = 8;

    private String distance;
    /**
     * The -1 starting values never survive construction, because both constructors end in the
     * nine-argument one, which overwrites distanceValue and durationValue.
     */
    private int distanceValue = -1;
    private String duration;
    private int durationValue = -1;
    private LatLng endLocation;
    private LatLng startLocation;
    private String instructions;
    private List<LatLng> points;
    /**
     * Can hold null, either from a constructor argument or from setManeuver, so code reading it
     * cannot count on ManeuverType.none as a fallback.
     */
    private ManeuverType maneuver;

    /**
     * The ManeuverType.none assignment is immediately replaced by the argument, so a null maneuver
     * passed here stays null.
     */
    public RouteStepEntity(String distance, int distanceValue, String duration, int durationValue, LatLng endLocation, LatLng startLocation, String instructions, List<LatLng> points, ManeuverType maneuver) {
        super();
        this.maneuver = ManeuverType.none;
        this.distance = distance;
        this.distanceValue = distanceValue;
        this.duration = duration;
        this.durationValue = durationValue;
        this.endLocation = endLocation;
        this.startLocation = startLocation;
        this.instructions = instructions;
        this.points = points;
        this.maneuver = maneuver;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final int getDistanceValue() {
        return this.distanceValue;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final int getDurationValue() {
        return this.durationValue;
    }

    public final LatLng getEndLocation() {
        return this.endLocation;
    }

    public final String getInstructions() {
        return this.instructions;
    }

    public final ManeuverType getManeuver() {
        return this.maneuver;
    }

    /**
     * Returns the stored list without copying, so callers share it with this step.
     */
    public final List<LatLng> getPoints() {
        return this.points;
    }

    public final LatLng getStartLocation() {
        return this.startLocation;
    }

    public final void setDistance(String distance) {
        this.distance = distance;
    }

    public final void setDistanceValue(int distanceValue) {
        this.distanceValue = distanceValue;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final void setDurationValue(int durationValue) {
        this.durationValue = durationValue;
    }

    public final void setEndLocation(LatLng endLocation) {
        this.endLocation = endLocation;
    }

    public final void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public final void setManeuver(ManeuverType maneuver) {
        this.maneuver = maneuver;
    }

    public final void setPoints(List<LatLng> points) {
        this.points = points;
    }

    public final void setStartLocation(LatLng startLocation) {
        this.startLocation = startLocation;
    }

    // Default-arguments constructor: bit 0x100 of the mask selects the default maneuver
    public RouteStepEntity(String distance, int distanceValue, String duration, int durationValue, LatLng endLocation, LatLng startLocation, String instructions, List points, ManeuverType maneuver, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 256 is tested. With mask 256 the maneuver becomes ManeuverType.none whatever
        // was passed, and with mask 0 the given maneuver, null included, is kept; other bits and
        // the marker are ignored.
        this(distance, distanceValue, duration, durationValue, endLocation, startLocation, instructions, points,
                (defaultsMask & 256) != 0 ? ManeuverType.none : maneuver);
    }
}

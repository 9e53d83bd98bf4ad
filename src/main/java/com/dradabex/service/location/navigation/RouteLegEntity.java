/*
 * Describes one leg of a route from startAddress and startLocation to endAddress and endLocation,
 * together with the RouteStepEntity steps inside it. Distance, duration and traffic-aware duration
 * are each kept twice, as a String and as an int, and the two halves are set independently, so
 * nothing here keeps them in agreement. The constructor assigns all eleven arguments unchanged,
 * and every field has a getter and a setter.
 */
package com.dradabex.service.location.navigation;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;

public final class RouteLegEntity implements Serializable {

    public static final int $stable = 8;

    private String distance;
    /**
     * Unlike the step class, these int fields get no -1 initializer, so a leg always holds
     * whatever number the caller passed, zero included.
     */
    private int distanceValue;
    private String duration;
    private int durationValue;
    /**
     * Kept apart from duration so a leg can carry both a plain and a traffic-aware time; neither
     * is derived from the other.
     */
    private String durationInTraffic;
    private int durationInTrafficValue;
    private String endAddress;
    private LatLng endLocation;
    private String startAddress;
    private LatLng startLocation;
    private ArrayList<RouteStepEntity> listOfSteps;

    /**
     * No argument is checked, so null addresses, locations or step lists are accepted and only
     * surface when a reader uses them.
     */
    public RouteLegEntity(String distance, int distanceValue, String duration, int durationValue, String durationInTraffic, int durationInTrafficValue, String endAddress, LatLng endLocation, String startAddress, LatLng startLocation, ArrayList<RouteStepEntity> listOfSteps) {
        super();
        this.distance = distance;
        this.distanceValue = distanceValue;
        this.duration = duration;
        this.durationValue = durationValue;
        this.durationInTraffic = durationInTraffic;
        this.durationInTrafficValue = durationInTrafficValue;
        this.endAddress = endAddress;
        this.endLocation = endLocation;
        this.startAddress = startAddress;
        this.startLocation = startLocation;
        this.listOfSteps = listOfSteps;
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

    public final String getDurationInTraffic() {
        return this.durationInTraffic;
    }

    public final int getDurationInTrafficValue() {
        return this.durationInTrafficValue;
    }

    public final int getDurationValue() {
        return this.durationValue;
    }

    public final String getEndAddress() {
        return this.endAddress;
    }

    public final LatLng getEndLocation() {
        return this.endLocation;
    }

    /**
     * Returns the stored list itself, so adding or removing steps through it changes this leg.
     */
    public final ArrayList<RouteStepEntity> getListOfSteps() {
        return this.listOfSteps;
    }

    public final String getStartAddress() {
        return this.startAddress;
    }

    public final LatLng getStartLocation() {
        return this.startLocation;
    }

    /**
     * Each setter replaces a single field, and they may be called in any order, including with
     * null.
     */
    public final void setDistance(String distance) {
        this.distance = distance;
    }

    public final void setDistanceValue(int distanceValue) {
        this.distanceValue = distanceValue;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final void setDurationInTraffic(String durationInTraffic) {
        this.durationInTraffic = durationInTraffic;
    }

    public final void setDurationInTrafficValue(int durationInTrafficValue) {
        this.durationInTrafficValue = durationInTrafficValue;
    }

    public final void setDurationValue(int durationValue) {
        this.durationValue = durationValue;
    }

    public final void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public final void setEndLocation(LatLng endLocation) {
        this.endLocation = endLocation;
    }

    public final void setListOfSteps(ArrayList<RouteStepEntity> listOfSteps) {
        this.listOfSteps = listOfSteps;
    }

    public final void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public final void setStartLocation(LatLng startLocation) {
        this.startLocation = startLocation;
    }
}

package com.dradabex.service.location.navigation;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class RouteEntity implements Serializable {

    public static final int $stable = 8;

    private String copyrights;

    private List<LatLng> points;

    /**
     * Typed as ArrayList rather than List, so only ArrayList instances can be passed to the
     * constructor or setListOfLegs.
     */
    private ArrayList<RouteLegEntity> listOfLegs;

    public RouteEntity(String copyrights, List<LatLng> points, ArrayList<RouteLegEntity> listOfLegs) {
        super();
        this.copyrights = copyrights;
        this.points = points;
        this.listOfLegs = listOfLegs;
    }

    public final String getCopyrights() {
        return this.copyrights;
    }

    public final ArrayList<RouteLegEntity> getListOfLegs() {
        return this.listOfLegs;
    }

    public final List<LatLng> getPoints() {
        return this.points;
    }

    public final void setCopyrights(String copyrights) {
        this.copyrights = copyrights;
    }

    public final void setListOfLegs(ArrayList<RouteLegEntity> listOfLegs) {
        this.listOfLegs = listOfLegs;
    }

    public final void setPoints(List<LatLng> points) {
        this.points = points;
    }
}

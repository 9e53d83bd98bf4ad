/*
 * Pairs a list of routes with the time they were requested, and can be serialized as a whole.
 */
package com.dradabex.service.location.navigation;

import java.io.Serializable;
import java.util.ArrayList;

public final class DirectionEntity implements Serializable {
    public static final int $stable = 8;

    private ArrayList<RouteEntity> listOfRoutes;
    private long requestTime;

    public DirectionEntity(long requestTime, ArrayList<RouteEntity> listOfRoutes) {
        // The constructor rejects a null list, but setListOfRoutes does not check.
        listOfRoutes.getClass();
        this.requestTime = requestTime;
        // The list is stored as given rather than copied, so a caller changing it later also
        // changes this entity.
        this.listOfRoutes = listOfRoutes;
    }

    public final ArrayList<RouteEntity> getListOfRoutes() {
        return this.listOfRoutes;
    }

    public final long getRequestTime() {
        return this.requestTime;
    }

    public final void setListOfRoutes(ArrayList<RouteEntity> listOfRoutes) {
        this.listOfRoutes = listOfRoutes;
    }

    public final void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }
}

/*
 * Records one saved place: a time value, title, id, SavedType, home and work flags, a PoiType, a
 * detail string and a LatLng. Only the title, detail, location and time have setters; the id,
 * type, flags and PoiType are fixed at construction, except that sanitized() can replace a null
 * PoiType with PoiType.NONE in place. The mask constructor fills defaults for the last five
 * parameters before forwarding to the main constructor.
 */
package com.dradabex.service.location.navigation;

import com.dradabex.extension.json.GsonModel;
import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SavedEntity implements Serializable, GsonModel<SavedEntity> {

    public static final int $stable = 8;

    private long sysTime;
    private String placeTitle;
    private String placeId;
    private SavedType placeType;
    private boolean isHome;
    private boolean isWork;
    private PoiType poiType;
    private String placeDetail;
    private LatLng placeLocation;

    public SavedEntity(long sysTime, String placeTitle, String placeId, SavedType placeType, boolean isHome, boolean isWork, PoiType poiType, String placeDetail, LatLng placeLocation) {
        super();
        // Both starting values are overwritten a few lines later by the arguments, so a null
        // poiType argument leaves the field null until sanitized() runs.
        this.sysTime = -1L;
        this.poiType = PoiType.NONE;
        this.sysTime = sysTime;
        this.placeTitle = placeTitle;
        this.placeId = placeId;
        this.placeType = placeType;
        this.isHome = isHome;
        this.isWork = isWork;
        this.poiType = poiType;
        this.placeDetail = placeDetail;
        this.placeLocation = placeLocation;
    }

    public final boolean getGetIsHome() {
        return this.isHome;
    }

    public final boolean getGetIsWork() {
        return this.isWork;
    }

    public final String getGetPlaceDetail() {
        return this.placeDetail;
    }

    public final String getGetPlaceId() {
        return this.placeId;
    }

    public final LatLng getGetPlaceLocation() {
        return this.placeLocation;
    }

    public final String getGetPlaceTitle() {
        return this.placeTitle;
    }

    public final SavedType getGetPlaceType() {
        return this.placeType;
    }

    public final PoiType getGetPoiType() {
        return this.poiType;
    }

    public final long getGetSysTime() {
        return this.sysTime;
    }

    @Override
    public SavedEntity sanitized() {
        // Mutates this object and returns it, so the call can be chained on a freshly read
        // instance; a non-null poiType is left untouched.
        if (this.poiType == null) {
            this.poiType = PoiType.NONE;
        }
        return this;
    }

    public final void setPlaceDetail(String placeDetail) {
        this.placeDetail = placeDetail;
    }

    public final void setPlaceLocation(LatLng placeLocation) {
        this.placeLocation = placeLocation;
    }

    public final void setPlaceTitle(String placeTitle) {
        this.placeTitle = placeTitle;
    }

    public final void setTime(long sysTime) {
        this.sysTime = sysTime;
    }

    // Default-arguments constructor: mask bits select defaults for the trailing parameters
    public SavedEntity(long sysTime, String placeTitle, String placeId, SavedType placeType, boolean isHome, boolean isWork, PoiType poiType, String placeDetail, LatLng placeLocation, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits 16, 32, 64, 128 and 256 default isHome, isWork, poiType, placeDetail and
        // placeLocation in that order. For example, mask 80 (16 plus 64) gives isHome false and
        // poiType NONE while the rest pass through. The first four arguments have no bit and
        // always pass through.
        this(sysTime, placeTitle, placeId, placeType,
                (defaultsMask & 16) != 0 ? false : isHome,
                (defaultsMask & 32) != 0 ? false : isWork,
                (defaultsMask & 64) != 0 ? PoiType.NONE : poiType,
                (defaultsMask & 128) != 0 ? null : placeDetail,
                (defaultsMask & 256) != 0 ? null : placeLocation);
    }
}

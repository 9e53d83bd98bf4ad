/*
 * A mutable, serializable place used for navigation: an id, a title, a PoiType, optional
 * coordinates and home and work flags. Every constructor ends in the seven-argument one, which
 * requires a non-null type, and the type setter enforces the same rule. sanitized puts
 * PoiType.NONE back when deserialized data left the type null. The other fields may be null or
 * changed freely through their setters.
 */
package com.dradabex.service.location.navigation;

import com.dradabex.extension.json.GsonModel;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DestinationEntity implements Serializable, GsonModel<DestinationEntity> {
    public static final int $stable = 8;

    private String placeId;

    private String placeTitle;

    /**
     * Kept non-null by the constructors and setPlaceType; only JSON read by Gson can leave it
     * null, which sanitized repairs.
     */
    private PoiType placeType;
    private boolean isHome;

    /**
     * Boxed Double, so a missing coordinate is null rather than 0.0, which is a real latitude and
     * longitude.
     */
    private Double latitude;

    private Double longitude;
    private boolean isWork;

    public DestinationEntity() {
        // Mask 127 sets bits 1 through 64, so all seven arguments take their defaults: null id,
        // title and coordinates, PoiType.NONE, and both flags false.
        this(null, null, null, null, null, false, false, 127, null);
    }

    public /* synthetic */ DestinationEntity(String placeId, String placeTitle, PoiType placeType, Double latitude, Double longitude, boolean isHome, boolean isWork, int mask, DefaultConstructorMarker defaultArgsMarker) {
        // Each bit picks one argument's default, in parameter order; for example mask 12 (bits 4
        // and 8) keeps the given id and title, sets the type to NONE and the latitude to null, and
        // keeps the given longitude.
        this((mask & 1) != 0 ? null : placeId, (mask & 2) != 0 ? null : placeTitle, (mask & 4) != 0 ? PoiType.NONE : placeType, (mask & 8) != 0 ? null : latitude, (mask & 16) != 0 ? null : longitude, (mask & 32) != 0 ? false : isHome, (mask & 64) != 0 ? false : isWork);
    }

    // The Kotlin callers' default-argument forms: both flags false, and no type or coordinates
    // when only the id and title are given.
    public DestinationEntity(String placeId, String placeTitle, PoiType placeType, Double latitude, Double longitude) {
        this(placeId, placeTitle, placeType, latitude, longitude, false, false);
    }

    public DestinationEntity(String placeId, String placeTitle) {
        this(placeId, placeTitle, PoiType.NONE, null, null, false, false);
    }

    public DestinationEntity(String placeId, String placeTitle, PoiType placeType, Double latitude, Double longitude, boolean isHome, boolean isWork) {
        // Throws NullPointerException on a null type, so code that only uses constructors never
        // sees a null placeType.
        placeType.getClass();
        this.placeId = placeId;
        this.placeTitle = placeTitle;
        this.placeType = placeType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isHome = isHome;
        this.isWork = isWork;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final String getPlaceId() {
        return this.placeId;
    }

    public final String getPlaceTitle() {
        return this.placeTitle;
    }

    public final PoiType getPlaceType() {
        return this.placeType;
    }

    public final boolean isHome() {
        return this.isHome;
    }

    public final boolean isWork() {
        return this.isWork;
    }

    @Override
    public DestinationEntity sanitized() {
        // A null type becomes PoiType.NONE; the object is changed in place and returned so calls
        // can be chained.
        if (this.placeType == null) {
            this.placeType = PoiType.NONE;
        }
        return this;
    }

    public final void setHome(boolean isHome) {
        this.isHome = isHome;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public final void setPlaceTitle(String placeTitle) {
        this.placeTitle = placeTitle;
    }

    public final void setPlaceType(PoiType poiType) {
        // Rejects null the same way the constructor does, keeping placeType non-null.
        poiType.getClass();
        this.placeType = poiType;
    }

    public final void setWork(boolean isWork) {
        this.isWork = isWork;
    }
}

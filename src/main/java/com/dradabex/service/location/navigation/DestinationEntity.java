package com.dradabex.service.location.navigation;

import com.dradabex.extension.json.GsonModel;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Destination record; only placeType is required non-null, coordinates and ids may be absent.
 */
public final class DestinationEntity implements Serializable, GsonModel<DestinationEntity> {
    public static final int $stable = 8;

    private String placeId;

    private String placeTitle;

    private PoiType placeType;
    private boolean isHome;

    private Double latitude;

    private Double longitude;
    private boolean isWork;

    public DestinationEntity() {
        // Mask 127 sets all seven default bits, giving null ids and coordinates, PoiType.NONE and
        // both flags false.
        this(null, null, null, null, null, false, false, 127, null);
    }

    public /* synthetic */ DestinationEntity(String str, String str2, PoiType poiType, Double d, Double d2, boolean z, boolean z2, int i, DefaultConstructorMarker defaultArgsMarker) {
        // Each bit of the mask picks the default for one argument in order, bit 1 for placeId up
        // to bit 64 for isWork.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? PoiType.NONE : poiType, (i & 8) != 0 ? null : d, (i & 16) != 0 ? null : d2, (i & 32) != 0 ? false : z, (i & 64) != 0 ? false : z2);
    }

    // The Kotlin callers' default-argument forms: both flags false, and no type or coordinates
    // when only the id and title are given.
    public DestinationEntity(String str, String str2, PoiType poiType, Double d, Double d2) {
        this(str, str2, poiType, d, d2, false, false);
    }

    public DestinationEntity(String str, String str2) {
        this(str, str2, PoiType.NONE, null, null, false, false);
    }

    public DestinationEntity(String str, String str2, PoiType poiType, Double d, Double d2, boolean z, boolean z2) {
        // A null type throws here; callers wanting no type pass PoiType.NONE.
        poiType.getClass();
        this.placeId = str;
        this.placeTitle = str2;
        this.placeType = poiType;
        this.latitude = d;
        this.longitude = d2;
        this.isHome = z;
        this.isWork = z2;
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
        if (this.placeType == null) {
            this.placeType = PoiType.NONE;
        }
        return this;
    }

    public final void setHome(boolean z) {
        this.isHome = z;
    }

    public final void setLatitude(Double d) {
        this.latitude = d;
    }

    public final void setLongitude(Double d) {
        this.longitude = d;
    }

    public final void setPlaceId(String str) {
        this.placeId = str;
    }

    public final void setPlaceTitle(String str) {
        this.placeTitle = str;
    }

    public final void setPlaceType(PoiType poiType) {
        poiType.getClass();
        this.placeType = poiType;
    }

    public final void setWork(boolean z) {
        this.isWork = z;
    }
}

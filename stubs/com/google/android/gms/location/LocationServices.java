package com.google.android.gms.location;

import android.content.Context;

/** STAND-IN for Play services' LocationServices: only the fused client the app asks for. */
public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}

/*
 * Abstract base for map place lookups. Subclasses implement the five connectToApiService methods,
 * each returning a String, and the five parseServiceData methods, each taking one. The base class
 * holds a context, optional coordinates, a request URL and an API key, and connect passes the held
 * context and URL to InternetProvider.getRequest, returning its String result. connect uses
 * whatever context and URL are set at the time it is called, so both should be set before it runs.
 */
package com.dradabex.service.location.navigation;

import android.content.Context;
import android.location.Location;

import com.dradabex.provider.InternetProvider;

public abstract class NearbyEntity {
    public static final int $stable = 8;

    private Context context;

    /**
     * Boxed Double, so null means no coordinate has been set.
     */
    private Double latitude;

    private Double longitude;

    /**
     * Starts as an empty string and can never become null, because setUrl rejects null.
     */
    private String url = "";

    private String apiKey = "";

    public abstract String connectToApiServiceDirections(Location location, Context context);

    public abstract String connectToApiServiceNearby(Location location, Context context);

    public abstract String connectToApiServicePlace(Context context);

    public abstract String connectToApiServicePoint(Context context);

    public abstract String connectToApiServiceSearch(Location location, Context context);

    public final String getApiKey() {
        return this.apiKey;
    }

    public final Context getContext() {
        return this.context;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final String getUrl() {
        return this.url;
    }

    public abstract void parseServiceDataDirections(String data);

    public abstract void parseServiceDataNearby(String data);

    public abstract void parseServiceDataPlace(String data);

    public abstract void parseServiceDataPoint(String data);

    public abstract void parseServiceDataSearch(String data);

    public final void setApiKey(String value) {
        // Throws NullPointerException on null, keeping apiKey non-null.
        value.getClass();
        this.apiKey = value;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final void setUrl(String value) {
        value.getClass();
        this.url = value;
    }

    public final String connect() {
        // Reads the fields at call time, so a context that was never set is passed on as null.
        return InternetProvider.INSTANCE.getRequest(this.context, this.url);
    }
}

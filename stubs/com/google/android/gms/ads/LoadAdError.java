package com.google.android.gms.ads;

/** STAND-IN for the Google Mobile Ads SDK (not served here): why an ad did not load. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}

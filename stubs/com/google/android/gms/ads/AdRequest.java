package com.google.android.gms.ads;

/** STAND-IN for the Google Mobile Ads SDK (not served here): an ad request. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

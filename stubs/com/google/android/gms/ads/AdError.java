package com.google.android.gms.ads;

/** STAND-IN for the Google Mobile Ads SDK (not served here): an ad error, code and message. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

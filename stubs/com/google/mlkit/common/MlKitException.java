package com.google.mlkit.common;

/** STAND-IN for ML Kit's MlKitException (ML Kit can't be had here): the one code the stand-ins use. */
public class MlKitException extends Exception {
    /** The service is not available. */
    public static final int UNAVAILABLE = 14;

    public MlKitException(String detailMessage, int errorCode) {
        super(detailMessage);
    }
}

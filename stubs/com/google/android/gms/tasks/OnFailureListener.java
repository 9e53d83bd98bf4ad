package com.google.android.gms.tasks;

/** STAND-IN for Play services' OnFailureListener. */
public interface OnFailureListener {
    void onFailure(Exception e);
}

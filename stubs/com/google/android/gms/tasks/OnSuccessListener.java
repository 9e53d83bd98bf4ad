package com.google.android.gms.tasks;

/** STAND-IN for Play services' OnSuccessListener. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}

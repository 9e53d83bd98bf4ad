package com.google.android.gms.tasks;

/** STAND-IN for Play services' OnCompleteListener: only the member the app calls. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}

package com.google.android.gms.tasks;

/**
 * STAND-IN for Play services' Task, which can't be had here: only the members the app calls. A
 * stand-in task is already complete when it is made (see Tasks), so a listener added to it runs at
 * once, on the caller's thread.
 */
public abstract class Task<TResult> {
    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract boolean isSuccessful();

    public abstract TResult getResult();
}

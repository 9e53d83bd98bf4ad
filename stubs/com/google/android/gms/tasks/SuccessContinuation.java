package com.google.android.gms.tasks;

/** STAND-IN for Play services' SuccessContinuation: the called member only. */
public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}

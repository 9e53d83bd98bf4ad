package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * STAND-IN for Play Integrity's IntegrityManager (not served here): there is no Play service to
 * vouch for the app, so every token request fails.
 */
public class IntegrityManager {
    public Task<Object> requestIntegrityToken(IntegrityTokenRequest request) {
        return Tasks.forException(new IllegalStateException("Play Integrity is not available"));
    }
}

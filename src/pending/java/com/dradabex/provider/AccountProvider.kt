package com.dradabex.provider

import android.content.Context

/**
 * PLACEHOLDER, not the program's class: the real AccountProvider (src/main/java) is not yet in the
 * build (it needs the account adapters and dialogs and the credentials stand-in). Only the two
 * members OnboardingProfileFragment calls are here, so that it compiles; Google sign-in can't be
 * had, so sign-in always fails. Delete this file when the real AccountProvider is in the build.
 */
object AccountProvider {

    data class GoogleSignInResult(
        val success: Boolean,
        val displayName: String? = null,
        val email: String? = null,
        val base64Photo: String? = null,
        val errorType: String? = null,
        val errorMessage: String? = null
    )

    fun createDefaultGoogleAccount(
        context: Context,
        googleDisplayName: String,
        googleEmail: String,
        base64Photo: String? = null
    ) {
        throw UnsupportedOperationException("AccountProvider is not in the build yet")
    }

    suspend fun signInWithGoogle(context: Context, webClientId: String): GoogleSignInResult =
        GoogleSignInResult(success = false, errorType = "unavailable", errorMessage = "Google sign-in is not available")
}

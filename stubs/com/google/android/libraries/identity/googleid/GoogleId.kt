// Stand-in: Google Identity (Play services) is not served here. Only the members the app calls.
package com.google.android.libraries.identity.googleid

import android.net.Uri
import android.os.Bundle
import androidx.credentials.Credential
import androidx.credentials.CredentialOption

class GetGoogleIdOption private constructor(requestData: Bundle) :
    CredentialOption(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, requestData) {
    class Builder {
        private val data = Bundle()
        fun setFilterByAuthorizedAccounts(filterByAuthorizedAccounts: Boolean): Builder {
            data.putBoolean("filterByAuthorizedAccounts", filterByAuthorizedAccounts)
            return this
        }
        fun setServerClientId(serverClientId: String): Builder {
            data.putString("serverClientId", serverClientId)
            return this
        }
        fun build(): GetGoogleIdOption = GetGoogleIdOption(data)
    }
}

class GoogleIdTokenCredential private constructor(
    val id: String,
    val idToken: String,
    val displayName: String?,
    val profilePictureUri: Uri?,
    data: Bundle
) : Credential(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data) {
    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL =
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"

        @JvmStatic
        fun createFrom(data: Bundle): GoogleIdTokenCredential {
            val id = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
                ?: throw IllegalArgumentException("No id in the credential data")
            val token = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN") ?: ""
            val name = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
            val picture = data.getParcelable<Uri>("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI")
            return GoogleIdTokenCredential(id, token, name, picture, data)
        }
    }
}

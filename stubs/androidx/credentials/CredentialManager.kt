// Stand-in: androidx.credentials needs Google Play services for its providers and is not served
// here. Only the members the app calls; no credential provider is present, so every request is
// answered with "no credential".
package androidx.credentials

import android.content.Context
import android.os.Bundle
import androidx.credentials.exceptions.NoCredentialException

open class CredentialOption(val type: String, val requestData: Bundle)

open class Credential(val type: String, val data: Bundle)

class GetCredentialResponse(val credential: Credential)

class GetCredentialRequest private constructor(val credentialOptions: List<CredentialOption>) {
    class Builder {
        private val options = ArrayList<CredentialOption>()
        fun addCredentialOption(credentialOption: CredentialOption): Builder {
            options.add(credentialOption)
            return this
        }
        fun build(): GetCredentialRequest = GetCredentialRequest(options.toList())
    }
}

interface CredentialManager {
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    companion object {
        @JvmStatic
        fun create(context: Context): CredentialManager = object : CredentialManager {
            override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
                throw NoCredentialException("No credentials available")
            }
        }
    }
}

/*
 * Checks a token, sent under the x-auth-token header name, against one fixed shared value. A null
 * token never matches.
 */
package com.dradabex.offlinemaps.security

object OfflineMapsSecurity {
    const val HEADER_NAME = "x-auth-token"

    private const val SHARED_TOKEN = "dev-shared-token"

    fun isValid(token: String?): Boolean {
        return token == SHARED_TOKEN
    }

    fun sharedToken(): String {
        return SHARED_TOKEN
    }
}

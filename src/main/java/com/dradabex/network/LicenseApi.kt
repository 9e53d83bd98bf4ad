package com.dradabex.network

import com.dradabex.dto.LicenseActivationRequest
import com.dradabex.dto.LicenseActivationResponse
import com.dradabex.dto.LicenseHeartbeatRequest
import com.dradabex.dto.LicenseHeartbeatResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit API interface for DradaBex licensing server.
 *
 * This provides access to:
 * - License activation
 * - Heartbeat/validation
 *
 * NOTE: All endpoints use relative paths (no leading slash) so that they
 * resolve below the configured base URL.
 */
interface LicenseApi {

    /**
     * Activates a license key.
     *
     * @param request License activation request
     * @return Activation response
     */
    @POST("api/v1/license/activate.php")
    suspend fun activateLicense(
        @Body request: LicenseActivationRequest
    ): Response<LicenseActivationResponse>

    /**
     * Validates a license with the server (heartbeat).
     *
     * @param request Heartbeat request
     * @return Heartbeat response
     */
    @POST("api/v1/license/heartbeat.php")
    suspend fun heartbeat(
        @Body request: LicenseHeartbeatRequest
    ): Response<LicenseHeartbeatResponse>
}

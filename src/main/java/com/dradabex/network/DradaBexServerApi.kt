/*
 * Declares the server's HTTP endpoints for Retrofit. Every method is suspend and returns Response,
 * so non-2xx replies come back as a Response instead of throwing, while connection failures still
 * throw. The leading slash on each path makes it resolve from the host root, dropping any path in
 * the base URL.
 */
package com.dradabex.network

import com.dradabex.dto.PingResponse
import com.dradabex.dto.SharedItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface DradaBexServerApi {
    @GET("/ping")
    suspend fun ping(): Response<PingResponse>

    @GET("/permissions")
    suspend fun getPermissions(): Response<Map<String, Any?>>

    @GET("/items")
    suspend fun getItems(): Response<List<SharedItem>>

    @POST("/items")
    suspend fun sendItem(@Body item: SharedItem): Response<Map<String, Any?>>

    @DELETE("/items/{id}")
    suspend fun deleteItem(@Path("id") itemId: String): Response<Map<String, Any?>>

    // Wildcards are suppressed because Retrofit rejects wildcard parameter types
    @PUT("/items/{id}/status")
    suspend fun updateItemStatus(
        @Path("id") itemId: String,
        @Body statusUpdate: Map<String, @JvmSuppressWildcards Any?>
    ): Response<Map<String, Any?>>

    /**
     * The command is sent as a free-form JSON object built from the map.
     */
    @POST("/remote-command")
    suspend fun executeRemoteCommand(@Body command: Map<String, @JvmSuppressWildcards Any?>): Response<Map<String, Any?>>

    @POST("/register-client")
    suspend fun registerClient(@Body registration: ClientRegistration): Response<Map<String, Any?>>
}

/*
 * Holds a heartbeat body: the JWT token and hardware ID, serialized under snake_case keys.
 */
package com.dradabex.dto

import com.google.gson.annotations.SerializedName

data class LicenseHeartbeatRequest(
    @SerializedName("jwt_token")
    val jwtToken: String,
    
    @SerializedName("hardware_id")
    val hardwareId: String
)

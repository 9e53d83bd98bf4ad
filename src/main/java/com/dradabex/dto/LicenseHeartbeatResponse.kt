package com.dradabex.dto

import com.google.gson.annotations.SerializedName

/**
 * 许可证心跳验证响应：服务端回传的令牌（JWT）及有效期。
 */
data class LicenseHeartbeatResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("jwt_token")
    val jwtToken: String? = null,
    @SerializedName("valid_until")
    val validUntil: String? = null,
    @SerializedName("status")
    val status: String? = null
)

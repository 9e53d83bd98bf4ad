/*
 * Models an activation reply that Gson fills from JSON; every field may be null when absent, and
 * success is true only when status equals "success".
 */
package com.dradabex.dto

import com.google.gson.annotations.SerializedName

data class LicenseActivationResponse(
    @SerializedName("status")
    val status: String? = null,
    
    @SerializedName("token")
    val token: String? = null,
    
    @SerializedName("message")
    val message: String? = null,
    
    @SerializedName("features")
    val features: List<String>? = null,
    
    @SerializedName("partner")
    val partner: String? = null,
    
    @SerializedName("first_activation")
    val firstActivation: Boolean? = null,
    
    @SerializedName("error_code")
    val errorCode: String? = null
) {
    //计算属性
    val success: Boolean
        get() = status == "success"
    
    /**
     * Returns token unchanged, so it is null whenever the reply carried no token.
     */
    val jwtToken: String?
        get() = token
    
    val validUntil: String?
        get() = null
}

/*
 * Holds the four values sent to activate a license; Gson writes each under its snake_case key,
 * such as license_key.
 */
package com.dradabex.dto

import com.google.gson.annotations.SerializedName

data class LicenseActivationRequest(
    @SerializedName("license_key")
    val licenseKey: String,
    
    @SerializedName("hardware_id")
    val hardwareId: String,
    
    @SerializedName("app_flavor")
    val appFlavor: String,
    
    @SerializedName("version")
    val version: String
)

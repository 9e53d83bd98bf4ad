package com.dradabex.dto

/**
 * JWT Token 内部载荷的解析结果
 */
data class LicenseClaims(
    val licenseKey: String,
    val hardwareId: String,
    val packageName: String,
    val issuedAt: Long,
    val expiresAt: Long,
    val validUntil: Long
)

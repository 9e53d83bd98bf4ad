package com.dradabex.dto

/**
 * 许可证验证结果
 */
sealed class LicenseValidationResult {
    // 有效
    object Valid : LicenseValidationResult()
    // 没有许可证
    object NoLicense : LicenseValidationResult()
    // 许可证过期，过期时间戳
    data class Expired(val expiredAt: Long) : LicenseValidationResult()
    //硬件指纹不匹配
    data class HardwareMismatch(val expectedHardwareId: String) : LicenseValidationResult()
    // 被冻结
    data class Suspended(val message: String) : LicenseValidationResult()
    //网络错误(服务器异常)
    data class NetworkError(val message: String) : LicenseValidationResult()
    //其他验证错误
    data class Invalid(val reason: String) : LicenseValidationResult()
}

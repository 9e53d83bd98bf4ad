/*
 * Identifies the running build variant by exact-matching the app's package name against each
 * constant, and exposes per-variant licensing flags, titles and icons. Companion current()
 * resolves the variant once through fromContext and caches it in _current, so later calls reuse
 * that value regardless of the context passed until resetCache() clears it. An unmatched package
 * name throws IllegalStateException.
 */
package com.dradabex.config

import android.content.Context
import com.dradabex.R

/**
 * Represents all build variants of Dradabex Navigation.
 * Uses PackageName matching to determine the current variant.
 */
enum class BuildVariant(
    val packageName: String,
    val displayName: String,
    val requiresLicense: Boolean,
    val isOEM: Boolean
) {

    /**
     * The only constant without a license requirement, so isFree is true for it alone.
     */
    MARKETPLACE(
        packageName = "com.dradabex",
        displayName = "Marketplace",
        requiresLicense = false,
        isOEM = false
    ),

    ENTERPRISE(
        packageName = "com.dradabex.enterprise",
        displayName = "Enterprise",
        requiresLicense = true,
        isOEM = false
    ),

    PROFESSIONAL(
        packageName = "com.dradabex.professional",
        displayName = "Professional",
        requiresLicense = true,
        isOEM = false
    ),

    OEM(
        packageName = "com.dradabex.oem",
        displayName = "OEM",
        requiresLicense = true,
        isOEM = true
    ),

    /**
     * Jaguar is OEM-flagged and reuses the OEM activation title and the OEM title resource rather
     * than having its own.
     */
    JAGUAR(
        packageName = "com.dradabex.jaguar",
        displayName = "Jaguar",
        requiresLicense = true,
        isOEM = true
    );

    // Helper properties for tier classification

    /**
     * Returns true if this variant requires a license (Enterprise/Professional/OEM/Jaguar).
     */
    val isPaid: Boolean
        get() = requiresLicense

    /**
     * Returns true if this variant is free (Marketplace).
     */
    val isFree: Boolean
        get() = !requiresLicense

    // UI configuration methods

    fun getLicenseActivationTitle(): String = when (this) {
        MARKETPLACE -> "License Activation"
        ENTERPRISE -> "Enterprise License Activation"
        PROFESSIONAL -> "Professional License Activation"
        OEM -> "OEM License Activation"
        JAGUAR -> "OEM License Activation"
    }

    fun getPremiumTitleResId(): Int = when (this) {
        MARKETPLACE -> R.string.premium_title
        ENTERPRISE -> R.string.subscription_enterprise_license_title
        PROFESSIONAL -> R.string.subscription_professional_license_title
        OEM -> R.string.subscription_oem_license_title
        JAGUAR -> R.string.subscription_oem_license_title
    }

    /**
     * Only Marketplace gets the crown icon; every licensed variant shares the app logo.
     */
    fun getPremiumIconResId(): Int = when (this) {
        MARKETPLACE -> R.drawable.ic_premium_crown
        ENTERPRISE -> R.drawable.ic_logo
        PROFESSIONAL -> R.drawable.ic_logo
        OEM -> R.drawable.ic_logo
        JAGUAR -> R.drawable.ic_logo
    }

    // Feature flag methods

    fun needsStartupValidation(): Boolean = when (this) {
        // For every current constant this result equals requiresLicense.
        MARKETPLACE -> false
        ENTERPRISE -> true
        PROFESSIONAL -> true
        OEM -> true
        JAGUAR -> true
    }

    // Only the OEM variants support silent activation
    fun supportsSilentActivation(): Boolean = when (this) {
        // The result matches isOEM for each constant.
        MARKETPLACE -> false
        ENTERPRISE -> false
        PROFESSIONAL -> false
        OEM -> true
        JAGUAR -> true
    }

    /**
     * Prints the display name, e.g. JAGUAR prints as "Jaguar".
     */
    override fun toString(): String = displayName

    companion object {
        private var _current: BuildVariant? = null

        fun fromContext(context: Context): BuildVariant {
            val packageName = context.packageName
            // Exact string equality, so a package such as com.dradabex.enterprise.debug matches no
            // constant and throws.
            return values().find { it.packageName == packageName }
                ?: throw IllegalStateException(
                    "Unknown build variant with package: $packageName. " +
                            "Did you add a new variant? Update BuildVariant enum!"
                )
        }

        fun current(context: Context): BuildVariant {
            // Only the first call reads the context; afterwards the cached variant is returned
            // even for a different context.
            if (_current == null) {
                _current = fromContext(context)
            }
            return _current!!
        }

        /**
         * Clearing the cache makes the next current() call resolve again from its context.
         */
        fun resetCache() {
            _current = null
        }
    }
}

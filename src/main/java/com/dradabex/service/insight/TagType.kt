/*
 * Insight tags; NONE is a holder's value before binding.
 */
package com.dradabex.service.insight

enum class TagType {
    NONE,
    NAV,
    MEDIA,
    PHONE,
    APP,
    FOR_YOU,
    RECAP
}

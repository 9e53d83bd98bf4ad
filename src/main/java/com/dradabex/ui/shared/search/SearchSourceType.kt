/*
 * Enumerates four search source kinds: PHONE, MAP, MEDIA and UNKNOWN.
 */
package com.dradabex.ui.shared.search

enum class SearchSourceType {
    PHONE,
    MAP,
    MEDIA,
    UNKNOWN
}

/*
 * Four constants; the trailing comma after the last entry is legal Kotlin and adds no entry.
 */
package com.dradabex.ui.activity.content

enum class GaugeFilter {
    INDICATORS,
    VELOCITY,
    COUNTERS,
    OVERALL,
}

/*
 * Resolves a fraction in the 0 to 1 range by checking the primary setting first, then the
 * fallback, and otherwise returning 1.0; loadAll loads the primary setting, then the fallback.
 */
package unnamed

class FallbackProbability(
    private val primary: NumberSetting,
    private val fallback: NumberSetting,
) {

    fun resolveFraction(): Double {
        val primaryValue = primary.currentValue()?.toDouble()
        // Null values and values outside 0..1 (for example 1.5 or -0.2) are skipped rather than
        // clamped.
        if (primaryValue != null && primaryValue in FRACTION_RANGE) return primaryValue

        val fallbackValue = fallback.currentValue()?.toDouble()
        if (fallbackValue != null && fallbackValue in FRACTION_RANGE) return fallbackValue

        return FRACTION_MAX
    }

    suspend fun loadAll() {
        primary.load()
        fallback.load()
    }

    private companion object {
        const val FRACTION_MIN = 0.0
        const val FRACTION_MAX = 1.0
        val FRACTION_RANGE = FRACTION_MIN..FRACTION_MAX
    }
}

/*
 * Computes a camera tilt angle on each update from speed and the estimated seconds until the next
 * maneuver, then eases the output toward that target. Speed picks a base tilt and time-to-maneuver
 * picks a proximity tilt, and the two are blended over a 10 to 20 second window. The toggle flag
 * then adds a small capped offset, and the value is smoothed against the previous output held in
 * smoothedTilt. Because that state carries over between calls, results depend on earlier calls
 * until reset restores the default.
 */
package com.dradabex.service.location

class TiltCalculator {
    
    /**
     * Previous output, which each call smooths from; reset sets it back to DEFAULT_TILT.
     */
    private var smoothedTilt: Float = DEFAULT_TILT
    
    fun calculateOptimalTilt(
        distanceToManeuver: Float,
        speedKmh: Float,
        isToggleOpen: Boolean,
        isOnRoad: Boolean
    ): Float {
        val timeToManeuverSeconds = calculateTimeToManeuver(distanceToManeuver, speedKmh)
        
        val speedBasedTilt = getSpeedAdaptiveTilt(speedKmh)
        val proximityTilt = getProximityTilt(timeToManeuverSeconds, speedKmh)
        val blendedTilt = blendTiltLevels(speedBasedTilt, proximityTilt, timeToManeuverSeconds)
        
        val toggleAdjustedTilt = applyToggleFactor(blendedTilt, isToggleOpen)
        val smoothed = smoothTiltTransition(toggleAdjustedTilt, smoothedTilt)

        
        smoothedTilt = smoothed

        
        return smoothed
    }
    
    /**
     * Below 10 s the proximity tilt is used alone. From 10 to 20 s it fades linearly into the
     * speed tilt, so 15 s gives an even mix. At 20 s or more only the speed tilt counts.
     */
    private fun blendTiltLevels(baseTilt: Float, proximityTilt: Float, timeToManeuver: Float): Float {
        return if (timeToManeuver < 10f) {
            proximityTilt
        } else if (timeToManeuver < 20f) {
            val blendFactor = (timeToManeuver - 10f) / 10f
            proximityTilt * (1f - blendFactor) + baseTilt * blendFactor
        } else {
            baseTilt
        }
    }
    
    private fun calculateTimeToManeuver(distanceMeters: Float, speedKmh: Float): Float {
        // At or below 0.5 km/h the time is Float.MAX_VALUE, so the blend falls through to the
        // speed tilt.
        if (speedKmh <= 0.5f) return Float.MAX_VALUE
        // Converts km/h to m/s: for example, 200 m at 36 km/h is 10 m/s, which gives 20 s.
        val speedMs = speedKmh / 3.6f
        return distanceMeters / speedMs
    }
    
    private fun getSpeedAdaptiveTilt(speedKmh: Float): Float {
        return when {
            speedKmh < 5f -> TILT_STATIONARY
            speedKmh < 20f -> TILT_RESIDENTIAL
            speedKmh < 40f -> TILT_CITY
            speedKmh < 60f -> TILT_SUBURBAN
            speedKmh < 80f -> TILT_FAST_ROAD
            speedKmh < 100f -> TILT_HIGHWAY
            else -> TILT_HIGH_SPEED
        }
    }
    
    private fun getProximityTilt(timeToManeuverSeconds: Float, speedKmh: Float): Float {
        return when {
            timeToManeuverSeconds < 5f -> TILT_PROXIMITY_CRITICAL
            timeToManeuverSeconds < 10f -> TILT_PROXIMITY_WARNING
            timeToManeuverSeconds < 20f -> TILT_PROXIMITY_PREVIEW
            else -> getSpeedAdaptiveTilt(speedKmh)
        }
    }
    
    private fun applyToggleFactor(tilt: Float, isToggleOpen: Boolean): Float {
        // The cap means the largest base tilt of 68 becomes 70, not 73.
        return if (isToggleOpen) {
            (tilt + TOGGLE_ADJUSTMENT).coerceAtMost(MAX_TILT)
        } else {
            tilt
        }
    }
    
    private fun smoothTiltTransition(targetTilt: Float, currentTilt: Float): Float {
        // Gaps under 2 degrees keep the current tilt, so the output settles within 2 degrees of a
        // steady target rather than reaching it exactly.
        if (kotlin.math.abs(targetTilt - currentTilt) < TILT_CHANGE_THRESHOLD) {
            return currentTilt
        }
        
        // Larger gaps close by 12% per call: for example, 45 moving toward 63 gives 45*0.88 +
        // 63*0.12 = 47.16.
        val smoothedTilt = (currentTilt * (1f - TILT_SMOOTHING_ALPHA)) + 
                           (targetTilt * TILT_SMOOTHING_ALPHA)
        
        return smoothedTilt
    }
    
    fun getCurrentTilt(): Float = smoothedTilt
    
    fun reset() {
        smoothedTilt = DEFAULT_TILT
    }
    
    companion object {
        private const val TILT_HIGHWAY = 63f
        private const val TILT_FAST_ROAD = 58f
        private const val TILT_SUBURBAN = 52f
        private const val TILT_CITY = 45f
        private const val TILT_RESIDENTIAL = 35f
        private const val TILT_STATIONARY = 25f
        private const val TILT_HIGH_SPEED = 68f
        
        private const val TILT_PROXIMITY_PREVIEW = 50f
        private const val TILT_PROXIMITY_WARNING = 40f
        private const val TILT_PROXIMITY_CRITICAL = 30f
        
        private const val DEFAULT_TILT = 45f
        
        private const val TOGGLE_ADJUSTMENT = 5f
        
        private const val TILT_CHANGE_THRESHOLD = 2.0f
        private const val TILT_SMOOTHING_ALPHA = 0.12f
        
        private const val MAX_TILT = 70f
    }
}

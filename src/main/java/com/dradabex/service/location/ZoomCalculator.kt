/*
 * Computes a map zoom level on each update from speed and the estimated seconds until the next
 * maneuver, then eases the output toward it. Faster speeds select lower base zoom values, while an
 * approaching maneuver selects proximity zooms up to 20. The two are blended over a 10 to 20
 * second window, and the result is smoothed against the previous output kept in smoothedZoom.
 * Results therefore depend on earlier calls until reset.
 */
package com.dradabex.service.location

class ZoomCalculator {
    
    private var lastTargetZoom: Float = DEFAULT_ZOOM
    /**
     * Previous output; the next call smooths from this value.
     */
    private var smoothedZoom: Float = DEFAULT_ZOOM
    
    fun calculateOptimalZoom(
        distanceToManeuver: Float,
        speedKmh: Float,
        isOnRoad: Boolean
    ): Float {
        val timeToManeuverSeconds = calculateTimeToManeuver(distanceToManeuver, speedKmh)
        
        val speedBasedZoom = getSpeedAdaptiveZoom(speedKmh)
        val proximityZoom = getProximityZoom(timeToManeuverSeconds, speedKmh)
        val blendedZoom = blendZoomLevels(speedBasedZoom, proximityZoom, timeToManeuverSeconds)
        
        val smoothed = smoothZoomTransition(blendedZoom, smoothedZoom)

        smoothedZoom = smoothed

        
        return smoothed
    }
    
    private fun blendZoomLevels(baseZoom: Float, proximityZoom: Float, timeToManeuver: Float): Float {
        // For example, 200 m at 60 km/h is 12 s, so the factor is 0.2. The preview zoom of 18.5
        // then mixes with the fast-road zoom of 17 as 18.5*0.8 + 17*0.2 = 18.2.
        return if (timeToManeuver < 10f) {
            proximityZoom
        } else if (timeToManeuver < 20f) {
            val blendFactor = (timeToManeuver - 10f) / 10f
            proximityZoom * (1f - blendFactor) + baseZoom * blendFactor
        } else {
            baseZoom
        }
    }
    
    private fun calculateTimeToManeuver(distanceMeters: Float, speedKmh: Float): Float {
        // A stopped or near-stopped vehicle gets Float.MAX_VALUE here, so the blend returns
        // ZOOM_STATIONARY.
        if (speedKmh <= 0.5f) return Float.MAX_VALUE
        
        val speedMs = speedKmh / 3.6f
        return distanceMeters / speedMs
    }
    
    private fun getSpeedAdaptiveZoom(speedKmh: Float): Float {
        return when {
            speedKmh < 5f -> ZOOM_STATIONARY
            speedKmh < 20f -> ZOOM_RESIDENTIAL
            speedKmh < 40f -> ZOOM_CITY
            speedKmh < 60f -> ZOOM_SUBURBAN
            speedKmh < 80f -> ZOOM_FAST_ROAD
            speedKmh < 100f -> ZOOM_HIGHWAY
            else -> ZOOM_HIGH_SPEED
        }
    }
    
    private fun getProximityZoom(timeToManeuverSeconds: Float, speedKmh: Float): Float {
        return when {
            timeToManeuverSeconds < 5f -> ZOOM_PROXIMITY_CRITICAL
            timeToManeuverSeconds < 10f -> ZOOM_PROXIMITY_WARNING
            timeToManeuverSeconds < 20f -> ZOOM_PROXIMITY_PREVIEW
            else -> getSpeedAdaptiveZoom(speedKmh)
        }
    }
    
    private fun smoothZoomTransition(targetZoom: Float, currentZoom: Float): Float {
        // Gaps under 0.2 hold the current zoom, so the output stops within 0.2 of a steady target.
        if (kotlin.math.abs(targetZoom - currentZoom) < ZOOM_CHANGE_THRESHOLD) {
            return currentZoom
        }
        
        // Larger gaps close by 15% per call: for example, 18 moving toward 20 gives 18*0.85 +
        // 20*0.15 = 18.3.
        val smoothedZoom = (currentZoom * (1f - ZOOM_SMOOTHING_ALPHA)) + 
                           (targetZoom * ZOOM_SMOOTHING_ALPHA)
        
        return smoothedZoom
    }
    
    fun getCurrentZoom(): Float = smoothedZoom
    
    /**
     * Restores the starting point so the next call eases from DEFAULT_ZOOM instead of the last
     * output.
     */
    fun reset() {
        smoothedZoom = DEFAULT_ZOOM
        lastTargetZoom = DEFAULT_ZOOM
    }
    
    companion object {
        private const val ZOOM_HIGH_SPEED = 16f
        private const val ZOOM_HIGHWAY = 16.5f
        private const val ZOOM_FAST_ROAD = 17f
        private const val ZOOM_SUBURBAN = 17.5f
        private const val ZOOM_CITY = 18f
        private const val ZOOM_RESIDENTIAL = 18.5f
        private const val ZOOM_STATIONARY = 19f
        
        private const val ZOOM_PROXIMITY_PREVIEW = 18.5f
        private const val ZOOM_PROXIMITY_WARNING = 19f
        private const val ZOOM_PROXIMITY_CRITICAL = 20f
        
        private const val DEFAULT_ZOOM = 18f
        
        private const val ZOOM_CHANGE_THRESHOLD = 0.2f
        private const val ZOOM_SMOOTHING_ALPHA = 0.15f
    }
}

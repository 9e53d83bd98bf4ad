package com.dradabex.service.location

/**
 * Classe especializada para filtrar y suavizar cambios de rumbo (bearing)
 * Implementa diferentes estrategias según el estado del vehículo:
 * 
 * 1. Sin movimiento (velocidad = 0):
 *    - Mantiene el último rumo estable
 *    - Ignora variaciones de GPS
 * 
 * 2. Con movimiento pero fuera de ruta:
 *    - Usa principalmente el rumo calculado por sensores
 *    - Mezcla ligeramente con GPS según confiabilidad
 * 
 * 3. Dentro de calle de ruta:
 *    - Usa principalmente el rumo calculado para seguir la ruta
 *    - Evita cambios bruscos mientras está en la misma polilínea
 */
class BearingFilter {
    
    companion object {
        // Factores de suavizado según velocidad
        private const val SPEED_THRESHOLD_STATIONARY = 0.5f  // Desplazamiento minimo en movimiento
        /**
         * Marks the boundary between the stationary and city alpha bands in getAdaptiveAlpha.
         */
        private const val SPEED_THRESHOLD_SLOW = 5.0f          // 5 km/h
        private const val SPEED_THRESHOLD_NORMAL = 30.0f        // 30 km/h
        private const val SPEED_THRESHOLD_FAST = 60.0f          // 60 km/h

        // Alpha para EMA según velocidad (más rápido en velocidades altas)
        private const val EMA_ALPHA_STATIONARY = 0.05f   // Muy lento cuando casi parado
        private const val EMA_ALPHA_SLOW = 0.15f          // Lento en ciudad
        private const val EMA_ALPHA_NORMAL = 0.30f        // Normal en carretera
        private const val EMA_ALPHA_FAST = 0.70f          // Rápido en autopista
        
        // Factores de confiabilidad según precisión GPS
        private const val GPS_ACCURACY_GOOD = 5.0f        // Buena precisión
        private const val GPS_ACCURACY_FAIR = 10.0f       // Precisión media
        private const val GPS_ACCURACY_POOR = 20.0f       // Mala precisión
        
        // Kalman filter parámetros
        private const val KALMAN_PROCESS_NOISE = 0.01f    // Confianza en el modelo
        private const val KALMAN_MEASUREMENT_NOISE = 0.1f // Confianza en la medición

        private const val BEARING_HISTORY_SIZE = 10       // Ventana de historial
    }
    
    /**
     * Zero doubles as "no value yet": the EMA and stationary hold are skipped while this is 0, so
     * a true heading of exactly 0° is treated as unset.
     */
    private var smoothedBearing = 0f
    private var lastRawBearing = 0f
    private var lastCalculatedBearing = 0f
    /**
     * Bounded to the last BEARING_HISTORY_SIZE samples and used for the variance in the confidence
     * score.
     */
    private val bearingHistory = ArrayDeque<Float>(BEARING_HISTORY_SIZE)
    private var bearingChangeVelocity = 0.0f      // Velocidad de cambio del bearing

    private var bearingConfidence = 0f

    // Kalman filter state
    private var kalmanEstimate = 0f
    private var kalmanErrorEstimate = 1f
    
    private var lastSpeedKmh = 0f
    private var speedChangeRate = 0f            // Tasa de cambio de velocidad
    
    fun updateSmoothedBearing(
        rawGpsBearing: Float,
        calculatedBearing: Float,
        speedKmh: Float,
        isStationary: Boolean,
        isOnRoad: Boolean,
        isSimulation: Boolean,
        gpsAccuracy: Float = 10f
    ): Float {
        // On road or in simulation the route-derived bearing drives history and change velocity;
        // otherwise raw GPS does.
        val currentBearing = if (isOnRoad || isSimulation) calculatedBearing else rawGpsBearing


        // Update bearing history and calculate velocity
        bearingHistory.addLast(currentBearing)
        if (bearingHistory.size > BEARING_HISTORY_SIZE) {
            bearingHistory.removeFirst()
        }
        
        val lastBearing = if (isOnRoad || isSimulation) lastCalculatedBearing else lastRawBearing
        // A previous bearing of 0 is read as "no sample", so the first update leaves the change
        // velocity unchanged.
        if (lastBearing != 0f) {
            var bearingDiff = currentBearing - lastBearing
            // Wraps the difference into -180..180 so crossing north counts as a small turn: 350°
            // to 10° gives +20, not -340.
            if (bearingDiff > 180) bearingDiff -= 360
            if (bearingDiff < -180) bearingDiff += 360
            // Weighted 0.8 toward the newest change, so the velocity reacts within one or two
            // samples.
            bearingChangeVelocity = bearingDiff * 0.8f + bearingChangeVelocity * 0.2f
        }
        
        // Actualizar historial
        lastRawBearing = rawGpsBearing
        lastCalculatedBearing = calculatedBearing
        
        // Track speed changes
        if (lastSpeedKmh != 0f) {
            // Skipped while the previous speed is 0, so starting from rest does not register as a
            // sudden acceleration.
            speedChangeRate = speedChangeRate * 0.3f + (speedKmh - lastSpeedKmh) * 0.7f
        }
        lastSpeedKmh = speedKmh

        // Calcular confianza del bearing
        bearingConfidence = calculateBearingConfidence(
            speedKmh = speedKmh,
            gpsAccuracy = gpsAccuracy,
            isOnRoad = isOnRoad,
            bearingVariance = calculateBearingVariance()
        )
        
        val targetBearing = selectOptimalBearing(
            rawGpsBearing = rawGpsBearing,
            calculatedBearing = calculatedBearing,
            speedKmh = speedKmh,
            isOnRoad = isOnRoad,
            isStationary = isStationary,
            isSimulation = isSimulation
        )

        var newBearing = targetBearing
        // On road or in simulation a fixed 0.6 alpha is used; off road it depends on speed and
        // acceleration.
        val alpha = if (isOnRoad || isSimulation) 0.6f else getAdaptiveAlpha(speedKmh)

        // Apply EMA filter
        if (smoothedBearing != 0f) {
            newBearing = applyEMAFilter(newBearing, smoothedBearing, alpha)
        }
        
        // Apply Kalman filter si no estás en la ruta
        if (!isOnRoad && !isSimulation) {
            newBearing = applyKalmanFilter(newBearing, speedKmh)
        }
        
        smoothedBearing = newBearing
        
        return smoothedBearing
    }
    
    private fun applyKalmanFilter(measurement: Float, speed: Float): Float {
        // Predicción considerando velocidad de cambio del bearing
        val predictedBearing = kalmanEstimate + bearingChangeVelocity * 0.1f
        // Process noise grows the uncertainty each step, so the gain never collapses to zero.
        val predictedError = kalmanErrorEstimate + KALMAN_PROCESS_NOISE
        
        // Ajustar ruido de medición según velocidad
        // Cuando estás quieto, confía más en la estimación anterior
        val adaptiveMeasurementNoise = if (speed < SPEED_THRESHOLD_STATIONARY) {
            // When stationary the measurement noise is 0.5, which lowers the gain so the estimate
            // barely moves.
            KALMAN_MEASUREMENT_NOISE * 5f // Confía mucho más en la estimación (quieto)
        } else {
            // At 50 km/h the noise is 0.1 / 6 ≈ 0.017, so fast movement trusts the measurement
            // almost fully.
            KALMAN_MEASUREMENT_NOISE / (1 + speed * 0.1f) // Ajusta según velocidad
        }
        
        // Actualización con medición
        val kalmanGain = predictedError / (predictedError + adaptiveMeasurementNoise)

        // Calcular diferencia angular considerando el wrapping 0-360°
        var diff = measurement - predictedBearing
        if (diff > 180f) diff -= 360f
        if (diff < -180f) diff += 360f
        kalmanEstimate = predictedBearing + kalmanGain * diff

        // Standard error update: with gain 0.8 and predicted error 1.01 the new error is about
        // 0.2.
        kalmanErrorEstimate = predictedError * (1 - kalmanGain)
        
        // Normalizar resultado al rango 0-360°
        if (kalmanEstimate < 0f) kalmanEstimate += 360f
        if (kalmanEstimate >= 360f) kalmanEstimate -= 360f
        
        return kalmanEstimate
    }
    
    private fun applyEMAFilter(newValue: Float, lastValue: Float, alpha: Float): Float {
        // Manejar diferencia angular (considerando 0-360°)
        var diff = newValue - lastValue
        if (diff > 180f) diff -= 360f
        if (diff < -180f) diff += 360f
        
        // Moves a fraction alpha along the shortest arc: last 350, new 10, alpha 0.3 gives 356.
        var result = lastValue + alpha * diff

        // Normalizar al rango 0-360°
        if (result < 0f) result += 360f
        if (result >= 360f) result -= 360f
        
        return result
    }
    
    private fun getAdaptiveAlpha(speedKmh: Float): Float {
        val baseAlpha = when {
            speedKmh < SPEED_THRESHOLD_STATIONARY -> EMA_ALPHA_STATIONARY
            // Uses 10 km/h as the city band limit, so SPEED_THRESHOLD_SLOW does not feature here.
            speedKmh < 10.0 -> EMA_ALPHA_SLOW
            speedKmh < SPEED_THRESHOLD_NORMAL -> EMA_ALPHA_NORMAL
            // 0.5 is the fixed alpha for the 30-60 km/h band, between the normal and fast
            // constants.
            speedKmh < SPEED_THRESHOLD_FAST -> 0.5f
            else -> EMA_ALPHA_FAST
        }
        
        // Ajustar alpha según tasa de cambio de velocidad
        val speedAdjustment = when {
            // Sharp acceleration or braking raises alpha so the heading follows quicker turns.
            kotlin.math.abs(speedChangeRate) > 5f -> 0.1f // Aceleración/desaceleración brusca
            kotlin.math.abs(speedChangeRate) > 2f -> 0.05f // Cambio moderado
            else -> 0f
        }
        
        // Adding the adjustment can exceed 1 only in theory; coercion keeps the EMA a blend.
        return (baseAlpha + speedAdjustment).coerceIn(0f, 1f)
    }
    
    private fun calculateBearingConfidence(
        speedKmh: Float,
        gpsAccuracy: Float,
        isOnRoad: Boolean,
        bearingVariance: Float
    ): Float {
        var confidence = 1.0f

        // Factor 1: Velocidad mínima (5 km/h para confiabilidad total)
        val speedFactor = when {
            speedKmh < 0.5f -> 0.1f
            speedKmh < 2.0 -> 0.3f
            speedKmh < 5f -> 0.6f
            else -> 1f
        }
        confidence *= speedFactor
        
        // Factor 2: Precisión GPS
        val gpsFactor = when {
            gpsAccuracy > 20f -> 0.3f
            gpsAccuracy > 10f -> 0.6f
            gpsAccuracy > 5f -> 0.8f
            else -> 1f
        }
        confidence *= gpsFactor

        // En ruta se confía más en el bearing
        if (isOnRoad) {
            // This boost can push confidence above 1 before the final clamp, e.g. 1.0 × 1.2
            // becomes 1.0.
            confidence *= 1.2f
        }

        // Factor 3: Varianza del bearing (más variación = menos confianza)
        val variancePenalty = (bearingVariance / 100f).coerceIn(0f, 0.5f)
        confidence *= (1f - variancePenalty)

        // Factor 4: Tasa de cambio de velocidad (cambios bruscos = menos confianza)
        if (kotlin.math.abs(speedChangeRate) > 3f) {
            confidence *= 0.9f
        }

        return confidence.coerceIn(0f, 1f)
    }
    
    /**
     * Calcula la varianza del historial de bearings
     */
    private fun calculateBearingVariance(): Float {
        if (bearingHistory.size < 3) return 0f
        
        // Calcular media
        val mean = Math.toDegrees(kotlin.math.atan2(
            bearingHistory.sumOf { kotlin.math.sin(Math.toRadians(it.toDouble())) },
            bearingHistory.sumOf { kotlin.math.cos(Math.toRadians(it.toDouble())) }
        )).toFloat()
        
        // Calcular varianza
        var variance = 0f
        bearingHistory.forEach { bearing ->
            var diff = bearing - mean
            if (diff > 180f) diff -= 360f
            if (diff < -180f) diff += 360f
            variance += diff * diff
        }
        
        return variance / bearingHistory.size
    }

    /**
     * Selects the optimal bearing source based on device state
     */
    private fun selectOptimalBearing(
        rawGpsBearing: Float,
        calculatedBearing: Float,
        speedKmh: Float,
        isOnRoad: Boolean,
        isStationary: Boolean,
        isSimulation: Boolean
    ): Float {
        // Fuera de ruta: priorizar cálculo con ponderación GPS basada en confianza
        if (!isOnRoad && !isSimulation) {
            // Sin movimiento: mantener rumo anterior estable
            if (isStationary && smoothedBearing != 0f) {
                // Holding the previous output ignores GPS jitter while parked, once a non-zero
                // value exists.
                return smoothedBearing
            }
            // Usar el GPS si la confianza es muy alta
            if (bearingConfidence > 0.7) {
                return rawGpsBearing
            }
            // Blending ponderado basado en confianza
            if (bearingConfidence > 0.3) {
                val weight = bearingConfidence // Usar la confianza directamente como peso
                return blendBearings(rawGpsBearing, calculatedBearing, weight)
            }
        }

        return calculatedBearing
    }

    /**
     * Blends two bearing values considering angular wrap-around
     */
    private fun blendBearings(bearing1: Float, bearing2: Float, weight: Float): Float {
        // Convert bearing2 to be relative to bearing1
        var diff = bearing2 - bearing1
        if (diff > 180f) diff -= 360f
        if (diff < -180f) diff += 360f
        
        // Apply weight to the difference
        var result = bearing1 + diff * (1f - weight)
        
        // Normalize to 0-360 range
        if (result < 0f) result += 360f
        if (result >= 360f) result -= 360f

        return result
    }

    /**
     * Reset filter state
     */
    fun reset() {
        smoothedBearing = 0f
        lastRawBearing = 0f
        lastCalculatedBearing = 0f
        bearingHistory.clear()
        bearingChangeVelocity = 0f
        bearingConfidence = 0f
        kalmanEstimate = 0f
        // Error restarts at 1 so the first Kalman update follows the measurement strongly.
        kalmanErrorEstimate = 1f
        lastSpeedKmh = 0f
        speedChangeRate = 0f
    }

    /**
     * Get the current smoothed bearing without updating
     */
    fun getCurrentBearing(): Float = smoothedBearing

    /**
     * Get the current confidence level
     */
    fun getConfidence(): Float = bearingConfidence
}

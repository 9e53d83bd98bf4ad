package unnamed;

import java.util.Iterator;

/**
 * Filter that fuses a primary and a secondary heading reading (degrees) into a
 * smoothed heading, weighted by speed, accuracy and the spread of recent readings.
 **/
public final class HeadingFilter {
    /**
     * The history holds at most the last 10 readings used for the variance.
     */
    private static final int HISTORY_SIZE = 10;

    private static final float LOW_SPEED_THRESHOLD = 0.5f;

    // State variables
    public final java.util.ArrayDeque<Float> history = new java.util.ArrayDeque<>(HISTORY_SIZE);
    public float lastResult = 0f;
    public float smoothedOffset = 0f;
    public float uncertainty = 1.0f;  // Kalman filter uncertainty
    public float confidence = 0f;

    // Previous frame's readings
    public float primaryHeading = 0f;
    public float secondaryHeading = 0f;
    public float lastSpeed = 0f;

    public float turnRate = 0f;            // Smoothed heading change per update
    public float speedChange = 0f;         // Smoothed change of speed per update

    /**
     * Main update method to compute the fused heading output.
     *
     * @param primaryValue    Primary heading reading
     * @param secondaryValue  Secondary heading reading
     * @param speed           Current speed
     * @param holdLastResult  Whether to keep the last result instead of blending
     * @param preferSecondary Whether to use the secondary reading directly (also raises confidence)
     * @param forceSecondary  Whether to use the secondary reading directly
     * @param accuracy        Accuracy value; larger values lower the confidence
     * @return The next state of the heading
     */
    public float update(float primaryValue, float secondaryValue,
                        float speed, boolean holdLastResult, boolean preferSecondary,
                        boolean forceSecondary, float accuracy) {

        // Add current raw value to history
        float currentOffset = (preferSecondary || forceSecondary) ? secondaryValue : primaryValue;
        history.addLast(currentOffset);
        // Trims the history so the variance only covers recent readings.
        if (history.size() > HISTORY_SIZE) {
            history.removeFirst();
        }

        // Turn rate from the change against the previous reading of the same source
        float currentHeading = (preferSecondary || forceSecondary) ? secondaryHeading : primaryHeading;
        // A previous heading of exactly 0 is treated as no previous reading, so a true north
        // reading skips the turn-rate update.
        if (currentHeading != 0f) {  // Not the first frame
            float headingChange = currentOffset - currentHeading;

            // Normalize heading change to [-180, 180]
            if (headingChange > 180f) headingChange -= 360f;
            if (headingChange < -180f) headingChange += 360f;

            // Mostly follows the new change: for example a previous turn rate of 10 and a change
            // of 20 give 10*0.2 + 20*0.8 = 18.
            turnRate = turnRate * 0.2f + headingChange * 0.8f;
        }

        // Update previous values for next frame's calculations
        primaryHeading = primaryValue;
        secondaryHeading = secondaryValue;

        // Calculate speed change rate
        if (lastSpeed != 0f) {
            float rawSpeedChange = speed - lastSpeed;
            speedChange = speedChange * 0.3f + rawSpeedChange * 0.7f; // Smooth speed changes
        }
        lastSpeed = speed;

        float headingVariance = 0f;
        if (history.size() >= 3) {  // Need a few samples for meaningful variance
            // Compute mean
            double sum = 0.0;
            double cosSum = 0.0;
            int count = 0;
            Iterator iterator = history.iterator();
            while (iterator.hasNext()) {
                double rad = Math.toRadians(((Number) iterator.next()).floatValue());
                sum += Math.sin(rad);
                cosSum += Math.cos(rad);
                count++;
            }
            // The mean is a circular average, so readings of 350 and 10
            // average to 0; the differences below are also wrapped.
            float mean = (float) (count == 0 ? Double.NaN : Math.toDegrees(Math.atan2(sum, cosSum)));

            // Compute variance
            Iterator varianceIterator = history.iterator();
            while (varianceIterator.hasNext()) {
                float diff = ((Number) varianceIterator.next()).floatValue() - mean;
                // Handle heading wraparound
                if (diff > 180f) diff -= 360f;
                if (diff < -180f) diff += 360f;
                headingVariance += diff * diff;
            }
            headingVariance /= history.size();
        }

        // Start with speed-based confidence
        float speedConfidence = 1.0f;
        if (speed < LOW_SPEED_THRESHOLD) {
            speedConfidence *= 0.1f;
        } else if (speed < 2.0f) {
            speedConfidence *= 0.3f;
        } else if (speed < 5.0f) {
            speedConfidence *= 0.6f;
        }

        // Factor in accuracy
        if (accuracy > 20.0f) {
            speedConfidence *= 0.3f;
        } else if (accuracy > 10.0f) {
            speedConfidence *= 0.6f;
        } else if (accuracy > 5.0f) {
            speedConfidence *= 0.8f;
        }

        if (preferSecondary) {
            speedConfidence *= 1.2f;
        }

        // Calculate confidence based on heading variance
        float headingConsistencyFactor = 1.0f - kotlin.ranges.RangesKt.coerceIn(headingVariance / 100.0f, 0f, 0.5f);
        confidence = speedConfidence * headingConsistencyFactor;

        // Reduce confidence while speed changes quickly
        if (Math.abs(speedChange) > 3.0f) {
            confidence *= 0.9f;
        }

        // Clamp confidence between 0 and 1
        confidence = kotlin.ranges.RangesKt.coerceIn(confidence, 0f, 1f);

        float confidenceBasedResult;

        if (preferSecondary || forceSecondary) {
            // Use secondary value directly
            confidenceBasedResult = secondaryValue;
        } else if (holdLastResult && lastResult != 0f) {
            // Keep the last result
            confidenceBasedResult = lastResult;
        } else if (confidence > 0.7) {
            // High confidence - keep the primary value
            confidenceBasedResult = primaryValue;
        } else if (confidence > 0.3) {
            // Medium confidence - blend across the 0/360 boundary
            float diff = secondaryValue - primaryValue;
            if (diff > 180f) diff -= 360f;
            if (diff < -180f) diff += 360f;

            // The blend moves from the primary reading toward the secondary by (1 - confidence) of
            // the wrapped difference, then is brought back into 0 to 360.
            confidenceBasedResult = (1.0f - confidence) * diff + primaryValue;

            // Ensure result is in [0,360) range
            if (confidenceBasedResult < 0) confidenceBasedResult += 360f;
            if (confidenceBasedResult >= 360f) confidenceBasedResult -= 360f;
        } else {
            // Low confidence - use secondary value
            confidenceBasedResult = secondaryValue;
        }

        // Weight of the new value against the last result
        float trustLastResultFactor;
        if (preferSecondary || forceSecondary) {
            trustLastResultFactor = 0.6f;
        } else {
            if (speed < LOW_SPEED_THRESHOLD) {
                trustLastResultFactor = 0.05f;
            } else if (speed < 10.0f) {
                trustLastResultFactor = 0.15f;
            } else if (speed < 30.0f) {
                trustLastResultFactor = 0.3f;
            } else if (speed < 60.0f) {
                trustLastResultFactor = 0.5f;
            } else {
                trustLastResultFactor = 0.7f;
            }
            // Adjust based on how quickly speed is changing
            if (Math.abs(speedChange) > 5.0f) {
                trustLastResultFactor += 0.1f;
            } else if (Math.abs(speedChange) > 2.0f) {
                trustLastResultFactor += 0.05f;
            }

            // Clamp to reasonable range
            trustLastResultFactor = kotlin.ranges.RangesKt.coerceIn(trustLastResultFactor, 0f, 1f);
        }

        // Blend last result with confidence-based result
        float blendedResult;
        // A last result of exactly 0 counts as none, so the result snaps straight to the new
        // value.
        if (lastResult != 0f) {
            // Circular interpolation to handle 0/360 boundary
            float rawDiff = confidenceBasedResult - lastResult;
            if (rawDiff > 180f) rawDiff -= 360f;
            if (rawDiff < -180f) rawDiff += 360f;
            // The factor is the weight of the new value: at 0.15, a last result of 350 and a new
            // value of 10 (difference 20) give 353.
            float adjustedDiff = trustLastResultFactor * rawDiff;
            blendedResult = lastResult + adjustedDiff;
            // Normalize to [0,360)
            if (blendedResult < 0) blendedResult += 360f;
            if (blendedResult >= 360f) blendedResult -= 360f;
        } else {
            // No previous result yet
            blendedResult = confidenceBasedResult;
        }

        // Apply Kalman-inspired filter if appropriate
        float result;
        if (!preferSecondary && !forceSecondary) {
            // Prediction based on turn rate
            float predictedOffset = smoothedOffset + turnRate * 0.1f;

            // Process noise
            float Q = 0.01f;

            // Measurement noise - lower at higher speeds
            float R;
            if (!(speed < LOW_SPEED_THRESHOLD)) {
                // Measurement noise at speed 10 is 0.1/2 = 0.05, so the gain grows and the filter
                // follows readings more closely as speed rises.
                R = 0.1f / (1 + (speed * 0.1f));
            } else {
                R = 0.5f;
            }

            // Update uncertainty
            uncertainty = uncertainty + Q;

            // Compute Kalman gain
            float Ka = uncertainty / (uncertainty + R);

            // Update state with the wrapped innovation
            float innovation = blendedResult - predictedOffset;
            // The innovation is wrapped so a step across north moves the short way round.
            if (innovation > 180f) innovation -= 360f;
            if (innovation < -180f) innovation += 360f;
            smoothedOffset = predictedOffset + Ka * innovation;

            // Update uncertainty
            uncertainty = (1 - Ka) * uncertainty;

            // Normalize to [0,360)
            if (smoothedOffset < 0) {
                smoothedOffset += 360f;
            }
            if (smoothedOffset >= 360f) {
                smoothedOffset -= 360f;
            }

            result = smoothedOffset;
        } else {
            // For direct sources, just pass through
            result = blendedResult;
        }

        // Update state for next frame
        lastResult = result;
        return result;
    }
}

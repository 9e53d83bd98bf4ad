package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

/**
 * CommandCardContent.CommandCard's effect: while the card is active and animating, its fill runs
 * from empty to full over [duration] ms; otherwise the fill is cleared.
 */
class DimAnimationBlock(
    private val progress: Animatable<Float, AnimationVector1D>,
    private val active: Boolean,
    private val animating: Boolean,
    private val duration: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        progress.snapTo(0f)
        if (active && animating) {
            progress.animateTo(1f, tween(duration.toInt(), easing = LinearEasing))
        }
    }
}

/*
 * Performs a fling by letting progressFlow settle it, then, if the slider is left a hair off its
 * page, resets the offset to 0 at the current index. The settle result is returned unchanged.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SmoothFloatProvider(private val progressFlow: LayoutProvider, private val sliderController: LazyIntAnimation) : FlowCollector3 {
    override suspend fun fling(flowCollector: FlingScope, value: Float): Float {
        val progress = progressFlow.settle(flowCollector, value, SliderLambda(this, flowCollector))
        // Only a nonzero offset smaller than 0.001 in magnitude takes the reset branch. For
        // example, 0.0005 is reset, while 0.0 and 0.2 leave the slider alone.
        if (sliderController.currentOffset() == 0.0f || !(Math.abs(sliderController.currentOffset()) < 0.001)) {
            sliderController.currentOffset()
        } else {
            // Offset is negligible: snap back onto the current index
            val index = sliderController.currentIndex()
            // While the snap state is running, a PageSettleTask is launched in the animation
            // host's scope before the position is set.
            if (sliderController.snapState.isRunning()) {
                (sliderController.animationHost.value as AnimationHost).scope.launch(
                    block = PageSettleTask(sliderController, null, 2) as suspend CoroutineScope.() -> Unit
                )
            }
            sliderController.setPosition(0.0f, index, false)
        }
        return progress
    }
}

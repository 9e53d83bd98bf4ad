package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.dradabex.service.location.navigation.RouteLegEntity
import com.dradabex.service.location.navigation.SegmentEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the step being driven on ImmersiveMapFragment (run on the main thread): the icon of the
 * next maneuver, the instruction of the step that follows and the step count. Does nothing once
 * the fragment's views are gone.
 */
class RouteStepRequest(
    private val fragment: ImmersiveMapFragment,
    private val routeLeg: RouteLegEntity?,
    private val segment: SegmentEntity,
    private val stepInfo: RouteProgress,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = fragment.mapBinding ?: return
        MapHelper.setManeuverIconDay(stepInfo.maneuver, binding.iconView as ImageView, false, 8)
        val steps = routeLeg?.listOfSteps ?: return
        // The instruction is the one of the next step (the maneuver ahead); on the last step it
        // is the current one.
        val step = steps.getOrNull(segment.step + 1) ?: steps.getOrNull(segment.step)
        val instructions = step?.instructions
        if (instructions != null) {
            (binding.secondaryLabel as TextView).text =
                HtmlCompat.fromHtml(instructions, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
        (binding.primaryLabel as TextView).text = "${stepInfo.step + 1}/${steps.size}"
    }
}

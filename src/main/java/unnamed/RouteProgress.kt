package unnamed

import com.dradabex.service.location.navigation.ManeuverType
import com.dradabex.service.location.navigation.RouteLegEntity

/** The leg being driven and the bearing held so far, as MapHelper.computeStepInfo reads them. */
data class RouteLegState(val leg: RouteLegEntity?, val bearing: Float)

/** The step being driven, the bearing kept for it and the maneuver of the step that follows. */
data class RouteProgress(val step: Int, val bearing: Float, val maneuver: ManeuverType)

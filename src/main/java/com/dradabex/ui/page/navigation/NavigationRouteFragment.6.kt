package com.dradabex.ui.page.navigation

import android.os.Build
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.dradabex.R
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.LocationProvider
import com.dradabex.provider.MapProvider
import com.dradabex.service.location.navigation.ManeuverType
import com.dradabex.service.location.navigation.RouteLegEntity
import com.dradabex.service.location.navigation.RouteStepEntity
import com.dradabex.service.location.navigation.SegmentEntity
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.base.MapThemedFragment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NavigationRouteFragment : MapThemedFragment() {
    private var currentStepIndex: Int = -1
    private var currentLocation: LatLng? = null
    private var finalPoint: LatLng? = null
    private var onRoad: Boolean = false
    private var currentBearing: Float = 0f
    private var polylineProgress: Any? = null
    private var polylineProgressInner: Any? = null
    private var progressUpdateJob: Job? = null
    private var cachedMainActivity: MainActivity? = null
    private var cachedProgressBorderColor: Int? = null
    private var cachedProgressInsideColor: Int? = null
    private var storage: LocationPrefs? = null
    private var listOfAllPoints: ArrayList<LatLng>? = null
    private var selectedRouteLeg: RouteLegEntity? = null

    private fun updateRouteInstructions(stepIndex: Int, lastIndex: Int, distanceInMeters: Int) {
        // The last step has no following step to show, so it shows the destination instead.
        val stepInProgress = if (stepIndex == lastIndex) {
            handleLastStep(distanceInMeters)
        } else {
            handleIntermediateStep(stepIndex, distanceInMeters)
        }
        // The step list is refreshed only when it is showing and scrolled to the top, so a user
        // scrolling through it is not interrupted.
        if (getStepBinding().cardRouteSteps.visibility == View.VISIBLE &&
            getStepBinding().listRouteSteps.firstVisiblePosition == 0
        ) {
            viewLifecycleOwner.lifecycleScope.launch {
                populateStepping(stepIndex, stepInProgress)
            }
        }
    }

    private fun handleLastStep(distanceInMeters: Int): RouteStepEntity {
        getInstructionBinding().linearRouteThen.visibility = View.GONE
        MapProvider.getManeuverIcon(
            ManeuverType.none,
            getInstructionBinding().imgViewMapManeuver, isLightMap = MapProvider.isLightMap(requireContext())
        )

        val finalInstruction = getDestinationFormat(selectedRouteLeg!!.endAddress!!)
        // The compact HTML mode needs API 24. Older versions use the single-argument overload.
        getInstructionBinding().textInstructions.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    finalInstruction,
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                Html.fromHtml(finalInstruction)
            }

        return RouteStepEntity(
            "",
            distanceInMeters,
            "",
            -1,
            selectedRouteLeg!!.endLocation!!,
            selectedRouteLeg!!.startLocation!!,
            finalInstruction,
            null
        )
    }

    private fun handleIntermediateStep(stepIndex: Int, distanceInMeters: Int): RouteStepEntity {
        // The banner shows the upcoming step at stepIndex + 1, so callers must pass a stepIndex
        // below lastIndex.
        val stepInstruction = selectedRouteLeg!!.listOfSteps!![stepIndex + 1]!!.instructions!!
        val maneuverName = selectedRouteLeg!!.listOfSteps!![stepIndex + 1]!!.maneuver
        getInstructionBinding().textInstructions.text = MapProvider.trim(
            HtmlCompat.fromHtml(
                stepInstruction,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        )
        MapProvider.getManeuverIcon(
            maneuverName,
            getInstructionBinding().imgViewMapManeuver, isLightMap = MapProvider.isLightMap(requireContext())
        )

        val stepInProgress = RouteStepEntity(
            "",
            distanceInMeters,
            "",
            -1,
            selectedRouteLeg!!.endLocation!!,
            selectedRouteLeg!!.startLocation!!,
            stepInstruction,
            null,
            maneuverName
        )
        speakInstruction(stepIndex, stepInProgress)

        handleNextStepVisibility(stepIndex, selectedRouteLeg!!)
        return stepInProgress
    }

    private fun handleNextStepVisibility(stepIndex: Int, selectedRouteLeg: RouteLegEntity) {
        // The "then" icon needs a step after the upcoming one. It is shown only when the upcoming
        // step is shorter than 300 m.
        if (stepIndex + 2 < selectedRouteLeg.listOfSteps!!.size) {
            val secondNextStep = selectedRouteLeg.listOfSteps!![stepIndex + 1]!!
            val thirdNextStep = selectedRouteLeg.listOfSteps!![stepIndex + 2]!!
            if (secondNextStep.distanceValue < 300) {
                getInstructionBinding().linearRouteThen.visibility = View.VISIBLE
                MapProvider.getManeuverIcon(
                    thirdNextStep.maneuver,
                    getInstructionBinding().imgViewMapThen,
                    false,
                    MapProvider.isLightMap(requireContext())
                )
            } else {
                getInstructionBinding().linearRouteThen.visibility = View.GONE
            }
        } else {
            getInstructionBinding().linearRouteThen.visibility = View.GONE
        }
    }

    private fun speakInstruction(stepIndex: Int, stepInProgress: RouteStepEntity) {
        // currentStepIndex makes each step spoken once, even though location updates call this
        // repeatedly.
        if (storage!!.loadEnableVoiceInstruction() && currentStepIndex != stepIndex) {
            val textSpoken = LocationProvider.getTextToSpeech(activity as MainActivity, stepInProgress)
            (activity as MainActivity).speakOut(textSpoken)
            currentStepIndex = stepIndex
        }
    }

    private fun displayEstimate(
        remainingSteps: List<RouteStepEntity?>?,
        remainingStepMeters: Float,
        totalStepSeconds: Int,
        totalStepMeters: Int
    ) {
        var meters = 0
        var secs = 0

        // Sums the distances and durations of the steps after the current one. A null or empty
        // list adds nothing.
        if (!remainingSteps.isNullOrEmpty()) {
            for (it in remainingSteps) {
                meters += it!!.distanceValue
                secs += it.durationValue
            }
        }

        // Adds the unfinished part of the current step to the total distance.
        meters += remainingStepMeters.toInt()
        val readableValue = LocationProvider.convertDistanceToReadable(cachedMainActivity!!, meters)

        // Scales the remaining metres of the current step by that step's seconds-per-metre.
        // Example: 200 m left of a 400 m, 60 s step gives 30 s. If totalStepMeters is 0 the float
        // division is infinite or NaN.
        val meterToSecondRatio = remainingStepMeters * (totalStepSeconds.toFloat() / totalStepMeters.toFloat())
        val timeRemaining = if (!remainingSteps.isNullOrEmpty()) {
            // need to add from steps value
            secs + meterToSecondRatio.toInt()
        } else {
            meterToSecondRatio.toInt()
        }

        // calculate ETA
        getMenuBinding().textRouteEstDuration.text = CalendarDate.formatSeconds(cachedMainActivity!!, timeRemaining)
        // timeRemaining is in seconds and is multiplied as Int before widening, so only very large
        // values could overflow.
        val futureEta = System.currentTimeMillis() + (timeRemaining * 1000)

        val etaString = CalendarDate.getTimeFromMillis(cachedMainActivity!!, futureEta)
        getMenuBinding().textRouteEstDistance.text = "$readableValue • $etaString"
    }

    private fun checkArrival(): Boolean {
        if (currentLocation != null && finalPoint != null) {
            val locCurrent = LocationProvider.getAnyLocation(currentLocation!!)
            val locFinal = LocationProvider.getAnyLocation(finalPoint!!)
            // Arrival counts as within 25 m of the final point. With either location unknown it is
            // never reached.
            if (locFinal.distanceTo(locCurrent) < 25f) {
                return true
            }
        }
        return false
    }

    private fun setLocationBearing(nearestSegment: SegmentEntity) {
        val locStart = LocationProvider.getAnyLocation(nearestSegment.start)
        val locEnd = LocationProvider.getAnyLocation(nearestSegment.end)
        val llTarget = MapProvider.getBearing(locStart, locEnd)
        // The first segment sets the bearing directly because there is nothing to compare against
        // yet.
        if (currentBearing == 0f) {
            currentBearing = llTarget
        } else {
            // The difference is wrapped into [-180, 180] so a turn across north, e.g. 359 to 1,
            // counts as 2 degrees and not -358.
            var angleDiff = llTarget - currentBearing
            angleDiff -= if (angleDiff > 180) 360 else 0 // normalize to [-180, 180]
            angleDiff += if (angleDiff < -180) 360 else 0 // normalize to [-180, 180]
            // Changes of 2 degrees or less are ignored to keep the map from jittering. A bearing
            // of exactly 0 is treated as unset and is always replaced.
            if (abs(angleDiff) > 2) {
                currentBearing = llTarget
            }
        }
    }

    private fun setProgressPoints(nearestPoint: LatLng) {
        if (!listOfAllPoints.isNullOrEmpty()) {
            // Matching uses LatLng equality, so nearestPoint must be an element of
            // listOfAllPoints. Any other point draws nothing.
            val nearestPointIndex = listOfAllPoints!!.indexOf(nearestPoint)
            if (nearestPointIndex >= 0) {
                // Holds the route points before the nearest one, plus the current location when on
                // the road.
                val metPoints: ArrayList<LatLng> = ArrayList(nearestPointIndex + 2)
                if (nearestPointIndex > 0) {
                    metPoints.addAll(listOfAllPoints!!.subList(0, nearestPointIndex))
                }
                // The route ends at the live position only when on the road. Off the road it stops
                // at the last point passed.
                if (onRoad && currentLocation != null) {
                    metPoints.add(currentLocation!!)
                }

                // A polyline needs at least two points, so a progress line is not drawn at the
                // route start.
                if (metPoints.size > 1) {
                    drawRouteProgress(metPoints)
                }
            }
        }
    }

    private fun drawRouteProgress(listOfPoints: ArrayList<LatLng>) {
        if (listOfPoints.size < 2) return
        val mainActivity = activity as? MainActivity ?: return

        // Cancel previous update job
        progressUpdateJob?.cancel()

        // Debounce polyline updates (100ms)
        progressUpdateJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(100)

            if (polylineProgress != null && polylineProgressInner != null) {
                // Update existing polylines
                val adapter = getMapAdapter()
                adapter?.updatePolylinePoints(polylineProgress, listOfPoints)
                adapter?.updatePolylinePoints(polylineProgressInner, listOfPoints)
            } else {
                // Create new polylines
                if (cachedProgressBorderColor == null) {
                    // Both colours are resolved together on first use, so checking the border
                    // colour alone covers the inside colour too.
                    cachedProgressBorderColor =
                        ContextCompat.getColor(mainActivity, R.color.map_polyline_progress_border)
                    cachedProgressInsideColor =
                        ContextCompat.getColor(mainActivity, R.color.map_polyline_progress)
                }

                val clickPolylineProgress = MapProvider.getPolylineProgress(mainActivity)
                val insidePolylineProgress = MapProvider.getPolylineProgress(mainActivity, false)

                val adapter = getMapAdapter()
                polylineProgress = adapter?.addPolylineWithOptions(
                     listOfPoints,
                     cachedProgressBorderColor!!,
                     clickPolylineProgress,
                     true,
                     6f,
                     false,
                     null,
                     null
                 )
                polylineProgressInner = adapter?.addPolylineWithOptions(
                     listOfPoints,
                     cachedProgressInsideColor!!,
                     insidePolylineProgress,
                     true,
                     7f,
                     false,
                     null,
                     null
                 )
            }
        }
    }

    private fun snapCurrentLocation(start: LatLng, end: LatLng) {
        val locStart = LocationProvider.getAnyLocation(start)
        val locEnd = LocationProvider.getAnyLocation(end)
        val locCurrent = LocationProvider.getAnyLocation(currentLocation!!)
        // Fraction of the start-to-end distance already covered, measured as a straight line from
        // the segment start. Example: 30 m from start on a 120 m segment gives 0.25. Passing past
        // the end gives more than 1, and a zero-length segment divides by zero.
        val catchupFactor = locCurrent.distanceTo(locStart) / locStart.distanceTo(locEnd)
        // Replaces the raw fix with a point on the start-end great circle, so the marker and the
        // progress line stay on the route.
        currentLocation = SphericalUtil.interpolate(start, end, catchupFactor.toDouble())
    }
}

package unnamed

import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
import android.text.Html.fromHtml
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import com.dradabex.R
import com.dradabex.service.location.navigation.DestinationEntity
import com.dradabex.service.location.navigation.DirectionEntity
import com.dradabex.service.location.navigation.OsmMapAdapter
import com.dradabex.service.location.navigation.RouteEntity
import com.dradabex.service.location.navigation.RouteLegEntity
import com.dradabex.service.location.navigation.RouteStepEntity
import com.dradabex.service.location.navigation.SegmentEntity
import com.dradabex.service.location.navigation.incident.IncidentRepository
import com.dradabex.ui.activity.MainActivity
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import kotlinx.coroutines.launch

class NavigationRouteFragment : BaseFragment(R.layout.fragment_map_navigation),
    OnBackPressedListener {
    companion object {
        private const val TAG = "NavigationRouteFragment"
        private const val BAD_GPS_THRESHOLD = 50
        private const val DEFAULT_GPS_ACCURACY = 20f
    }

    var directions: DirectionEntity? = null
    lateinit var featuresBinding: MapLayoutBinding
    lateinit var routeCardBinding: ActionHolder
    lateinit var detailHeaderBinding: NavigationLayoutBinding
    lateinit var centerBinding: IncudeCenterBinding
    lateinit var arrivalBinding: CarDataBinding
    lateinit var autoExecuteHolder: RouteMenuBinding
    var pathPoints: ArrayList<LatLng>? = null
    var routeSegments: ArrayList<SegmentEntity>? = null
    var currentLeg: RouteLegEntity? = null
    var legIndex = 0
    var navigationCallback: NavigationCallback? = null
    var cachedState: Any? = null
    var currentRoute: Any? = null
    var locationFlow: CoroutineJob? = null
    var arrivalMarker: Any? = null
    var pendingHeading: Int? = null
    var pendingCount: Int? = null
    var activeRouteRequest: ActionSize? = null
    var routeJob: CoroutineJob? = null
    var hostActivity: MainActivity? = null
    var navSession: NavSession? = null
    var isExpanded = false
    var routeIndex = 0
    var isCameraFollowing = false
    var lastLatLng: LatLng? = null
    var isAudioPlaying = false
    var currentLocation: LatLng? = null
    var lastRouteSwitchTime: Long = 0
    var destinationLatLng: LatLng? = null
    var audioMode = 0
    var nextPoint: LatLng? = null
    var bearing = 0f
    var gpsState: BroadcastRouter? = null
    var isCompassActive = false
    var isMoving = false
    var isArrived = false
    var badGpsCount = 0
    var currentZoom = 0
    var bearingSmoother: HeadingFilter? = null
    var isDrivingMode = false
    var hasMatchedSegment = false
    var currentRouteName: String? = null
    val markers = ArrayList<Any>()
    val mapMarkers = ArrayList<Any>()
    var lastAnnouncedStep = -1
    var proximity = ManeuverProximity.NORMAL
    val maxMarkers = 500
    val baseScale = 20.0
    val routeSwitchCooldownMs = 5000L
    var isLandscape = false

    /**
     * Handles a location update: tracks the GPS fix, moves along the route, advances legs,
     * detects missed stops and refreshes the header, step and camera displays.
     */
    fun onLocationUpdate(isFirst: Boolean) {
        val mainActivity = hostActivity
        // Nothing runs until the host activity exists and reports the map ready; a null host
        // activity leaves the location update ignored.
        if (mainActivity == null || !mainActivity.isMapReady) return
        // Returns early when navigation has not started or when isCameraFollowing is set;
        // navSession must be non-null here, or the call throws.
        if (!navSession!!.isNavStarted() || isCameraFollowing) return

        // The session keeps the coordinates as raw double bits.
        val lat = navSession!!.getAppLocLatitude()
        val lng = navSession!!.getAppLocLongitude()
        val gpsBearing = navSession!!.getAppLocCurrentBearing()
        val speedMps = navSession!!.getAppLocCurrentSpeed()
        val accuracy = navSession!!.getAppLocCurrentAccuracy()
        val mode = navSession!!.isMapDisplayNavOverview()

        // Converts m/s to km/h: multiplying by 18/5 is the same as multiplying by 3.6, so 5 m/s
        // gives 18 km/h.
        val speedKph = speedMps * 18f / 5f
        // Below 4 km/h the vehicle counts as stopped; this flag later pins the marker bearing to
        // the route bearing.
        val isStopped = speedKph < 4f
        // Cleared on every update and set again only when the fix snaps onto a matched segment, so
        // isMoving below reflects this update alone.
        isCompassActive = false

        // Decodes the raw bit patterns back into degrees; passing the Long values straight to
        // LatLng would give meaningless coordinates.
        val newLatLng = LatLng(Double.fromBits(lat), Double.fromBits(lng))
        currentLocation = newLatLng
        // The first fix seeds destinationLatLng only when nothing has been assigned yet.
        if (destinationLatLng == null) {
            destinationLatLng = newLatLng
        }

        // Start incident monitoring once a GPS fix is available; afterwards only move the query center.
        val hasFixedLocation = lastLatLng?.let {
            SphericalUtil.computeDistanceBetween(it, newLatLng) >= baseScale
        } ?: true
        if (hasFixedLocation) {
            val center = currentLocation
            if (center != null) {
                // Once a query is active only its center moves, so a second monitor is never
                // started.
                if (IncidentRepository.isQueryActive()) {
                    IncidentRepository.updateQueryCenter(center.latitude, center.longitude)
                } else if (navSession?.isNavStarted() == true) {
                    Log.d(TAG, "First GPS fix received \u00e2\u20ac\u201d starting incident monitoring.")
                    startIncidentMonitoring()
                }
            }
        }

        // A sub-20 m move after the first update only refreshes the marker bearing and camera,
        // then skips route matching entirely.
        if (!hasFixedLocation && !isFirst) {
            if (!mode) {
                var smooth = bearingSmoother?.update(
                    raw = gpsBearing,
                    osrmBearing = bearing,
                    speed = speedKph,
                    isStopped = isStopped,
                    onValidRoad = isMoving,
                    isExpanded = isExpanded,
                    accuracy = if (accuracy == -1f) DEFAULT_GPS_ACCURACY else accuracy
                ) ?: bearing

                // While stopped, the route bearing wins over the smoothed GPS bearing, because GPS
                // heading is unreliable at near-zero speed; a zero route bearing is treated as not
                // yet known.
                if (isStopped && bearing != 0f) smooth = bearing
                updateMarker(smooth, isStopped)
                if (!isDrivingMode) updateCameraZoom(smooth, false)
            }
            return
        }

        // Stored only after the 20 m test passes, so the distance check is always against the last
        // accepted point, not the last raw one.
        lastLatLng = currentLocation
        val speedText = LocationUtils.formatSpeedValue(hostActivity!!, speedMps)
        (autoExecuteHolder.speedValueText as TextView).text = speedText

        val leg = currentLeg
        if (leg != null && currentLocation != null) {
            val steps = leg.listOfSteps
            if (steps != null) {
                val stepCount = steps.size

                // Evaluates to the step index the user is on, 0 when no segment can be matched, or
                // -1 when the last leg is finished, which triggers completeTrip below.
                val idx: Int = run stepIndex@{
                    if (routeSegments.isNullOrEmpty()) return@stepIndex 0

                    val segments = routeSegments
                    val location = currentLocation
                    val closestSegment: SegmentEntity? = if (segments != null && location != null) {
                        val matched = hasMatchedSegment
                        // audioMode carries the previously matched segment index and
                        // hasMatchedSegment whether a match already exists; both are handed to the
                        // search.
                        MapHelper.findNearestSegment(
                            segments,
                            location,
                            audioMode,
                            matched,
                            maxMarkers
                        )?.also {
                            it.distance
                            if (!matched) {
                                // Set only after the first successful match; a leg change clears
                                // it again.
                                hasMatchedSegment = true
                            }
                        }
                    } else null
                    if (closestSegment == null) return@stepIndex 0

                    // Reaching the end of the current leg: advance to the next one or finish
                    if (closestSegment.end == nextPoint) {
                        val userPosition = currentLocation
                        if (userPosition != null && nextPoint != null) {
                            val userLocation: Location = LocationUtils.toLocation(userPosition)
                            if (LocationUtils.toLocation(nextPoint!!).distanceTo(userLocation) < 25.0) {
                                val activeRoute = directions?.listOfRoutes?.getOrNull(routeIndex)
                                val routeLegCount = activeRoute?.listOfLegs?.size ?: 1
                                // On the last leg, reaching its end returns -1 so completeTrip
                                // runs in the caller instead of advancing.
                                if (legIndex >= routeLegCount - 1) {
                                    return@stepIndex -1
                                }
                                val route = directions?.listOfRoutes?.getOrNull(routeIndex)
                                if (route != null) {
                                    val lastLegIndex = (route.listOfLegs?.size ?: 1) - 1
                                    var nextLegIndex = legIndex
                                    // Defensive duplicate of the last-leg test above, since
                                    // legIndex and the leg count come from separate reads.
                                    if (nextLegIndex >= lastLegIndex) {
                                        completeTrip()
                                    } else {
                                        nextLegIndex++
                                        legIndex = nextLegIndex
                                        // The session and the local legIndex are kept in step, so
                                        // a restored session resumes on the same leg.
                                        navSession?.setMapActiveLegIndex(nextLegIndex)
                                        currentLeg = route.listOfLegs!![legIndex]
                                        buildRouteSegments()
                                        showStepsFrom(0, null)
                                        Log.i(TAG, "Advanced to leg $legIndex / $lastLegIndex")
                                        // Clears per-leg state (pending route job, markers,
                                        // segment matching) so nothing from the old leg leaks into
                                        // the new one.
                                        routeJob?.cancel(null)
                                        currentRoute = null
                                        arrivalMarker = null
                                        pendingHeading = null
                                        pendingCount = null
                                        hasMatchedSegment = false
                                        drawAllRoutes(false)
                                        val shouldSpeak = if (navigationCallback != null) {
                                            isRecenterEnabled()
                                        } else navSession?.isLocVoiceInstruction() == true
                                        if (shouldSpeak) {
                                            val waypoints: ArrayList<DestinationEntity>? = navSession?.getMapWaypoints()
                                            // Waypoints are indexed one lower than legs: after
                                            // moving to leg 2, the stop just reached is waypoint
                                            // 1; a missing title falls back to a generic string.
                                            val placeTitle = waypoints?.getOrNull(legIndex - 1)?.placeTitle
                                                ?: getString(R.string.nav_route_add_stop)
                                            (activity as? MainActivity)?.speak(
                                                getString(R.string.nav_route_arriving_at_stop, placeTitle)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Mark the segments already passed so they are no longer matched
                    val passedSegments = routeSegments
                    // A single-segment list is left alone; otherwise every segment before the
                    // matched one becomes passed with an infinite distance so it can never be
                    // matched again.
                    if (passedSegments != null && passedSegments.size != 1) {
                        val currentIndex = closestSegment.index
                        var updated: List<SegmentEntity> = passedSegments
                        if (passedSegments.size > 1) {
                            updated = passedSegments.map {
                                if (it.index < currentIndex) {
                                    it.copy(distance = Double.MAX_VALUE, isPassed = true)
                                } else it
                            }
                        }
                        routeSegments = ArrayList(updated)
                    }
                    // The matched segment index is kept for the next search.
                    audioMode = closestSegment.index

                    if (!routeSegments.isNullOrEmpty()) {
                        val lineSegment = ArrayList<LatLng>().apply {
                            add(closestSegment.start)
                            add(closestSegment.end)
                        }

                        // Only trust the GPS position when its accuracy is known and below 35 m
                        run gpsCheck@{
                            // Accuracy -1 means unknown and skips all snapping and rerouting;
                            // under 35 m is trusted, otherwise badGpsCount climbs.
                            if (navSession!!.getAppLocCurrentAccuracy() != -1f) {
                                if (navSession!!.getAppLocCurrentAccuracy() < 35f) {
                                    badGpsCount = 0
                                    val userLoc = currentLocation
                                    if (userLoc != null) {
                                        val distanceToStart =
                                            PolyUtil.distanceToLine(userLoc, lineSegment[0], lineSegment[1])
                                        // Three-way result of comparing the distance with 20 m;
                                        // zero or less means the user is within 20 m of the
                                        // segment line.
                                        val comparison = if (distanceToStart < 20.0) -1
                                        else if (distanceToStart == 20.0) 0 else 1
                                        if (comparison <= 0) {
                                            // Snap the position onto the matched segment
                                            val p0 = lineSegment[0]
                                            val p1 = lineSegment[1]
                                            val startPoint = LocationUtils.toLocation(p0)
                                            val endPoint = LocationUtils.toLocation(p1)
                                            val distFromP0 =
                                                LocationUtils.toLocation(currentLocation!!).distanceTo(startPoint)
                                            // Fraction of the segment covered, e.g. 30 m from the
                                            // start of a 120 m segment gives 0.25;
                                            // SphericalUtil.interpolate then places the user a
                                            // quarter of the way along. A fraction above 1 lands
                                            // past the segment end.
                                            val fraction = distFromP0 / startPoint.distanceTo(endPoint)
                                            currentLocation = SphericalUtil.interpolate(p0, p1, fraction.toDouble())
                                            // The trip counts as started only on the first snap
                                            // onto the route, not when navigation begins.
                                            if (!navSession!!.isTripStarted()) {
                                                navSession!!.startTrip()
                                            }
                                            isCompassActive = true
                                        } else {
                                            val path = pathPoints
                                            if (path != null && !path.isEmpty()) {
                                                val distToPath = distanceToStart

                                                // Only look for another route when severely off
                                                if (distToPath > 35.0) {
                                                    val dirs = directions
                                                    if (dirs != null) {
                                                        val routes = dirs.listOfRoutes!!
                                                        if (routes.size != 1) {
                                                            val now = System.currentTimeMillis()
                                                            // Alternative routes are checked at most once per
                                                            // 5000 ms, so the route cannot flip back and forth
                                                            // on every fix.
                                                            if (now - lastRouteSwitchTime >= routeSwitchCooldownMs) {
                                                                Log.d(TAG, "checking different route")
                                                                val allRoutes = directions!!.listOfRoutes!!
                                                                var bestIndex = -1
                                                                // Picks the first route, in list order, whose leg at
                                                                // the clamped legIndex has a step within 20 m of the
                                                                // user; a route with fewer legs is tested on its
                                                                // last leg.
                                                                for (index in 0 until allRoutes.size) {
                                                                    val routeEntity: RouteEntity = allRoutes[index]
                                                                    val lastLegIndex =
                                                                        (routeEntity.listOfLegs?.size ?: 1) - 1
                                                                    val validLegIndex =
                                                                        legIndex.coerceIn(0, lastLegIndex)
                                                                    val candidateLeg =
                                                                        allRoutes[index].listOfLegs!![validLegIndex]
                                                                    for (step in candidateLeg.listOfSteps!!) {
                                                                        if (PolyUtil.isLocationOnPath(
                                                                                currentLocation!!,
                                                                                step.points!!,
                                                                                true,
                                                                                20.0
                                                                            )
                                                                        ) {
                                                                            bestIndex = index
                                                                            break
                                                                        }
                                                                    }
                                                                    if (bestIndex != -1) {
                                                                        break
                                                                    }
                                                                }
                                                                if (bestIndex != -1) {
                                                                    val previousIndex = routeIndex
                                                                    if (bestIndex != previousIndex) {
                                                                        Log.d(
                                                                            TAG,
                                                                            "Switching from route $previousIndex to route $bestIndex"
                                                                        )
                                                                        routeIndex = bestIndex
                                                                        lastRouteSwitchTime = now
                                                                        // After switching, this update stops; a reroute must
                                                                        // not also be requested in the same update.
                                                                        resetNavigation(true)
                                                                        return@gpsCheck
                                                                    }
                                                                }
                                                            } else {
                                                                Log.d(TAG, "Skipping route check - too soon since last switch")
                                                            }
                                                        }
                                                    }
                                                }

                                                // Off the route by more than 50 m: recalculate
                                                val position = currentLocation!!
                                                val points = pathPoints!!
                                                // A recalculation is needed only when the user is
                                                // outside the 20 m segment band and also more than
                                                // 50 m from the whole path; nothing is requested
                                                // while isExpanded is set.
                                                val farThreshold = if (comparison <= 0 || points.isEmpty()) false
                                                else !PolyUtil.isLocationOnPath(position, points, true, 50.0)
                                                if (farThreshold && !isExpanded) {
                                                    // A recalculation already in flight, or a trip not
                                                    // yet snapped onto the route, suppresses a new
                                                    // request.
                                                    if (!navSession!!.isMapRecalculating()) {
                                                        if (navSession!!.isTripStarted()) {
                                                            val waypoints: ArrayList<DestinationEntity>? =
                                                                navSession?.getMapWaypoints()
                                                            if (!waypoints.isNullOrEmpty() && currentLocation != null) {
                                                                val currentFinalDestCoords = navSession?.getDestination()
                                                                val expectedWP = waypoints.getOrNull(legIndex)
                                                                val expectedLat = currentFinalDestCoords?.latitude
                                                                val expectedLng = currentFinalDestCoords?.longitude
                                                                val wpLat = expectedWP?.latitude
                                                                val wpLng = expectedWP?.longitude

                                                                if (expectedLat != null && expectedLng != null && wpLat != null && wpLng != null) {
                                                                    val currentPosition = currentLocation!!
                                                                    val waypointLatLng = LatLng(wpLat, wpLng)
                                                                    val expectedLatLng = LatLng(expectedLat, expectedLng)
                                                                    val current = LocationUtils.toLocation(currentPosition)
                                                                    val distCurrentToMissedStop =
                                                                        current.distanceTo(LocationUtils.toLocation(expectedLatLng))
                                                                    val distCurrentToNextStop =
                                                                        current.distanceTo(LocationUtils.toLocation(waypointLatLng))

                                                                    // If the final destination is nearer than the stop
                                                                    // expected for this leg, the stop counts as missed:
                                                                    // waypoints are dropped and legIndex reset to 0 so
                                                                    // the new route goes straight to the destination.
                                                                    if (distCurrentToMissedStop < distCurrentToNextStop) {
                                                                        Log.i(
                                                                            TAG,
                                                                            "Missed-stop detected: silently dropping waypoints, recalculating direct route.",
                                                                        )
                                                                        navSession?.setMapWaypoints(null)
                                                                        navSession?.setMapActiveLegIndex(0)
                                                                        legIndex = 0
                                                                        (autoExecuteHolder.nextStopText as TextView).visibility =
                                                                            View.GONE
                                                                    }
                                                                }
                                                            }

                                                            // The recalculating flag is set in the session
                                                            // before the request is sent, so later fixes see it
                                                            // at once and do not request again.
                                                            navSession?.setMapIsRecalculating(true)
                                                            setRecalculating(true)
                                                            LocationUtils.sendLocationRequest(
                                                                activity as MainActivity,
                                                                NavigationAction.RECALCULATE
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else if (++badGpsCount == BAD_GPS_THRESHOLD) {
                                    AppNotifyHelper.showInfoSnackbar(
                                        activity as MainActivity,
                                        (activity as MainActivity).getString(R.string.toast_bad_gps_signal)
                                    )
                                    badGpsCount = 0
                                }
                            }
                        }

                        val legForStep = currentLeg
                        val previousBearing = bearing
                        // The route bearing is refreshed from the matched segment on every update,
                        // even when the GPS fix was not trusted.
                        bearing = MapHelper.computeStepInfo(
                            closestSegment,
                            RouteLegState(legForStep, previousBearing)
                        ).bearing

                        // Audio points are queried off the location path, tied to the view
                        // lifecycle.
                        viewLifecycleOwner.lifecycleScope.launch { queryAudioPoints(closestSegment) }
                    }
                    closestSegment.step
                }

                // Any index outside the step list, including -1, ends the trip.
                if (idx != -1 && idx < stepCount) {
                    val lastStepIndex = stepCount - 1
                    val currentStep: RouteStepEntity? = steps[idx]
                    if (currentStep != null) {
                        val endLocation = currentStep.endLocation
                        if (endLocation != null) {
                            val startLocation: Location = LocationUtils.toLocation(currentLocation!!)
                            val distance = LocationUtils.toLocation(endLocation).distanceTo(startLocation)
                            // Within 300 m of the current step's end counts as arrived.
                            isArrived = distance < 300f
                            (detailHeaderBinding.instructionsText as TextView).text =
                                LocationUtils.formatDistance(hostActivity!!, distance)
                            val distanceMeters = distance.toInt()
                            // The zoom distance never drops below 100 m.
                            currentZoom = if (distanceMeters < 100) 100 else distanceMeters
                            // Exactly 100 m falls into the first range, since when tests branches
                            // in order.
                            proximity = when (distanceMeters) {
                                in 0..100 -> ManeuverProximity.DUE_TURN
                                in 100..1000 -> ManeuverProximity.NORMAL
                                else -> ManeuverProximity.FARAWAY
                            }

                            // Steps after the current one feed the remaining-distance sum; null on
                            // the last step.
                            val nextLegs = if (lastStepIndex != 0 && lastStepIndex > idx) {
                                steps.subList(idx + 1, stepCount)
                            } else null
                            val stepD = currentStep.distanceValue
                            // A zero duration is replaced by 1 to keep the ETA ratio below from
                            // collapsing to zero.
                            val stepDu = if (currentStep.durationValue == 0) 1 else currentStep.durationValue

                            val current: RouteStepEntity?
                            if (idx == lastStepIndex) {
                                applyMapTheme(false)
                                val isNight = MapHelper.isNightMode(requireContext())
                                MapHelper.setManeuverIcon(
                                    Maneuver.none,
                                    detailHeaderBinding.maneuverImage as ImageView,
                                    isNight,
                                    4
                                )

                                val finalInstructions = buildDestinationTitle(currentLeg!!.endAddress!!)
                                val spannedInstr =
                                    if (SDK_INT >= Build.VERSION_CODES.N) fromHtml(
                                        finalInstructions, FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                                                or FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                                                or FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                                                or FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                                                or FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
                                                or FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                                    ) else fromHtml(finalInstructions)
                                (detailHeaderBinding.stepCounterText as TextView).text = spannedInstr

                                // Placeholder step: durationValue -1 and swapped start and end
                                // mark it as synthetic; only the instructions and distance are
                                // used later.
                                current = RouteStepEntity(
                                    distanceText = "",
                                    distanceValue = distanceMeters,
                                    durationText = "",
                                    durationValue = -1,
                                    startLocation = currentLeg!!.endLocation!!,
                                    endLocation = currentLeg!!.startLocation!!,
                                    instructions = finalInstructions,
                                    points = null
                                )
                            } else {
                                val legSteps = currentLeg?.listOfSteps
                                if (legSteps != null) {
                                    val nextIdx = idx + 1
                                    if (nextIdx >= legSteps.size) {
                                        (detailHeaderBinding.stepCounterText as TextView).text =
                                            (activity as MainActivity).getString(R.string.navigation_finished)
                                        current = null
                                    } else {
                                        val next: RouteStepEntity? = legSteps[nextIdx]
                                        val instr = next?.instructions
                                        if (next != null && instr != null) {
                                            val m = next.maneuver
                                            val spanned = HtmlUtils.fromHtml(63, instr)
                                            val instructions = MapHelper.trimSpanned(spanned)
                                            (detailHeaderBinding.stepCounterText as TextView).text = instructions

                                            val isNight = MapHelper.isNightMode(requireContext())
                                            MapHelper.setManeuverIcon(
                                                m,
                                                detailHeaderBinding.maneuverImage as ImageView,
                                                isNight,
                                                4
                                            )

                                            val obj = RouteStepEntity(
                                                distanceText = "",
                                                distanceValue = distanceMeters,
                                                durationText = "",
                                                durationValue = -1,
                                                startLocation = currentLeg!!.endLocation!!,
                                                endLocation = currentLeg!!.startLocation!!,
                                                instructions = instr,
                                                points = null,
                                                maneuver = m
                                            )

                                            // Speak only once per step when speech is enabled
                                            val shouldSpeak =
                                                if (navigationCallback != null) {
                                                    isRecenterEnabled()
                                                } else navSession!!.isLocVoiceInstruction()
                                            if (shouldSpeak) {
                                                // Each step is spoken once; lastAnnouncedStep stops
                                                // repeats on later fixes within the same step.
                                                if (lastAnnouncedStep != idx) {
                                                    val context: Context = activity as MainActivity
                                                    val targetDistance = obj.distanceValue
                                                    var turnInstruction =
                                                        HtmlUtils.fromHtml(0, obj.instructions!!).toString()
                                                    // Above 50 m the spoken instruction gets a distance
                                                    // prefix; closer than that only the instruction is
                                                    // spoken.
                                                    if (targetDistance > 50) {
                                                        val meterDisplayTarget =
                                                            LocationUtils.formatDistanceSpeech(context, targetDistance, true)
                                                        val template = context.getString(R.string.distance_speak_format)
                                                        turnInstruction =
                                                            String.format(template, meterDisplayTarget) + " " + turnInstruction
                                                    }
                                                    (activity as MainActivity).speak(turnInstruction)
                                                    lastAnnouncedStep = idx
                                                }
                                            }

                                            // Show the maneuver after next when the next step is shorter than 300 m
                                            val legAhead = currentLeg!!
                                            val afterIdx = idx + 2
                                            // Looks two steps ahead; the secondary icon appears
                                            // only if the step before it is under 300 m, so two
                                            // quick turns are shown together.
                                            if (afterIdx < legAhead.listOfSteps!!.size) {
                                                val ahead = legAhead.listOfSteps!![nextIdx]
                                                val after = legAhead.listOfSteps!![afterIdx]
                                                if (ahead.distanceValue < 300) {
                                                    applyMapTheme(true)
                                                    MapHelper.setManeuverIcon(
                                                        after.maneuver,
                                                        detailHeaderBinding.iconView as ImageView,
                                                        false,
                                                        8
                                                    )
                                                } else {
                                                    applyMapTheme(false)
                                                }
                                            } else {
                                                applyMapTheme(false)
                                            }

                                            current = obj
                                        } else {
                                            current = null
                                        }
                                    }
                                } else {
                                    current = null
                                }
                            }

                            // Only redraw the next-maneuver label when the step or overview mode changed
                            val isOverview = navSession?.isMapDisplayNavOverview() ?: false
                            val signature = ActionSize(idx, isMapDisplayNavOverview = isOverview)
                            // The marker label is rebuilt only when the step index or overview
                            // mode changes, not on every fix.
                            if (signature != activeRouteRequest) {
                                activeRouteRequest = signature

                                val mapCenter = getMapController()
                                mapMarkers.forEach { marker -> mapCenter?.removeMarker(marker) }
                                mapMarkers.clear()
                                if (!isOverview) {
                                    val theActivity = activity as? MainActivity
                                    if (theActivity != null) {
                                        val controller = getMapController()
                                        if (controller != null) {
                                            val labelSteps = currentLeg?.listOfSteps
                                            if (labelSteps != null) {
                                                val isOsm = controller is OsmMapAdapter
                                                val labelIdx = idx + 1
                                                // No label for the final step, and none for plain
                                                // straight or empty maneuvers.
                                                if (labelIdx < labelSteps.size - 1) {
                                                    val labelStep: RouteStepEntity? = labelSteps[labelIdx]
                                                    val labelPos = labelStep?.startLocation
                                                    val labelInstrHtml = labelStep?.instructions
                                                    if (labelPos != null && labelInstrHtml != null &&
                                                        labelStep.maneuver != Maneuver.none &&
                                                        labelStep.maneuver != Maneuver.straight
                                                    ) {
                                                        val labelText = MapHelper.trimSpanned(
                                                            HtmlUtils.fromHtml(63, labelInstrHtml)
                                                        ).toString()
                                                        val labelBitmap =
                                                            MapHelper.createLabelIcon(theActivity, labelText, true)
                                                        // The OSM adapter takes the bitmap directly; other
                                                        // map controllers need a wrapped marker icon.
                                                        val labelIcon = if (!isOsm) {
                                                            MarkerIconFactory.fromBitmap(labelBitmap)
                                                        } else labelBitmap
                                                        val addedLabel = controller.addMarker(
                                                            labelPos,
                                                            null,
                                                            null,
                                                            labelIcon,
                                                            0.5f,
                                                            1.0f
                                                        )
                                                        if (addedLabel != null) {
                                                            mapMarkers.add(addedLabel)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Only update ListView if card is visible and scrolled to the top
                            if ((routeCardBinding.cardView as CardView).visibility == View.VISIBLE &&
                                (routeCardBinding.listView as ListView).firstVisiblePosition == 0
                            ) {
                                viewLifecycleOwner.lifecycleScope.launch { showStepsFrom(idx, current) }
                            }

                            // Remaining distance and duration of the current leg
                            var restDist = 0
                            var restDu = 0
                            if (nextLegs != null && nextLegs.isNotEmpty()) {
                                for (step in nextLegs) {
                                    restDist += step.distanceValue
                                    restDu += step.durationValue
                                }
                            }

                            val totalRemainingDistance = restDist + distanceMeters
                            // Scales the step duration by the remaining distance, e.g. a 600 s,
                            // 1000 m step with 250 m left gives 150 s. A zero step distance
                            // divides by zero here.
                            val stepEta = stepDu.toFloat() / stepD * distance
                            val totalDuration = if (nextLegs != null && nextLegs.isNotEmpty()) {
                                restDu + stepEta.toInt()
                            } else stepEta.toInt()

                            // Add the legs after the current one
                            val route = directions?.listOfRoutes?.getOrNull(routeIndex)
                            val totalLegs = route?.listOfLegs?.size ?: 1
                            var remainingLegsSeconds = 0
                            var remainingLegsMeters = 0
                            val currentLegIndex = legIndex
                            // Adds the full distance and duration of every leg after the current
                            // one.
                            if (totalLegs > 1 && currentLegIndex < totalLegs - 1) {
                                for (i in (currentLegIndex + 1) until totalLegs) {
                                    val nextLeg = route?.listOfLegs?.getOrNull(i)
                                    remainingLegsSeconds += nextLeg?.durationValue ?: 0
                                    remainingLegsMeters += nextLeg?.distanceValue ?: 0
                                }
                            }

                            val overallSeconds = remainingLegsSeconds + totalDuration
                            (autoExecuteHolder.remainingTimeText as TextView).text =
                                DurationFormatter.formatDuration(hostActivity!!, overallSeconds)

                            // ETA is the current time plus the remaining seconds, in milliseconds.
                            val etaTimeValue = overallSeconds * 1000L + System.currentTimeMillis()
                            val finalTime = DurationFormatter.formatClockTime(etaTimeValue, hostActivity!!)

                            val distanceText = LocationUtils.formatDistanceSpeech(
                                hostActivity!!,
                                totalRemainingDistance + remainingLegsMeters,
                                false
                            )

                            (autoExecuteHolder.estDistanceText as TextView).text = "$distanceText \u2022 $finalTime"

                            // The next-stop time is shown only with legs still ahead, and covers
                            // only the current leg's remaining time.
                            if (totalLegs > 1 && legIndex < totalLegs - 1) {
                                val legSeconds = DurationFormatter.formatDuration(hostActivity!!, totalDuration)
                                (autoExecuteHolder.nextStopText as TextView).text =
                                    hostActivity!!.getString(R.string.nav_route_next_stop, legSeconds)
                                (autoExecuteHolder.nextStopText as TextView).visibility = View.VISIBLE
                            } else {
                                (autoExecuteHolder.nextStopText as TextView).visibility = View.GONE
                            }

                            updateTrafficInfo()
                        }
                    }
                } else {
                    completeTrip()
                }
            }
        }

        // isMoving keeps whether this update snapped onto a segment; the early-return branch
        // passes it to the bearing filter as onValidRoad.
        val onRoad = isCompassActive
        isMoving = onRoad

        // Overview mode leaves marker bearing and camera untouched.
        if (!mode) {
            var smooth = bearingSmoother?.update(
                raw = gpsBearing,
                osrmBearing = bearing,
                speed = speedKph,
                isStopped = isStopped,
                onValidRoad = onRoad,
                isExpanded = isExpanded,
                accuracy = if (accuracy == -1f) DEFAULT_GPS_ACCURACY else accuracy
            ) ?: bearing

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(
                    TAG, ("Bearing - GPS: %.1f\u00c2\u00b0, Calc: %.1f\u00c2\u00b0, Smoothed: %.1f\u00c2\u00b0, " +
                            "Conf: %.2f, Speed: %.1f km/h, OnRoad: %b, Accuracy: %.1fm").format(
                        gpsBearing,
                        bearing,
                        smooth,
                        bearingSmoother?.confidence ?: 0f,
                        speedKph,
                        isCompassActive,
                        if (accuracy == -1f) DEFAULT_GPS_ACCURACY else accuracy
                    )
                )
            }

            if (isStopped && bearing != 0f) smooth = bearing
            updateMarker(smooth, isStopped)
            // isFirst is passed through so the first update can set the camera differently.
            if (!isDrivingMode) updateCameraZoom(smooth, isFirst)
        }
    }
}

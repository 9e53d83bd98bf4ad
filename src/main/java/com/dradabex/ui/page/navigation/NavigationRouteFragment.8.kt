package com.dradabex.ui.page.navigation

import android.util.Log
import android.view.View
import androidx.core.text.HtmlCompat
import com.dradabex.R
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.InsightProvider
import com.dradabex.provider.MapProvider
import com.dradabex.service.insight.history.ActionType
import com.dradabex.service.location.BearingFilter
import com.dradabex.service.location.TiltCalculator
import com.dradabex.service.location.ZoomCalculator
import com.dradabex.service.location.navigation.DestinationEntity
import com.dradabex.service.location.navigation.DirectionEntity
import com.dradabex.service.location.navigation.RouteLegEntity
import com.dradabex.service.location.navigation.RouteStepEntity
import com.dradabex.service.location.navigation.SavedEntity
import com.dradabex.service.location.navigation.SavedType
import com.dradabex.service.location.navigation.SegmentEntity
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.custom.widget.auto.OnAutoExecuteListener
import com.dradabex.ui.shared.base.MapThemedFragment
import com.google.android.gms.maps.model.LatLng

class NavigationRouteFragment : MapThemedFragment() {

    private var tiltCalculator: TiltCalculator? = null
    private var zoomCalculator: ZoomCalculator? = null

    private var bearingFilter: BearingFilter? = null
    private var isMapStopped = false

    private var finalPoint: LatLng? = null
    private var routeSegments: ArrayList<SegmentEntity>? = null

    private var currentSegmentIndex = 0

    private var storage: LocationPrefs? = null

    private var routeDestination: DestinationEntity? = null

    private var allDirections: DirectionEntity? = null
    private var selectedRouteLeg: RouteLegEntity? = null
    private var routeDefaultIndex = 0

    private fun showRouteStepping() {
        if (getStepBinding().cardRouteSteps.visibility == View.VISIBLE) {
            getStepBinding().cardRouteSteps.visibility = View.GONE
            getInstructionBinding().linearRouteInstructions.visibility = View.VISIBLE
            showHidePortraitIcons(true)
        } else {
            getStepBinding().cardRouteSteps.visibility = View.VISIBLE
            getInstructionBinding().linearRouteInstructions.visibility = View.GONE
            showHidePortraitIcons(false)
        }
    }

    /**
     * Builds the leading "your location" row. The -1 values are placeholders in place of real
     * distance and duration, and start and end are taken swapped from the first step. Throws if
     * the list is null, empty or its first step has no locations.
     */
    private fun getFirstToAppend(routeSteps: ArrayList<RouteStepEntity?>?): RouteStepEntity {
        return RouteStepEntity(
            "",
            -1,
            "",
            -1,
            routeSteps!![0]!!.endLocation!!,
            routeSteps[0]!!.startLocation!!,
            (activity as MainActivity).getString(R.string.nav_your_location),
            null
        )
    }

    /**
     * Builds the trailing destination row. lastDistance defaults to -1, the same placeholder the
     * leading row uses.
     */
    private fun getLastToAppend(
        routeSteps: ArrayList<RouteStepEntity?>?,
        finalAddress: String,
        lastDistance: Int = -1
    ): RouteStepEntity {
        return RouteStepEntity(
            "",
            lastDistance,
            "",
            -1,
            routeSteps!![0]!!.endLocation!!,
            routeSteps[0]!!.startLocation!!,
            getDestinationFormat(finalAddress),
            null
        )
    }

    private fun appendToRouteSteps(routeSteps: ArrayList<RouteStepEntity?>?, finalAddress: String): ArrayList<RouteStepEntity?> {
        val cached = ArrayList<RouteStepEntity?>()
        if (!routeSteps.isNullOrEmpty()) {
            for (i in 0 until routeSteps.size) {
                cached.add(routeSteps[i])
            }
            // Put at index 0 after the copy so the "your location" row comes before every real
            // step; the list is only padded when the input has at least one step, and null or
            // empty input yields an empty list.
            cached.add(0, getFirstToAppend(routeSteps))
            // Appended last so the destination row follows every real step; both padding rows take
            // their endpoints from the first real step.
            cached.add(cached.size, getLastToAppend(routeSteps, finalAddress))
        }
        return cached
    }

    private fun startNavigation(changeRoute: Boolean = false) {
        storage?.storeNavigationStarted(true)
        storage?.storeMapRouteIndex(routeDefaultIndex)

        hideRoute()

        displayTurnByTurn()
        loadRouteResults(false)

        // The filters are reset so smoothing from the previous route does not carry over to the
        // new one.
        bearingFilter?.reset()
        zoomCalculator?.reset()
        tiltCalculator?.reset()

        // When only the route changes, location updates are already running, so they are not
        // started again.
        if (!changeRoute) {
            startLocationUpdates(true)
        }

        // The action is only recorded when the destination has both a title and a place id, since
        // both are passed on without a null check.
        if (routeDestination?.placeTitle?.isNullOrEmpty() == false && routeDestination?.placeId?.isNullOrEmpty() == false) {
            InsightProvider.storeAction(
                activity as MainActivity,
                ActionType.NAVIGATE_TO,
                System.currentTimeMillis(),
                routeDestination?.placeId!!,
                routeDestination?.placeTitle!!
            )
        }
    }

    private fun displayTurnByTurn() {
        // Both the directions and a stored route index other than -1 are needed before anything is
        // drawn.
        if (storage!!.loadMapDirections() == null || storage!!.loadMapRouteIndex() == -1) {
            return
        }

        allDirections = storage?.loadMapDirections()
        routeDefaultIndex = storage!!.loadMapRouteIndex()

            // This is the guard clause. If the index is invalid, log a warning
            // and fix the state so subsequent calls in this render cycle don't fail.
            val numberOfAvailableRoutes = allDirections?.listOfRoutes?.size ?: 0
            // Valid indexes run from 0 to size - 1; with no routes at all every index is invalid,
            // and the reset to 0 is still followed by a lookup that throws.
            val invalidIndex =
                routeDefaultIndex < 0 || routeDefaultIndex >= numberOfAvailableRoutes

            if (invalidIndex) {
                Log.w(
                    "NavigationRouteFragment",
                    "Invalid routeDefaultIndex ($routeDefaultIndex) for list size ($numberOfAvailableRoutes). Resetting to 0."
                )
                // Reset the state in memory for the current render cycle
                routeDefaultIndex = 0
                // AND persist this correction to storage for future renders
                storage?.storeMapRouteIndex(routeDefaultIndex)
            }

            // Only the first leg of the selected route is used.
            val route = allDirections!!.listOfRoutes!![routeDefaultIndex]!!
            selectedRouteLeg = route.listOfLegs!![0]

            loadRouteSegments()
            populateStepping(0, null)

            setPageVisibility(true)

    }

    private fun loadRouteSegments() {
        if (selectedRouteLeg?.listOfSteps?.isNotEmpty() == true) {
            // The last point of the last step is kept as the end of the whole leg.
            finalPoint = selectedRouteLeg?.listOfSteps?.last()?.points?.last()

            currentSegmentIndex = 0
            // Reuses the existing list so other holders of the same reference see the rebuilt
            // segments.
            if (routeSegments == null) {
                routeSegments = ArrayList()
            } else {
                routeSegments!!.clear()
            }
            var index = 0
            selectedRouteLeg?.listOfSteps!!.forEachIndexed { stepIndex, step ->
                step!!.points!!.forEachIndexed { pointIndex, point ->
                    if (pointIndex < step.points!!.size - 1) {
                        val segment = SegmentEntity(
                            point,
                            step.points!![pointIndex + 1],
                            0.0,
                            stepIndex,
                            index
                        )
                        routeSegments!!.add(segment)
                        // index counts across every step, so segment numbers keep rising from one
                        // step to the next instead of starting over at 0.
                        index++
                    }
                }
            }
        }
    }

    private fun displayFinished() {
        if (storage!!.loadMapDestination() == null) {
            return
        }
        val destination = storage!!.loadMapDestination()
        // Set before the map is cleared and the panels are swapped for the arrival view.
        isMapStopped = true

        val linearRouteSaveToVisited =
            getArrivedBinding().linearRouteSaveToVisited

        val mapAdapter = getMapAdapter()
        mapAdapter?.clear()

        getBinding().relativeRouteNav.visibility = View.GONE
        getBinding().linearRouteMenu.visibility = View.INVISIBLE
        getStepBinding().cardRouteSteps.visibility = View.GONE
        getInstructionBinding().linearRouteInstructions.visibility = View.GONE
        getArrivedBinding().scrollRouteFinished.visibility = View.VISIBLE

        getArrivedBinding().buttonRouteArrived.setCountdownDuration(4000)
        getArrivedBinding().buttonRouteArrived.setOnAutoExecuteListener(object :
            OnAutoExecuteListener {
            override fun onCountdownProgress(progress: Int, remainingTimeMs: Long) {
            }

            // Both a finished countdown and a manual press lead to the same save.
            override fun onAutoExecute() {
                saveToVisited()
            }

            override fun onManualExecute() {
                saveToVisited()
            }

            override fun onCountdownCancelled(reason: String) {
            }
        })
        // Tapping the row stops the countdown first, so the auto-save does not fire while the user
        // is still choosing.
        linearRouteSaveToVisited.setOnClickListener {
            if (getArrivedBinding().buttonRouteArrived.isCountingDown) {
                getArrivedBinding().buttonRouteArrived.stopCountdown("save_checkbox_clicked")
            }
            getArrivedBinding().cbNavigationFinished.isChecked =
                !getArrivedBinding().cbNavigationFinished.isChecked
        }

        // Set the correct POI icon based on location type
        MapProvider.setPoiHolder(
            activity as MainActivity,
            getArrivedBinding().imageViewDestinationArrival,
            destination!!.isHome,
            destination.isWork,
            destination.placeType
        )

        // Set the destination name from PlaceTitle
        getArrivedBinding().textNavigationDestination.text = destination.placeTitle!!

        // Format the origin (startAddress) and destination (endAddress) text
        getArrivedBinding().textArrivedOrigin.text = getText(
            R.string.navigation_finished_origin,
            String.format("${selectedRouteLeg!!.startAddress}"))
        getArrivedBinding().textArrivedDestination.text = getText(
            R.string.navigation_finished_destination,
            String.format("${selectedRouteLeg!!.endAddress}"))

        // Handle the 'Save to Visited' functionality
        if (isDestinationSaved()) {
            linearRouteSaveToVisited.visibility = View.GONE
        }

        InsightProvider.storeAction(
            activity as MainActivity,
            ActionType.NAVIGATE_ARRIVED,
            System.currentTimeMillis(),
            destination.placeId!!,
            destination.placeTitle!!
        )

        // Navigation is cancelled before the countdown starts, and the arrival panel stays on
        // screen.
        cancelNavigation(false)
        getArrivedBinding().buttonRouteArrived.startCountdown()
    }

    /**
     * Arguments are put into the resource before HTML parsing, so any markup inside an argument is
     * parsed as well.
     */
    private fun getText ( resId: Int, vararg args: Any ): CharSequence {
        val htmlString = String.format(getString(resId), *args)
        // Formats the string resource with the arguments and parses the result as HTML
        return HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    private fun updateAlreadyVisited(visited: SavedEntity) {
        val newSaved = ArrayList<SavedEntity>()
        val savedList = storage!!.loadMapSavedLocations()!!
        // When the saved list is empty nothing is written back. Every entry is copied, and only
        // the entries whose place id matches get the current time.
        if (savedList.isNotEmpty()) {
            savedList.forEach { value ->
                if (value!!.getPlaceId == visited.getPlaceId) {
                    value.time = System.currentTimeMillis()
                }
                newSaved.add(value)
            }
            storage?.storeMapSavedLocations(newSaved)
        }
    }

    // Checks whether the destination is among the saved locations; a visited one gets its time refreshed
    private fun isDestinationSaved(): Boolean {
        val savedList = storage!!.loadMapSavedLocations()

        // Can't save the destination without plotting a destination or seeing the saved locations list
        if (savedList.isNullOrEmpty() || storage!!.loadMapDestination() == null) {
            return false
        }

        // This also sets routeDestination from storage as a side effect.
        routeDestination = storage!!.loadMapDestination()
        val routeSavedList = storage?.loadMapSavedLocations()!!
        for (value in routeSavedList) {
            if (value!!.getPlaceId == routeDestination!!.placeId) {
                if (value.getPlaceType == SavedType.VISITED) {
                    updateAlreadyVisited(value)
                }
                // Returns true at the first place id match, whatever its type; only a visited
                // match has its time refreshed.
                return true
            }
        }
        return false
    }

}

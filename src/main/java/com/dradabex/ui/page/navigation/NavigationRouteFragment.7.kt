package com.dradabex.ui.page.navigation

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.dradabex.R
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.MapProvider
import com.dradabex.service.location.navigation.DirectionEntity
import com.dradabex.service.location.navigation.ManeuverType
import com.dradabex.service.location.navigation.RouteLegEntity
import com.dradabex.service.location.navigation.RouteStepEntity
import com.dradabex.service.location.navigation.StepAdapter
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.base.MapThemedFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NavigationRouteFragment : MapThemedFragment() {
    private var listOfAllPoints: ArrayList<com.google.android.gms.maps.model.LatLng>? = null
    private var boundsPoints: MutableList<com.google.android.gms.maps.model.LatLng>? = null
    private var listOfPolyline: ArrayList<Any>? = null
    private var markerMap: HashMap<Any, Int>? = null

    private var allDirections: DirectionEntity? = null
    
    private var selectedRouteLeg: RouteLegEntity? = null
    private var routeDefaultIndex = 0
    private var storage: LocationPrefs? = null
    
    private fun displaySingleRoute() {
        // Helper for single route display
        menuBinding.imageViewRouteLoop.visibility = View.GONE
        // With a single route, the start button only stops the auto-start countdown.
        menuBinding.linearRouteMenuStart.setOnClickListener {
            stopAutoExecuteCountdown("menu_start_touched")
        }
    }

    private fun displayMoreThanRoute() {
        // Helper for multiple routes display
        menuBinding.imageViewRouteLoop.visibility = View.VISIBLE
        // With more than one route, the same button also moves on to the next route.
        menuBinding.linearRouteMenuStart.setOnClickListener {
            stopAutoExecuteCountdown("route_change_clicked")
            changeRoute()
        }
    }

    //region Route Results
    private fun changeRoute(index: Int = -1, focus: Boolean = true) {
        if (allDirections == null) return

        // With a single route there is nothing to switch to, so nothing is redrawn.
        if (allDirections!!.listOfRoutes!!.size > 1) {
            if (index != -1) {
                routeDefaultIndex = index
            } else {
                // With no explicit index the selection cycles through the routes; for 3 routes it
                // goes 0, 1, 2, then back to 0.
                routeDefaultIndex++
                if (routeDefaultIndex == allDirections!!.listOfRoutes!!.size)
                    routeDefaultIndex = 0
            }

            val listOfRoutes = allDirections!!.listOfRoutes!!
            loadRouteData(listOfRoutes, routeDefaultIndex)
            loadRouteResults(focus)
            populateSteps()
        }
    }

    private fun drawRouteResults(leg: RouteLegEntity, routeIndex: Int, focus: Boolean = true) {
        if (leg.listOfSteps.isNullOrEmpty()) return

        Log.d("NavigationRouteFragment", "Drawing route index: $routeIndex")

        // Tied to the view lifecycle so the drawing is dropped if the view is destroyed before the
        // points are ready.
        viewLifecycleOwner.lifecycleScope.launch {
            // Point collection runs off the main thread; drawing goes back to the lifecycle
            // scope's main dispatcher because map objects are touched there.
            val data = withContext(Dispatchers.Default) {
                preparePolylineData(leg, routeIndex)
            }
            drawPolylineOnMap(data, routeIndex, focus)
        }
    }

    private fun preparePolylineData(
        leg: RouteLegEntity,
        routeIndex: Int
    ): PolylineData {
        // Prepare polyline data
        val defaultLeg = (routeIndex == routeDefaultIndex)
        val listOfPoints = arrayListOf<com.google.android.gms.maps.model.LatLng>()
        leg.listOfSteps?.forEach { step ->
            step?.points?.forEach {
                listOfPoints.add(it)
            }
        }
        val durationValue = leg.durationValue
        val isNavigationStarted = storage?.loadNavigationStarted() ?: false
        val totalRoutes = allDirections?.listOfRoutes?.size ?: 1
        
        return PolylineData(listOfPoints, routeIndex, defaultLeg, durationValue, isNavigationStarted, totalRoutes)
    }

    private fun drawPolylineOnMap(
        data: PolylineData,
        routeIndex: Int,
        focus: Boolean
    ) {
        // Only the selected route replaces the stored full point list; other routes are drawn
        // without changing it.
        if (data.defaultLeg) {
            if (listOfAllPoints == null) {
                listOfAllPoints = arrayListOf()
            } else {
                listOfAllPoints!!.clear()
            }
            listOfAllPoints?.addAll(data.listOfPoints)
        }
        
        val activity = activity as? MainActivity ?: return
        val colorBaseResId = if (data.defaultLeg) R.color.map_polyline_default_border else R.color.map_polyline_optional_border
        val colorId = if (data.defaultLeg) R.color.map_polyline_default else R.color.map_polyline_optional
        val context = activity as Context

        val baseColor = ContextCompat.getColor(context, colorBaseResId)
        val color = ContextCompat.getColor(context, colorId)
        val overlayWidthBase = MapProvider.getPolylineDefault(context)
        val overlayWidth = MapProvider.getPolylineDefault(context, false)
        // The selected route's border sits at a z-index equal to the route count, above every
        // other route's border at 0 and its inner line at 1.
        val zIndex = if (data.defaultLeg) data.totalRoutes.toFloat() else 0f
        // The border is drawn dotted until navigation starts, then drawn solid.
        val isDotted = !data.isNavigationStarted

        //region Adjust camera viewpoint
        data.listOfPoints.forEach { point ->
            boundsPoints?.add(point)
        }
        //endregion

        //region Paint Destination Marker
        if (data.defaultLeg && data.listOfPoints.isNotEmpty()) {
            val lastPoint = data.listOfPoints.last()
            val finalMarkerIcon = if (mapAdapter is com.dradabex.service.location.navigation.OsmMapAdapter) {
                // OSM
                com.dradabex.provider.MapProvider.getMarkerIconBitmap(context)
            } else {
                // Google
                com.dradabex.provider.MapProvider.getMarkerIcon(context, lastPoint).icon
            }
            mapAdapter?.addMarker(lastPoint, title = null, snippet = null, bitmapIcon = finalMarkerIcon)
        }
        //endregion

        //region Paint Polyline Default and Optional
        val bitmapPair = if (data.defaultLeg) {
            if (mapAdapter is com.dradabex.service.location.navigation.OsmMapAdapter) {
                val cap = com.dradabex.provider.MapProvider.createOsmCapBitmap(context)
                cap to cap
            } else {
                val cap = com.dradabex.provider.MapProvider.createGoogleMapCap(context)
                cap to cap
            }
        } else (null to null)
        val startCap = bitmapPair.first
        val endCap = bitmapPair.second
        // Each route is drawn as a wider border line with a narrower colored line over it; only
        // the border is tagged with the route index and kept in listOfPolyline.
        val defaultPolyline = mapAdapter?.addPolylineWithOptions(
            data.listOfPoints,
            baseColor,
            overlayWidthBase,
            true,
            zIndex,
            isDotted,
            null,
            null
        )
        mapAdapter?.setPolylineTag(defaultPolyline, routeIndex)
        mapAdapter?.addPolylineWithOptions(
            data.listOfPoints,
            color,
            overlayWidth,
            true,
            if (data.defaultLeg) 5f else zIndex + 1,
            false,
            startCap,
            endCap
        )
        if (defaultPolyline != null) {
            listOfPolyline?.add(defaultPolyline)
        }
        //endregion

        //region Polyline Marker
        if (!data.isNavigationStarted) {
            addInfoMarker(data, routeIndex, activity)
        }
        //endregion

        //region Route display
        if (routeIndex == data.totalRoutes - 1) {
            if (data.totalRoutes > 1) {
                displayMoreThanRoute()
            }
            else {
                displaySingleRoute()
            }
            // After navigation starts the map container is always reset, whatever focus was
            // passed.
            if (data.isNavigationStarted || focus) {
                setDefaultMapContainer(true)
            }
        }
        //endregion
    }

    private fun addInfoMarker(
        data: PolylineData,
        routeIndex: Int,
        activity: MainActivity
    ) {
        val position: com.google.android.gms.maps.model.LatLng?
        position = com.dradabex.provider.MapProvider.setPolylineMarkerPosition(
            routeIndex,
            data.listOfPoints
        )
        val value = com.dradabex.extension.calendar.CalendarDate.formatSeconds(activity, data.durationValue)

        val bitmap = com.dradabex.provider.MapProvider.getMarkerTextAsBitmap(
            activity,
            value.toString(),
            data.defaultLeg
        )
        val markerIcon =
            if (mapAdapter is com.dradabex.service.location.navigation.OsmMapAdapter) bitmap
            else com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap)

        val marker = mapAdapter?.addMarker(position, null, null, markerIcon)
        marker?.let {
            // The marker is mapped back to its route index so a tap on the label can pick that
            // route.
            markerMap?.put(it, routeIndex)
        }
    }
    //endregion

    //region Steps
    private fun populateSteps() {
        // Only the first leg of the selected route is listed; the list of legs must not be empty.
        val legSteps = allDirections!!.listOfRoutes!![routeDefaultIndex]!!.listOfLegs!![0]!!.listOfSteps

        val endAddress = allDirections!!.listOfRoutes!![routeDefaultIndex]!!.listOfLegs!![0]!!.endAddress
        stepBinding.listRouteSteps.adapter =
            StepAdapter(
                this.themedContext ?: requireContext(),
                activity as MainActivity,
                appendToRouteSteps(legSteps, endAddress!!)
            )
    }

    private fun populateStepping(stepIndex: Int, stepInProgress: RouteStepEntity?) {
        if (!selectedRouteLeg!!.listOfSteps.isNullOrEmpty()) {
            val legSteps = selectedRouteLeg!!.listOfSteps
            val steps = ArrayList<RouteStepEntity>()
            for (i in legSteps!!.indices) {
                // Only steps from stepIndex + 2 to the end are rebuilt; the step after the current
                // one is left to the step in progress and the first appended entry.
                if (i in (stepIndex + 2)..(legSteps.size - 1)) {
                    // Each rebuilt step shows the distance of the step before it, so the distance
                    // shown is the stretch travelled to reach this maneuver.
                    val distanceValue: Int = legSteps[(i - 1)]!!.distanceValue
                    val endLocation: com.google.android.gms.maps.model.LatLng = legSteps[i]!!.endLocation!!
                    val startLocation: com.google.android.gms.maps.model.LatLng = legSteps[i]!!.startLocation!!
                    val instructions: String? = legSteps[i]!!.instructions
                    val maneuver: ManeuverType? = legSteps[i]!!.maneuver
                    steps.add(
                        RouteStepEntity(
                            "",
                            distanceValue,
                            "",
                            -1,
                            endLocation,
                            startLocation,
                            instructions,
                            null, //points
                            maneuver
                        )
                    )
                }
            }
            stepInProgress?.let {
                steps.add(0, it)
            }
            // Inserted at 0 after the step in progress, so the first appended entry ends up ahead
            // of it in the list.
            steps.add(0, getFirstToAppend(legSteps))

            // Last step
            if (stepIndex != legSteps.size - 1) {
                val lastDistance: Int = legSteps[(legSteps.size - 1)]!!.distanceValue
                val endAddress: String? = selectedRouteLeg!!.endAddress
                val lastIndex = steps.size
                // Appended after all other rows, using the last step's distance and the leg's end
                // address, which must not be null here.
                steps.add(lastIndex, getLastToAppend(steps, endAddress!!, lastDistance))
            }
            stepBinding.listRouteSteps.adapter =
                StepAdapter(this.themedContext ?: requireContext(), activity as MainActivity, steps)
        }
    }

    private fun showRouteSteps() {
        val iconColor: Int
        val map = (activity as MainActivity).getString(R.string.nav_route_map)
        val steps = (activity as MainActivity).getString(R.string.nav_route_steps)
        val typedValue = TypedValue()
        val theme = (activity as MainActivity).theme
        // This toggles between the step list and the map; the button shows the label and icon for
        // the view it will switch to.
        if (stepBinding.cardRouteSteps.visibility == View.VISIBLE) {
            menuBinding.buttonRouteSteps.text = steps
            stepBinding.cardRouteSteps.visibility = View.GONE
            theme.resolveAttribute(R.attr.ic_nav_route_steps, typedValue, true)
            iconColor = typedValue.resourceId
        } else {
            menuBinding.buttonRouteSteps.text = map
            stepBinding.cardRouteSteps.visibility = View.VISIBLE

            // Populate the list of step information
            populateSteps()

            theme.resolveAttribute(R.attr.ic_nav_route_map, typedValue, true)
            iconColor = typedValue.resourceId
        }
        menuBinding.buttonRouteSteps.icon =
            ContextCompat.getDrawable(activity as MainActivity, iconColor)
    }
    //endregion
}

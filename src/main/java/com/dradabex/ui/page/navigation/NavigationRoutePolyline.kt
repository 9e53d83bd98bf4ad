/*
 * Delegates to preparePolylineData, passing the route leg and its route index unchanged.
 */
package com.dradabex.ui.page.navigation

import com.dradabex.service.location.navigation.RouteLegEntity

internal suspend fun NavigationRouteFragment.polylineDataOf(leg: RouteLegEntity, routeIndex: Int): NavigationRouteFragment.PolylineData =
    preparePolylineData(leg, routeIndex)

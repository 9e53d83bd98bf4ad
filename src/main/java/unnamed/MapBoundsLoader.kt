package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Loads the map data on the IO dispatcher and, once that is done,
 * fits the camera to [points] if there are any.
 */
suspend fun loadAndFitCamera(
    scope: CoroutineScope,
    screen: MapScreen,
    file: File,
    name: String,
    points: ArrayList<*>,
    secondList: ArrayList<*>,
    thirdList: ArrayList<*>,
    flag: Boolean
) {
    // Awaiting immediately suspends until the load finishes, so the camera only moves after the
    // map data is in place.
    scope.async(Dispatchers.IO) {
        screen.loadMapData(file, name, points, secondList, thirdList, flag)
    }.await()

    val mapController = screen.mapController
    // The camera is fitted only when a controller exists and there is at least one point;
    // otherwise nothing happens.
    if (mapController != null && points.isNotEmpty()) {
        mapController.animateCameraToBounds(points, 50, 500, null)
    }
}

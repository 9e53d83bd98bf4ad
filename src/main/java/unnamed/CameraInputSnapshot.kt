package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng

/**
 * The camera-follow inputs of ImmersiveMapFragment read as one CameraTick, for snapshotFlow: the
 * flow emits again whenever one of these states changes.
 */
class CameraInputSnapshot(
    private val location: MutableState<Any?>,
    private val heading: MutableFloatState,
    private val speedKmh: MutableFloatState,
    private val isOnRoute: MutableState<Any?>,
    private val distanceToManeuver: MutableFloatState,
) : () -> CameraTick {
    override fun invoke(): CameraTick = CameraTick(
        location.value as LatLng,
        heading.floatValue,
        speedKmh.floatValue,
        isOnRoute.value as Boolean,
        distanceToManeuver.floatValue,
    )
}

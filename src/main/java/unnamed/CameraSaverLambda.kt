/*
 * Creates a new CameraPositionState on each invocation, passes it to the callback, then returns
 * it.
 */
package unnamed

import com.google.maps.android.compose.CameraPositionState

class CameraSaverLambda(
    private val onCreated: (CameraPositionState) -> Unit,
) : () -> CameraPositionState {
    override fun invoke(): CameraPositionState {
        val s = CameraPositionState()
        onCreated(s)
        return s
    }
}

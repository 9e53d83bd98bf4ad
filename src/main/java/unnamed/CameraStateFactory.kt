/*
 * Builds a fresh CameraPositionState and hands it to onStateReady before returning it, so setup
 * runs first.
 */
package unnamed

import com.google.maps.android.compose.CameraPositionState

class CameraStateFactory(
    val onStateReady: CompositeLambda
) : Function0<CameraPositionState> {
    override fun invoke(): CameraPositionState {
        val state = CameraPositionState()
        onStateReady.invoke(state)
        return state
    }
}

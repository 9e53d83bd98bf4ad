package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Records announced to the driver after a registration (UsernameAvailabilityViewModel.registerTag). */
object RegistrationEvents {
    @JvmField
    val flow = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
}

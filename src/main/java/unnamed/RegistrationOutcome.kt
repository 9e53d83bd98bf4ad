package unnamed

import androidx.annotation.StringRes

/**
 * Outcome of registering a driver tag (UsernameAvailabilityViewModel.registerTag): [Registered],
 * [TagTaken], [InvalidTag] or [RegistrationFailed] with a message resource.
 */
sealed class RegistrationOutcome

class Registered private constructor() : RegistrationOutcome() {
    companion object {
        @JvmField
        val INSTANCE = Registered()
    }
}

class TagTaken private constructor() : RegistrationOutcome() {
    companion object {
        @JvmField
        val INSTANCE = TagTaken()
    }
}

class InvalidTag private constructor() : RegistrationOutcome() {
    companion object {
        @JvmField
        val INSTANCE = InvalidTag()
    }
}

data class RegistrationFailed(@StringRes val message: Int) : RegistrationOutcome()

package unnamed

/** Whether a Compose panel is shown; MultiStepCoroutine case 14 hides its view once it is not. */
data class VisibilityState(@JvmField val visible: Boolean)

package unnamed

/**
 * Startup state that the delayed autoplay (MultiStepSuspendLambda case 17) checks before it acts:
 * whether an overlay is on screen and whether a launch request is still being handled.
 */
object StartupFlags {
    @JvmField @Volatile var overlayShown: Boolean = false
    @JvmField @Volatile var pendingRequest: Any? = null
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The resume state of MultiStepSuspendLambda.runStartupStep: the step's name and result while the
 * step is suspended. Resuming re-enters runStartupStep with this frame.
 */
internal class StartupStepFrame(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var stepName: String? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return MultiStepSuspendLambda.runStartupStep(null, null, null, this)
    }
}

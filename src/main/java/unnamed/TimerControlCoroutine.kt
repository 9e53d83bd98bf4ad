/*
 * Exposes single-step suspend actions on a TimerController: emitting 1f on flowA, resetting the
 * offset, elapsed time and running flag, or collecting flowA or flowB.
 */
package unnamed

class TimerControlCoroutine(
    private val controller: TimerController,
) {
    suspend fun runStep0() {
        controller.flowA.emit(1f)
    }

    suspend fun runStep1() {
        controller.flowB.emit(OffsetValue(0L))
        controller.setElapsed(0L)
        controller.setRunning(false)
    }

    suspend fun runStep2() {
        // collect with no action suspends until the flow completes and discards every value.
        controller.flowB.collect()
    }

    suspend fun runStep3() {
        controller.flowA.collect()
    }

    suspend fun runStep4() {
        controller.flowA.collect()
    }
}

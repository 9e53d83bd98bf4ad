package unnamed

/**
 * Job implementation for FlowEvent entry into a FlowValueHolder.
 */
internal class FlowCollectJob(
    private val flow: FlowEvent,
    private val collector: FlowValueHolder,
    private val caseIndex: Int
) {
    suspend fun run() {
        when (caseIndex) {
            // Case 0 sends the event wrapped in a FlowEventWrapper; any other case sends it
            // unwrapped.
            0 -> collector.send(FlowEventWrapper(flow))
            else -> collector.send(flow)
        }
    }
}

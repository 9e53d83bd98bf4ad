/*
 * Forwards a payload to the owner's collector, if there is one, wrapped according to the
 * implementation code.
 */
package unnamed

internal suspend fun EmitterOwner.emitState(
    implementation: Int,
    payload: EventPayload
) {
    val collector = collector ?: return

    when (implementation) {
        0, 1 -> collector.emit(FlowEmitter2(
            payload
        ))

        2 -> collector.emit(payload)

        else -> collector.emit(FlowEvent(
            payload
        ))
    }
}

/*
 * Runs a transform while a scope registration is held, then releases it. Also copies a readable
 * source into a writer's output one chunk at a time.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.scopedTransfer(
    owner: ChannelOwner,
    scopeHolder: ScopeHolder,
    destination: CoroutineTaskLambda,
    target: SignFlagsTransform
): Any? {
    // A ScopeJob must be present under this key; a missing one fails the !!, and a wrong type
    // fails the cast.
    val holder = coroutineContext[AppNotifyHelper.actionSix]!! as ScopeJob

    val registration = ResultPair(owner, holder)

    scopeHolder.register(
        registration
    )

    val state = scopeHolder.state
    val current = scopeHolder.current

    state.awaitReady()

    try {
        return destination.invoke(
            target
        )
    } finally {
        // clear the registration unless another one has replaced it meanwhile
        while (!current.compareAndSet(
                registration,
                null
            ) && current.get() === registration
        ) {
        }

        // Runs even when the transform throws.
        state.complete(null)
    }
}

internal suspend fun WriterScope.copyFromSource(
    source: ReadableSource,
    context: TaskContext,
    options: TransferOptions
) {
    source.use {
        val lastRead = ReadCounter()
        // Stops when the source closes, the context goes inactive, or the last read count is
        // negative.
        while (source.isOpen() && isContextActive(context) && lastRead.value >= 0) {
            writeChunk(output, ChannelAction(lastRead, source, options, context, 11))
            (output as BufferedOutput).flush()
        }
    }
}

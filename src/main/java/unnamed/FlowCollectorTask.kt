/*
 * Runs one of three coroutine bodies for a FlowReader, chosen by variant: refreshing it, waiting
 * for its ready signal and then collecting its source's changes, or preparing and connecting it.
 * create copies the reader and variant into a fresh instance, invoke starts that copy with vo7.a,
 * and invokeSuspend uses label to continue at the right step after a suspending call.
 */
package unnamed

/**
 * Three suspend lambdas of [FlowReader] merged into one class; [variant] selects which body runs.
 */
class FlowCollectorTask(reader: FlowReader, completion: b71, variant: Int) : d97(2, completion), mn2 {
    /**
     * Resume state: 0 before the first step, 1 after the first suspending call, and 2 after the
     * second, which only variants 1 and 2 reach.
     */
    var label = 0
    /**
     * 0 refresh, 1 wait then collect, and any other value prepare then connect.
     */
    val variant: Int = variant
    val reader: FlowReader = reader

    override fun create(value: Any?, completion: b71): b71 {
        val variant = this.variant
        val reader = this.reader
        when (variant) {
            0 -> return FlowCollectorTask(reader, completion, 0)
            1 -> return FlowCollectorTask(reader, completion, 1)
            else -> return FlowCollectorTask(reader, completion, 2)
        }
    }

    /**
     * Casts the argument to the type each variant expects, then runs a fresh copy from create.
     */
    override fun invoke(arg: Any?, continuation: Any?): Any? {
        val unit = vo7.a
        when (variant) {
            0 -> return (create(arg as nd2, continuation as b71) as FlowCollectorTask).invokeSuspend(unit)
            1 -> return (create(arg as h81, continuation as b71) as FlowCollectorTask).invokeSuspend(unit)
            else -> return (create(arg as h81, continuation as b71) as FlowCollectorTask).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(resumeValue: Any?): Any? {
        var result: Any? = vo7.a
        val suspended = i81.COROUTINE_SUSPENDED
        val reader = this.reader
        when (variant) {
            0 -> {
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        lu9.e(resumeValue)
                    } else {
                        eo.s("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    lu9.e(resumeValue)
                    label = 1
                    // Returns suspended when refresh suspends; resuming at label 1 finishes with
                    // the same unit result.
                    if (FlowReader.refresh(reader, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            1 -> {
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        if (currentLabel == 2) {
                            lu9.e(resumeValue)
                            return result
                        }
                        eo.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lu9.e(resumeValue)
                } else {
                    lu9.e(resumeValue)
                    // Wait for the ready signal before collecting changes.
                    val signal = reader.readySignal
                    label = 1
                    // Waits on the signal's current value. If that wait completes immediately, the
                    // body goes straight on to collecting without suspending.
                    val awaited = (signal.value as ox0).v(this)
                    if ((if (awaited !== suspended) result else awaited) === suspended) {
                        return suspended
                    }
                }
                // The changes flow is passed through su2.c with -1 and collected by a
                // ReaderCollector. Collection suspends at label 2, and resuming there ends the
                // body.
                val flow = su2.c(reader.source().changes(), -1)
                val collector = ReaderCollector(reader, 1)
                label = 2
                if (flow.collect(collector, this) !== suspended) {
                    return result
                }
                result = suspended
                return result
            }
            else -> {
                val repository = reader.repository
                val currentLabel = label
                var failure: Throwable? = null
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        if (currentLabel == 2) {
                            lu9.e(resumeValue)
                            return resumeValue as ConnectionResult?
                        }
                        eo.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        lu9.e(resumeValue)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    lu9.e(resumeValue)
                    // Already connected: hand back the current state.
                    if (repository.currentState() is ConnectedState) {
                        return repository.currentState()
                    }
                    try {
                        label = 1
                        // A failure thrown by prepare is caught and returned as
                        // ConnectionError(-1, failure) instead of being thrown.
                        if (reader.prepare(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    return ConnectionError(-1, failure)
                }
                // Connecting happens only after prepare succeeded, and label 2 makes a resumed
                // connect return its result directly.
                label = 2
                val connected = FlowReader.connect(reader, false, this)
                if (connected === suspended) {
                    return suspended
                }
                return connected as ConnectionResult?
            }
        }
    }
}

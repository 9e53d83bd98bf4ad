/*
 * Runs inside the collecting scope. One producer feeds upstream values into a conflated channel,
 * another sends a tick every second, and a select loop takes whichever is ready until the value
 * channel closes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.selects.select

/**
 * Collects [upstream] into a conflated channel and, on every tick, emits the latest
 * value received since the previous tick.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun mergeProducers(
    upstream: UpstreamFlow
): suspend CoroutineScope.(FlowCollector<Any?>) -> Unit = { downstream ->
    val values = produce<Any?>(capacity = Channel.CONFLATED) {
        // Conflation keeps only the newest unread value, so values 1, 2 and 3 arriving between
        // reads leave only 3.
        upstream.collect { value -> send(value) }
    }
    var lastValue: Any? = null
    var hasValue = false
    val ticker = produce<Unit>(capacity = 0) {
        while (true) {
            delay(1_000L)
            send(Unit)
        }
    }
    while (lastValue !== FlowSymbols.DONE) {
        select<Unit> {
            values.onReceiveCatching { result ->
                result
                    .onSuccess {
                        lastValue = it
                        hasValue = true
                    }
                    .onFailure {
                        it?.let { cause -> throw cause }
                        ticker.cancel()
                        lastValue = FlowSymbols.DONE
                    }
            }
            ticker.onReceive {
                // Clearing hasValue after emitting means each value goes out at most once, and a
                // tick with nothing new is skipped.
                if (!hasValue) return@onReceive
                val value = lastValue
                lastValue = null
                hasValue = false
                downstream.emit(value)
            }
        }
    }
}

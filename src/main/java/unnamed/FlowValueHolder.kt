/*
 * Keeps a value in a LoadingState built from the initial value and exposes it as a ToggleValue.
 * awaitAndNotify walks the pending fonts, then clears active and reports the current value
 * together with whether the coroutine is still active. It reports on both success and failure.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class FlowValueHolder<T>(
    val pendingJobs: List<ResourceFont>,
    initialValue: T,
    val config: TypefaceRequestKey,
    taggedHolder: GamificationRemoteSource,
    val callback: Function1<FontLoadSuccess<T>, Unit>,
    appSettings: AppSettings
) : ToggleValue<T>{
    /**
     * The value getter reads this state on each call, so it reflects later updates.
     */
    val stateHolder: LoadingState<T> = StateFactory.stateOf(initialValue);

    var active: Boolean = true



    override val value: T
        get() = stateHolder.value

    suspend fun awaitAndNotify(): Unit {
        try {
            // touches every pending font, failing on a null entry
            for (font in pendingJobs){
                font::class.java
            }
        } catch (error: Throwable) {
            // The callback runs before the rethrow, so the listener is told even when the walk
            // fails.
            active = false
            callback.invoke(
                FontLoadSuccess<T>(
                    stateHolder.value,
                    ChannelUtils.isActive(coroutineContext)
                )
            )
            throw error
        }

        active = false
        callback.invoke(
            FontLoadSuccess<T>(
                stateHolder.value,
                ChannelUtils.isActive(coroutineContext)
            )
        )
    }

}

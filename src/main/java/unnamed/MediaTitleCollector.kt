/*
 * A flow collector whose `variant` picks one of several ways to turn an incoming value into what
 * is emitted downstream. Variant 0 ignores the value and builds a now-playing line from shared
 * notification media state. Variant 1 unwraps a result state, variant 2 drops nulls, and variant 3
 * forwards the second part of a pair. Any other variant extracts a value from a driver event.
 */
package unnamed

import android.media.MediaMetadata

class MediaTitleCollector(
    val downstream: FlowSource,
    val variant: Int
) : FlowSource {

    /**
     * The `source` argument is not stored. This constructor always selects variant 0.
     */
    constructor(downstream: FlowSource, source: NowPlayingFlow) : this(downstream, 0)

    override suspend fun emit(value: Any?) {
        when (variant) {

            0 -> {
                val controller = NotificationMediaState.mediaController
                val metadata = controller?.metadata
                val title = metadata?.getString(MediaMetadata.METADATA_KEY_TITLE)
                val artist = metadata?.getString(MediaMetadata.METADATA_KEY_ARTIST)
                val prefix = NotificationMediaState.artist
                // With prefix "P", title "Song" and artist "Band", the line is "P: Song — Band".
                // Without an artist it is "P: Song". A blank or missing title emits null.
                val nowPlaying = when {
                    title.isNullOrBlank() -> null
                    artist.isNullOrBlank() -> "$prefix: $title"
                    else -> "$prefix: $title — $artist"
                }
                downstream.emit(nowPlaying)
                return
            }

            1 -> {
                val state = (value as FlowSink)
                // A failure result is rethrown. Indexed payloads emit their value. Two other state
                // types go to `Preconditions3.fail`, and anything else to `Logger3.unreachable`.
                if (state is FailureResult2) {
                    throw state.error
                } else if (state is IndexedPayload) {
                    downstream.emit(state.value)
                } else if (state is ThrowableResult || state is UnexpectedState) {
                    Preconditions3.fail(
                        "This is a bug in DataStore. Please file a bug at: " +
                            "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                } else {
                    Logger3.unreachable()
                }
                return
            }

            2 -> {
                // Null values are dropped here rather than emitted.
                if (value != null) {
                    downstream.emit(value)
                }
                return
            }

            3 -> {
                downstream.emit((value as ActionSize).second as PairedItem)
                return
            }

        }

        // Reached by any variant other than 0–3. Events that are not DriverState emit null.
        val event = value as DriverEvent
        downstream.emit((event as? DriverState)?.value)
    }

}

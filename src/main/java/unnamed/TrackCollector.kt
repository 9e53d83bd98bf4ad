/*
 * Keeps track of which selectable item of a TrackSource is chosen, writing its id and label into
 * owner. It starts with the awaited selection, then loops over track snapshots, keeping the
 * current id while that track is still eligible and otherwise taking the first eligible track.
 */
package unnamed

class TrackCollector(
    val owner: TrackSelection
) : suspend (TrackSource) -> Unit {

    override suspend fun invoke(source: TrackSource) {
        val selected = TrackQueries.awaitSelected(source, 2) as TrackItem
        owner.selectedId = selected.id
        owner.selectedLabel = selected.label

        while (true) {
            val tracksResult = AppExtensions.awaitTracks(source) as TrackSnapshot
            val eligibleTracks = tracksResult.items
                .filter { it.selectable }

            // Keep the current track while it is still eligible, else take the first one
            val trackToPlay = eligibleTracks
                .firstOrNull { it.id == owner.selectedId }
                ?: eligibleTracks.firstOrNull()

            if (trackToPlay != null) {
                owner.selectedId = trackToPlay.id
                owner.selectedLabel = trackToPlay.label
            }

            // An empty eligible list ends collection with selectedId set to -1; selectedLabel
            // keeps its last value.
            if (eligibleTracks.isEmpty()) {
                owner.selectedId = -1L
                break
            }
        }
    }
}

/*
 * Callbacks for a track change, with its state and options, and for playback errors.
 */
package unnamed;

public interface PlayerListener {
    void onTrackChanged(TrackInfo trackData, PlaybackState2 playbackState, PlaybackOptions playbackOptions);

    void onPlaybackError(DataSource error);
}

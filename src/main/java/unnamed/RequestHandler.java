/*
 * Handles a numbered read from a DataSource, processes track playback settings, and supports
 * release.
 */
package unnamed;

public interface RequestHandler {
    void handle(int i, DataSource dataSource) throws ReadException;

    void process(TrackInfo trackInfo, PlaybackState2 playbackState2, PlaybackOptions playbackOptions);

    void release();
}

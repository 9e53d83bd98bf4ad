/*
 * Receives failure, progress, completion, result and enabled-state notifications; onFailure may
 * throw ReadException.
 */
package unnamed;

public interface ResultCallback {
    void onFailure(DataSource source) throws ReadException;

    void onProgress(int index, long value);

    void onComplete();

    void onResult(PlaybackState2 state, PlaybackOptions options);

    void onStateChanged(boolean enabled);
}

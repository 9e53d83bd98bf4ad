/*
 * Callback receiving a success flag together with a track state.
 */
package unnamed;

public interface ResultCallback8 {
    void notifyResult(boolean success, TrackState2 state);
}

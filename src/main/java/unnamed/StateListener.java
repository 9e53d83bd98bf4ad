/*
 * Callback for state transitions between two snapshots and for request results.
 */
package unnamed;

import java.util.ArrayList;

public interface StateListener {

	void onStateChanged(StateSnapshot source, int transition, ArrayList destinations, StateSnapshot target);

	void onResult(TrackState2 request, Object result);

}

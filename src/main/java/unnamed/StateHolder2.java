/*
 * State record holding a frame scope, a start time and an active flag.
 */
package unnamed;

public final class StateHolder2
extends StateRecordBase {
    public FrameScope session;
    public long startTime;
    public boolean active;
}

/*
 * Single-method callback that receives a StateOwner and a StateChange together.
 */
package unnamed;

public interface PairListener {
    void onChanged(StateOwner owner, StateChange change);
}

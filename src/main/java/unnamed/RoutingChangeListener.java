/*
 * Forwards audio routing changes to its AudioRoutingMonitor by posting a DispatchTask2 (kind 12)
 * onto ThrowableHelper's executor.
 */
package unnamed;

import android.media.AudioRouting;

public final class RoutingChangeListener implements AudioRouting.OnRoutingChangedListener  {
    public final AudioRoutingMonitor owner;

    public RoutingChangeListener(AudioRoutingMonitor owner) {
        super();
        this.owner = owner;
    }

    public final void onRoutingChanged(AudioRouting audioRouting) {
        // Changes are dropped while the owner has no routingListener set.
        if(this.owner.routingListener == null) {
            return;
        }

        ThrowableHelper.executor().execute(new DispatchTask2(12, this.owner, audioRouting));
    }
}

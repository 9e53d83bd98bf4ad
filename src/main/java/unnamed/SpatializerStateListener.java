/*
 * Adapts Spatializer state callbacks to one action chosen by kind: kind 0 runs a Runnable, and
 * kind 1 calls notifyChanged on a SpatializerStateTarget. Availability and enabled changes both
 * trigger that same action, regardless of the reported values.
 */
package unnamed;

import android.media.Spatializer;
import android.media.Spatializer.OnSpatializerStateChangedListener;

public final class SpatializerStateListener implements OnSpatializerStateChangedListener {

	public final Object target;
	public final int kind;
	public SpatializerStateListener(Runnable runnable) {
		target = runnable;
		kind = 0;
	}

	/**
	 * Only target is kept; the owner argument is not stored.
	 */
	public SpatializerStateListener(SpatializerHelper owner, SpatializerStateTarget target) {
		kind = 1;
		this.target = target;
	}

	public void onSpatializerAvailableChanged(Spatializer spatializer, boolean isAvailable) {
		switch (kind) {
			case 0: 
				((Runnable) target).run();
				break;
			default:
				((SpatializerStateTarget) target).notifyChanged();
				break;
		}
	}

	public void onSpatializerEnabledChanged(Spatializer spatializer, boolean isEnabled) {
		switch (kind) {
			case 0: 
				((Runnable) target).run();
				break;
			default:
				((SpatializerStateTarget) target).notifyChanged();
				break;
		}
	}
}

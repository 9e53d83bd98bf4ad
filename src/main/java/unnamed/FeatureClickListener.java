/*
 * Click handler that acts on its action number using the owning fragment's context. Actions 0 and
 * 1 send the same service action string, 2 plays the adjacent station with offset -1, and any
 * other value uses offset 1.
 */
package unnamed;

import android.view.View;

public final class FeatureClickListener implements View.OnClickListener {
	public final int action;
	public final RadioPlaylistFragment owner;

	public FeatureClickListener(RadioPlaylistFragment owner, int action) {
		this.action = action;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0 -> RadioStationManager.INSTANCE.sendServiceAction(
					this.owner.requireContext(),
					"com.dradabex.radio.PAUSE"
			);
			case 1 -> RadioStationManager.INSTANCE.sendServiceAction(
					this.owner.requireContext(),
					"com.dradabex.radio.PAUSE"
			);
			case 2 -> RadioStationManager.INSTANCE.playAdjacentStation(this.owner.requireContext(), -1);
			default -> RadioStationManager.INSTANCE.playAdjacentStation(this.owner.requireContext(), 1);
		}
	}
}

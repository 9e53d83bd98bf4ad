/*
 * Long-click handler for a MediaRadioFragment list: mode 0 jumps the RecyclerView to the first
 * item, any other mode to the last, and both return true to consume the long click.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public final class ScrollLongClickListener implements View.OnLongClickListener {

	public final int mode;
	public final MediaRadioFragment owner;

	public ScrollLongClickListener(MediaRadioFragment owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final boolean onLongClick(View v) {
		switch (mode) {
			case 0: {
				owner.viewBinding.recyclerMediaRadio.scrollToPosition(0);
				return true;
			}
			default: {
				com.dradabex.databinding.FragmentMediaRadioBinding binding = owner.viewBinding;
				RecyclerView.LayoutManager layoutManager = binding.recyclerMediaRadio.getLayoutManager();
				int pos;

				// Without a layout manager the target falls back to 0; with 10 items it is 9.
				if (layoutManager != null) {
					pos = layoutManager.getItemCount() - 1;
				} else {
					pos = 0;
				}

				owner.viewBinding.recyclerMediaRadio.scrollToPosition(pos);
				return true;
			}
		}
	}
}

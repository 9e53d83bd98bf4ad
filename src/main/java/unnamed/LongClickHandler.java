/*
 * Long-click listener for the phone calls list. Kind 0 scrolls to position 0, and any other kind
 * scrolls to the last item reported by the layout manager.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * Scrolls the list to the top or to the end on a long click.
 */
public final class LongClickHandler implements View.OnLongClickListener {

    public final PhoneCallsFragment fragment;
    /**
     * 0 means scroll to the top; every other value means scroll to the end.
     */
    public final int kind;

    @Override
    public final boolean onLongClick(View view) {
        PhoneCallsFragment settingDataFragment;
        int position;

        switch (kind) {
            case 0:
                settingDataFragment = this.fragment;
                settingDataFragment.binding.getClass();
                settingDataFragment.binding.recyclerView.scrollToPosition(0);
                // Returning true consumes the long click, so no regular click follows it.
                return true;
            default:
                settingDataFragment = this.fragment;
                settingDataFragment.binding.getClass();
                RecyclerView.LayoutManager layoutManager = settingDataFragment.binding.recyclerView.getLayoutManager();
                // getClass throws if no layout manager is attached to the list.
                layoutManager.getClass();
                // For a list of 10 items this gives position 9.
                position = layoutManager.getItemCount() - 1;
                settingDataFragment.binding.getClass();
                settingDataFragment.binding.recyclerView.scrollToPosition(position);
                return true;
        }
    }

    public LongClickHandler(PhoneCallsFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }
}

package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * Scrolls the list to the top or to the end on a long click.
 */
public final class LongClickHandler implements View.OnLongClickListener {

    public final ScrollableListFragment fragment;
    public final int kind;

    @Override
    public final boolean onLongClick(View view) {
        ScrollableListFragment settingDataFragment;
        int position;

        switch (kind) {
            case 0:
                settingDataFragment = this.fragment;
                settingDataFragment.listBinding.getClass();
                settingDataFragment.listBinding.recyclerView.jumpToPosition(0);
                return true;
            default:
                settingDataFragment = this.fragment;
                settingDataFragment.listBinding.getClass();
                RecyclerView.LayoutManager layoutManager = settingDataFragment.listBinding.recyclerView.getLayoutManager();
                layoutManager.getClass();
                position = layoutManager.getEntryCount();
                settingDataFragment.listBinding.getClass();
                settingDataFragment.listBinding.recyclerView.jumpToPosition(position);
                return true;
        }
    }

    public LongClickHandler(ScrollableListFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }
}

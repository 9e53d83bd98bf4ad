/*
 * Long-click handler that scrolls the fragment's RecyclerView to one end: id 0 jumps to the last
 * item, and any other id jumps to the first. Both branches return true, which consumes the long
 * click.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NavLongClickListener implements View.OnLongClickListener {
    public final NavPlacesFragment fragment;
    public final int id;

    @Override
    public final boolean onLongClick(final View view) {
        NavPlacesFragment fragment = this.fragment;
        switch (id) {
            case 0: {
                LayoutBinding binding = fragment.binding;
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) binding.recyclerView).getLayoutManager();
                // The last index is the item count minus one, so 10 items give position 9 and an
                // empty list gives -1.
                int position = layoutManager.getItemCount() - 1;
                LayoutBinding binding2 = fragment.binding;
                ((RecyclerView) binding2.recyclerView).scrollToPosition(position);
                return true;
            }
            default: {
                LayoutBinding binding = fragment.binding;
                ((RecyclerView) binding.recyclerView).scrollToPosition(0);
                return true;
            }
        }
    }

    public NavLongClickListener(final NavPlacesFragment fragment, final int id) {
        this.id = id;
        this.fragment = fragment;
    }
}

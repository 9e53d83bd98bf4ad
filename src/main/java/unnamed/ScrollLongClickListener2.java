/*
 * Long-click handler for a MediaVideoFragment's video list: mode 0 jumps to position 0, and any
 * other mode jumps to the last item. It always returns true, so the long click is consumed.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollLongClickListener2 implements View.OnLongClickListener {
    public final int mode;
    public final MediaVideoFragment fragment;

    public ScrollLongClickListener2(final MediaVideoFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(final View view) {
        final int mode = this.mode;
        final MediaVideoFragment fragment = this.fragment;
        switch (mode) {
            default: {
                // scroll to the end of the list
                final com.dradabex.databinding.FragmentMediaVideoBinding binding = fragment.binding;
                // binding is null-checked first, so a long click while the fragment's binding is
                // null throws NullPointerException.
                binding.getClass();
                final RecyclerView.LayoutManager layoutManager = ((RecyclerView)binding.recyclerMediaVideo).getLayoutManager();
                layoutManager.getClass();
                // The target is the item count minus one, e.g. 10 items scroll to position 9; a
                // layout manager must be set, and with no items the position passed is -1.
                final int b = layoutManager.getItemCount();
                final com.dradabex.databinding.FragmentMediaVideoBinding binding2 = fragment.binding;
                binding2.getClass();
                ((RecyclerView)binding2.recyclerMediaVideo).scrollToPosition(b - 1);
                return true;
            }
            case 0: {
                // scroll to the top of the list
                final com.dradabex.databinding.FragmentMediaVideoBinding binding3 = fragment.binding;
                binding3.getClass();
                ((RecyclerView)binding3.recyclerMediaVideo).scrollToPosition(0);
                return true;
            }
        }
    }
}

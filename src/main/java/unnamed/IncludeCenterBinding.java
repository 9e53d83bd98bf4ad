package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding of a layout with one content view under its root, by variant: 1 fragment_for_you
 * (ConstraintLayout root, compose_for_you ComposeView; ForYouFragment), 2 the nested bar
 * (ConstraintLayout root, its RecyclerView; NestedBarFragment). The map's centre include
 * (include_map_center) is com.dradabex.databinding.IncludeMapCenterBinding.
 */
public final class IncludeCenterBinding implements ViewBinding {
    public final View root;
    public final View content;
    public final int variant;

    public IncludeCenterBinding(View root, View content, int variant) {
        this.root = root;
        this.content = content;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of NumberPickerAdapter: one item_guide_category_tab (frame, icon text, name text).
 */
public final class NumberViewHolder extends RecyclerView.ViewHolder {
    public final LayoutBindings bindings;

    public NumberViewHolder(LayoutBindings bindings) {
        super(bindings.getRoot());
        this.bindings = bindings;
    }
}

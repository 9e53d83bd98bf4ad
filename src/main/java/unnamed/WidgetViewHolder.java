package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A widget card of MultiViewAdapter (kind 4, item_widget_card). */
public final class WidgetViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final LocationButtonBinding binding;

    public WidgetViewHolder(MultiViewAdapter adapter, LocationButtonBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}

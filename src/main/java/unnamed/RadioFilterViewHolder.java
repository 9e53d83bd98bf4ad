package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A radio filter chip of MultiViewAdapter (kind 3, item_news_category). */
public final class RadioFilterViewHolder extends RecyclerView.ViewHolder {
    public final LayoutBindings binding;

    public RadioFilterViewHolder(LayoutBindings binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

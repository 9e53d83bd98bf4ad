package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A news category chip of MultiViewAdapter (kind 2, item_news_category). */
public final class NewsFilterViewHolder extends RecyclerView.ViewHolder {
    public final LayoutBindings binding;

    public NewsFilterViewHolder(LayoutBindings binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

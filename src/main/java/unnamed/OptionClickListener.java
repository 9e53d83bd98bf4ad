package unnamed;

import android.view.View;

import com.dradabex.offlinemaps.transfer.MapTransferRepository;

import java.util.LinkedHashSet;

/**
 * Expands or collapses a row of MultiViewAdapter's incoming map list (kind 1): flips the region in
 * the adapter's expanded set, as it was at bind time, and rebinds the row.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final boolean expanded;
    public final MultiViewAdapter adapter;
    public final MapTransferRepository.IncomingCandidate item;
    public final IncomingRegionViewHolder holder;

    public OptionClickListener(boolean expanded, MultiViewAdapter adapter, MapTransferRepository.IncomingCandidate item, IncomingRegionViewHolder holder) {
        this.expanded = expanded;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        LinkedHashSet expandedNames = (LinkedHashSet) adapter.items;
        if (expanded) {
            expandedNames.remove(item.getRegionId());
        } else {
            expandedNames.add(item.getRegionId());
        }
        adapter.notifyItemChanged(holder.getAdapterPosition());
    }
}

package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.offlinemaps.transfer.MapTransferRepository;

import java.util.LinkedHashSet;

/**
 * Row of MultiViewAdapter's incoming map list (kind 1, item_offline_incoming). The switch adds or
 * removes the bound region in the adapter's selected set and reports the new counts.
 */
public final class IncomingRegionViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public MapTransferRepository.IncomingCandidate item;
    public final TextView nameText;
    public final TextView detailsText;
    public final TextView statusText;
    public final SwitchCompat selectionToggle;
    public final View selectContainer;
    public final ImageView expandIcon;
    public final FrameLayout expandButton;

    public IncomingRegionViewHolder(MultiViewAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.nameText = view.findViewById(R.id.text_candidate_region);
        this.detailsText = view.findViewById(R.id.text_candidate_info);
        this.statusText = view.findViewById(R.id.text_candidate_status);
        this.selectionToggle = view.findViewById(R.id.check_candidate_region);
        this.selectContainer = this.selectionToggle;
        this.expandIcon = view.findViewById(R.id.icon_expand_region);
        this.expandButton = view.findViewById(R.id.frame_expand_region);
        this.selectionToggle.setOnCheckedChangeListener((button, checked) -> {
            MapTransferRepository.IncomingCandidate current = this.item;
            if (current == null) {
                return;
            }
            LinkedHashSet selected = (LinkedHashSet) this.adapter.extra;
            boolean changed = checked ? selected.add(current.getRegionId()) : selected.remove(current.getRegionId());
            if (changed) {
                this.adapter.reportSelectionCounts();
            }
        });
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The offline maps stored on this unit (SettingDataFragment, filled by StorageStatsLoader with
 * InstalledRegion items): name, size and version per row; the delete frame hands the region to
 * onRegionClick (ClickHandler action 26).
 */
public final class OfflineMapAdapter extends RecyclerView.Adapter<RegionViewHolder> {
    public final ArrayList items;
    public final Function1 onRegionClick;

    public OfflineMapAdapter(ArrayList items, Function1 onRegionClick) {
        this.items = items;
        this.onRegionClick = onRegionClick;
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offline_stored, parent, false);
        return new RegionViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RegionViewHolder holder, int position) {
        InstalledRegion region = (InstalledRegion) items.get(position);
        holder.nameView.setText(region.name != null ? region.name : region.id);
        holder.infoView.setText(SettingDataFragment.formatBytes(region.size) + " \u00b7 v" + region.version);
        holder.progressBar.setVisibility(View.GONE);
        holder.statusView.setVisibility(View.GONE);
        holder.deleteFrame.setOnClickListener(new ClickHandler(26, this, region));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

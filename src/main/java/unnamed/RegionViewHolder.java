/*
 * View holder for one offline map region row. The constructor looks up the region icon, name, info
 * text, delete frame, progress bar and status text once and keeps them alongside the owning
 * adapter.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class RegionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final OfflineMapAdapter adapter;
    public final ImageView mapIcon;
    public final TextView nameView;
    public final TextView infoView;
    public final FrameLayout deleteFrame;
    public final ProgressBar progressBar;
    public final TextView statusView;

    public RegionViewHolder(OfflineMapAdapter adapter, View parent) {
        // super(parent) stores the row view as the holder's itemView, which RecyclerView needs
        // before the holder can be used.
        super(parent);
        this.adapter = adapter;
        ImageView mapIconView = parent.findViewById(com.dradabex.R.id.icon_map_region);
        // getClass on each lookup throws NullPointerException during construction if the row
        // layout lacks that id. The failure happens here and not later, when the view is first
        // touched.
        mapIconView.getClass();
        this.mapIcon = mapIconView;
        TextView nameTextView = parent.findViewById(com.dradabex.R.id.text_region_name);
        nameTextView.getClass();
        this.nameView = nameTextView;
        TextView infoTextView = parent.findViewById(com.dradabex.R.id.text_region_info);
        infoTextView.getClass();
        this.infoView = infoTextView;
        FrameLayout deleteFrameView = parent.findViewById(com.dradabex.R.id.frame_delete_region);
        deleteFrameView.getClass();
        this.deleteFrame = deleteFrameView;
        ProgressBar progressBarView = parent.findViewById(com.dradabex.R.id.progress_region_action);
        progressBarView.getClass();
        this.progressBar = progressBarView;
        TextView statusTextView = parent.findViewById(com.dradabex.R.id.text_progress_status);
        statusTextView.getClass();
        this.statusView = statusTextView;
    }
}

package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.service.player.MediaEntity;
import com.dradabex.ui.activity.MainActivity;

/**
 * Row of the playing-queue list (EntityAdapter mode 3, layout item_list_media_playlist): the title,
 * the entry row styled as the current item, its accent, and the three image slots the adapter
 * switches between (album art or video frame, track thumbnail, fallback icon).
 */
public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
    public final MainActivity activity;
    public MediaEntity media;
    public final TextView titleView;
    public final LinearLayout itemLayout;
    public final ImageView backgroundView;
    public final ImageView largeThumbnailView;
    public final ImageView smallThumbnailView;
    public final ImageView fallbackIconView;

    public PlaylistViewHolder(MainActivity activity, View view) {
        super(view);
        this.activity = activity;
        this.titleView = view.findViewById(R.id.text_list_media_playlist_title);
        this.itemLayout = view.findViewById(R.id.linear_media_playlist_entry);
        this.backgroundView = view.findViewById(R.id.img_view_media_playlist_accent);
        this.largeThumbnailView = view.findViewById(R.id.img_view_item_playlist_media);
        this.smallThumbnailView = view.findViewById(R.id.img_view_item_playlist_track);
        this.fallbackIconView = view.findViewById(R.id.img_view_item_playlist_record);
        // A tapped row plays that item of the queue (MediaProvider.playlistJump had no caller).
        view.setOnClickListener(v -> com.dradabex.provider.MediaProvider.INSTANCE.playlistJump(activity, getAdapterPosition()));
    }
}

/*
 * Binds one row of a recording list to its title, detail, thumbnail and mic accent views and
 * handles taps on the row. The item field is assigned from outside, and while it is null a tap
 * does nothing. A tap asks MediaProvider to play the item's file name as a records playlist, then
 * opens the media player on the activity. A long press goes to an OptionLongClickListener built
 * with this holder and 11.
 */
package unnamed;

import com.dradabex.provider.MediaProvider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradabex.ui.activity.MainActivity;

public final class RecordViewHolder 
extends androidx.recyclerview.widget.RecyclerView.ViewHolder 
implements View.OnClickListener {

    public final Context context;
    public com.dradabex.service.player.RecordFileEntity item;

    public final ImageView thumbnailView;
    public final ImageView micAccentView;

    public final TextView titleView;
    public final TextView detailView;

    public RecordViewHolder(MainActivity activity, View view) {
        super(view);
        // getClass throws NullPointerException on a null activity, so construction fails before
        // any view lookup.
        activity.getClass();
        
        View res = view.findViewById(
            com.dradabex.R.id.text_list_record_title);

        // The title and detail lookups are checked for null before the cast; the two image views
        // below are stored unchecked and are null if the layout lacks them.
        res.getClass();
        titleView = (TextView) res;

        View res2 = view.findViewById(
            com.dradabex.R.id.text_list_record_detail);

        res2.getClass();
        detailView = (TextView) res2;

        ImageView thumbnailImg = (ImageView) view.findViewById(
            com.dradabex.R.id.image_record_thumbnail);

        thumbnailView = thumbnailImg;

        ImageView micAccentImg = (ImageView) view.findViewById(
            com.dradabex.R.id.img_view_mic_accent);
        
        micAccentView = micAccentImg;

        // The activity passed in, already null-checked, becomes the context used for playback and
        // navigation.
        context = activity;

        view.setOnClickListener(this);

        view.setOnLongClickListener(
            new OptionLongClickListener(this, 11));
    }

    @Override
    public void onClick(View view) {
        view.getClass();

        // Reading the field once means the null check and the uses below see the same item.
        com.dradabex.service.player.RecordFileEntity item2 = item;

        if (item2 != null) {
            MediaProvider.INSTANCE.playlistRecords(
                context != null ? context : view.getContext(), 
                item2.getGetFileName());

            // Navigation runs only when the context is a MainActivity, and only after playback has
            // been requested.
            Context activity = context;
            MainActivity activityAlt = null;
            
            if (activity instanceof MainActivity) {
                activityAlt = (MainActivity) activity;
            }
            if (activityAlt != null) {
                activityAlt.navigateToMediaPlayer();
            }
        }
    }
}

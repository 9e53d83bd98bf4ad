package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;

/** One tutorial row of the service guide (EventListAdapter view type 1, item_list_guide_tutorial). */
public final class TutorialViewHolder extends RecyclerView.ViewHolder {
    public final EventListAdapter adapter;
    public final View root;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView durationText;

    public TutorialViewHolder(EventListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.root = view;
        this.imageView = view.findViewById(R.id.img_view_tutorial_thumbnail);
        this.titleText = view.findViewById(R.id.text_tutorial_title);
        this.descriptionText = view.findViewById(R.id.text_tutorial_description);
        this.durationText = view.findViewById(R.id.text_tutorial_duration);
    }
}

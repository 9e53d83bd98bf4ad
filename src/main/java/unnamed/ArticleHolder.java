package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;

/** A row of the news lists (item_list_news): logo, title, source and the playback state. */
public final class ArticleHolder extends RecyclerView.ViewHolder {
    public final ImageView logo;
    public final TextView title;
    public final TextView source;
    public final ProgressBar progress;
    public final ImageView state;

    public ArticleHolder(View view) {
        super(view);
        this.logo = view.findViewById(R.id.img_view_news_item_logo);
        this.title = view.findViewById(R.id.text_news_item_title);
        this.source = view.findViewById(R.id.text_news_item_source);
        this.progress = view.findViewById(R.id.progress_news_item);
        this.state = view.findViewById(R.id.img_view_news_item_state);
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.service.news.BriefingEntity;
import com.dradabex.service.news.NewsArticleEntity;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The news lists: briefings (kind 0, BriefingEntity) or articles (kind 1, NewsArticleEntity). The
 * row at activePosition shows playbackState (an ArticlePlaybackState or BriefingPlaybackState);
 * a click reports the entity and its position.
 */
public final class ArticleAdapter extends RecyclerView.Adapter<ArticleHolder> {

    public final MainActivity activity;
    public List items;
    public final Function2 onItemClick;
    public final int kind;
    public int activePosition = -1;
    public Object playbackState;
    // set while the list was hidden; the owner redraws the rows when it shows the list again
    public boolean pendingRefresh;
    // Grid flag set from the saved news view mode (BackgroundTaskLambda kind 13), as RadioStationAdapter's.
    public boolean gridMode;

    public ArticleAdapter(MainActivity activity, ArrayList items, Function2 onItemClick, int kind) {
        this.activity = activity;
        this.items = items;
        this.onItemClick = onItemClick;
        this.kind = kind;
        this.playbackState = kind == 0 ? BriefingPlaybackState.IDLE : ArticlePlaybackState.IDLE;
    }

    public void submitItems(List newItems) {
        this.items = new ArrayList(newItems);
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public int itemCount() {
        return getItemCount();
    }

    public void notifyChanged(int position) {
        if (position >= 0 && position < getItemCount()) notifyItemChanged(position);
    }

    /** Shows the state on the row at position (-1: none); the row that showed it before is redrawn. */
    public void setPlaybackAt(int position, Object state) {
        int previous = this.activePosition;
        this.activePosition = position;
        this.playbackState = state;
        if (previous != position) notifyChanged(previous);
        notifyChanged(position);
    }

    public void setArticleState(int position, ArticlePlaybackState state) {
        setPlaybackAt(position, state);
    }

    public void setBriefingState(int position, BriefingPlaybackState state) {
        setPlaybackAt(position, state);
    }

    public void setItemState(int position, Object state) {
        setPlaybackAt(position, state);
    }

    public void updatePlayback(int position, Object state) {
        setPlaybackAt(position, state);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ArticleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArticleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_news, parent, false));
    }

    @Override
    public void onBindViewHolder(ArticleHolder holder, int position) {
        Object item = this.items.get(position);
        if (item instanceof BriefingEntity) {
            holder.title.setText(((BriefingEntity) item).getTitle());
            holder.source.setText(((BriefingEntity) item).getSource());
        } else if (item instanceof NewsArticleEntity) {
            holder.title.setText(((NewsArticleEntity) item).getTitle());
            holder.source.setText(((NewsArticleEntity) item).getSource());
        }
        holder.logo.setImageResource(this.kind == 0 ? R.drawable.ic_news_filter_briefing : R.drawable.ic_news_filter_local);
        Object state = position == this.activePosition ? this.playbackState : null;
        boolean buffering = state == ArticlePlaybackState.BUFFERING || state == BriefingPlaybackState.BUFFERING;
        boolean playing = state == ArticlePlaybackState.PLAYING || state == BriefingPlaybackState.PLAYING;
        holder.progress.setVisibility(buffering ? View.VISIBLE : View.GONE);
        holder.state.setVisibility(playing ? View.VISIBLE : View.GONE);
        holder.state.setImageResource(R.drawable.ic_pause);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION) this.onItemClick.invoke(this.items.get(at), at);
        });
    }
}

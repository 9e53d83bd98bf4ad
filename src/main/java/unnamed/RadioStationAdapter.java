package unnamed;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.service.radio.RadioStationEntity;
import com.dradabex.ui.activity.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Radio stations of the radio page and playlist. One row at a time shows a playback state
 * (buffering, playing or error); a click and a long click report the station and its position.
 */
public final class RadioStationAdapter extends RecyclerView.Adapter<RadioStationAdapter.StationHolder> {

    public final MainActivity context;
    public ArrayList<RadioStationEntity> items;
    public final Function2 onStationClick;
    public final Function2 onStationLongClick;
    public int selectedPosition = -1;
    public RadioPlaybackState selectedState = RadioPlaybackState.IDLE;
    // set by the radio page from its saved view mode (grid or list)
    public boolean gridMode;

    public RadioStationAdapter(MainActivity context, ArrayList<RadioStationEntity> items, Function2 onStationClick, Function2 onStationLongClick) {
        this.context = context;
        this.items = items;
        this.onStationClick = onStationClick;
        this.onStationLongClick = onStationLongClick;
    }

    public void submitStations(List<RadioStationEntity> stations) {
        this.items = new ArrayList<>(stations);
        notifyDataSetChanged();
    }

    public void setItems(List<RadioStationEntity> stations) {
        submitStations(stations);
    }

    /** Shows the state on the row at position; the row that showed a state before goes back to idle. */
    public void setPlaybackState(int position, RadioPlaybackState state) {
        int previous = this.selectedPosition;
        this.selectedPosition = position;
        this.selectedState = state;
        if (previous >= 0 && previous != position) notifyItemChanged(previous);
        if (position >= 0) notifyItemChanged(position);
    }

    public void showState(int position, RadioPlaybackState state) {
        setPlaybackState(position, state);
    }

    public void resetPlaybackState() {
        setPlaybackState(-1, RadioPlaybackState.IDLE);
    }

    public void clearState() {
        resetPlaybackState();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public StationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_radio_station, parent, false);
        return new StationHolder(view);
    }

    @Override
    public void onBindViewHolder(StationHolder holder, int position) {
        RadioStationEntity station = this.items.get(position);
        holder.name.setText(station.getName());
        holder.subtitle.setText(station.buildSubtitle());
        holder.favorite.setVisibility(station.isFavorite() ? View.VISIBLE : View.GONE);
        RadioPlaybackState state = position == this.selectedPosition ? this.selectedState : RadioPlaybackState.IDLE;
        holder.progress.setVisibility(state == RadioPlaybackState.BUFFERING ? View.VISIBLE : View.GONE);
        holder.state.setVisibility(state == RadioPlaybackState.PLAYING || state == RadioPlaybackState.ERROR ? View.VISIBLE : View.GONE);
        holder.state.setImageResource(state == RadioPlaybackState.ERROR ? R.drawable.ic_close : R.drawable.ic_play);
        bindLogo(holder, station.getLogoUrl());
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION) this.onStationClick.invoke(this.items.get(at), at);
        });
        holder.itemView.setOnLongClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION) return false;
            this.onStationLongClick.invoke(this.items.get(at), at);
            return true;
        });
    }

    // The cached logo file when there is one; otherwise the default icon until the download ends.
    private void bindLogo(StationHolder holder, String url) {
        holder.logo.setImageResource(R.drawable.ic_radio_filter_local);
        holder.logo.setTag(url);
        if (url == null || url.isEmpty()) return;
        File file = RadioLogoCache.getLogoFile(this.context, url);
        if (file.exists()) {
            holder.logo.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            return;
        }
        RadioLogoCache.prefetchLogo(this.context, url, downloaded -> {
            if (downloaded != null) {
                holder.logo.post(() -> {
                    if (url.equals(holder.logo.getTag())) {
                        holder.logo.setImageBitmap(BitmapFactory.decodeFile(downloaded.getPath()));
                    }
                });
            }
            return Unit.INSTANCE;
        });
    }

    public static final class StationHolder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView name;
        public final TextView subtitle;
        public final ProgressBar progress;
        public final ImageView state;
        public final ImageView favorite;

        public StationHolder(View view) {
            super(view);
            this.logo = view.findViewById(R.id.img_view_radio_station_logo);
            this.name = view.findViewById(R.id.text_radio_station_name);
            this.subtitle = view.findViewById(R.id.text_radio_station_subtitle);
            this.progress = view.findViewById(R.id.progress_radio_station);
            this.state = view.findViewById(R.id.img_view_radio_station_state);
            this.favorite = view.findViewById(R.id.img_view_radio_station_favorite);
        }

        public int getStationId() {
            return getAdapterPosition();
        }
    }
}

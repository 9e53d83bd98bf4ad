/*
 * Backs a RecyclerView in one of two modes, chosen by the constructor and stored in viewType. Mode
 * 2 lists transfer sessions from the ArrayList in items. Mode 1 lists tutorial entries from the
 * List held in extra, which starts empty. Every override switches on that field, not on
 * RecyclerView's view-type argument, so one instance never mixes row kinds. onCreateViewHolder
 * inflates the matching row layout and onBindViewHolder fills it: tutorial rows get text, a Glide
 * thumbnail and a click handler. Session rows get progress, byte counts, a localized status and a
 * conditional cancel button.
 */
package unnamed;

import com.dradabex.offlinemaps.transfer.MapTransferRepository;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.collections.CollectionsKt;
import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dradabex.R;
import com.dradabex.dto.TutorialItem;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class EventListAdapter extends RecyclerView.Adapter {
    /**
     * 1 for tutorial rows, 2 for transfer-session rows; set once by the constructor and read by
     * every override.
     */
    public final int viewType;
    /**
     * In mode 2 the ArrayList of TransferSession rows; in mode 1 the Function1 passed as mapItems.
     */
    public final Object items;
    /**
     * In mode 2 the listener function; in mode 1 the List of tutorial items that getItemCount and
     * onBindViewHolder read. It is non-final and starts as an empty list.
     */
    public Object extra;

    public EventListAdapter(ArrayList items, kotlin.jvm.functions.Function1 listener) {
        this.viewType = 2;
        this.items = items;
        this.extra = listener;
        // Stable ids are turned on only for session rows, and getItemId supplies them.
        setHasStableIds(true);
    }

    public EventListAdapter(Context context, kotlin.jvm.functions.Function1 mapItems) {
        this.viewType = 1;
        this.items = mapItems;
        // Mode 1 shows zero rows until extra is replaced with a list of TutorialItem.
        this.extra = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        int count;
        switch (this.viewType) {
            case 1:
                count = ((List) this.extra).size();
                break;
            default:
                count = ((ArrayList) this.items).size();
                break;
        }
        return count;
    }

    @Override
    public long getItemId(int position) {
        switch (this.viewType) {
            case 2:
                // The stable id is the session id's hashCode widened to long; mode 1 keeps
                // RecyclerView's default id.
                return ((MapTransferRepository.TransferSession) ((ArrayList) this.items).get(position)).getSessionId().hashCode();
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int position) {
        int count;
        TextView statusText;
        String str;
        switch (this.viewType) {
            case 1:
                TutorialViewHolder tutorialViewHolder = (TutorialViewHolder) viewHolderBase;
                Object tutorialItem = ((List) this.extra).get(position);
                tutorialItem.getClass();
                // Each entry in extra must be a TutorialItem, or this cast throws.
                TutorialItem tutorialItem2 = (TutorialItem) tutorialItem;
                tutorialViewHolder.titleText.setText(tutorialItem2.getTitle());
                tutorialViewHolder.descriptionText.setText(tutorialItem2.getDescription());
                tutorialViewHolder.durationText.setText(tutorialItem2.getDurationDisplay());
                // The thumbnail address is a fixed image-host prefix followed by the item's
                // YouTube id.
                String thumbnailUrl = ("https://img.youtube.com/vi/" + tutorialItem2.getYoutubeId() + "");
                ImageView thumbnailView = tutorialViewHolder.imageView;
                Context imageContext = thumbnailView.getContext();
                // Loaded with memory and disk caching, as the thumbnails are fetched again on rebind.
                com.bumptech.glide.Glide.with(imageContext).load(thumbnailUrl).into(thumbnailView);
                View itemRoot = tutorialViewHolder.root;
                EventListAdapter listAdapter = tutorialViewHolder.adapter;
                itemRoot.setOnClickListener(new ClickHandler(5, tutorialViewHolder, listAdapter));
                break;
            default:
                SessionViewHolder sessionViewHolder = (SessionViewHolder) viewHolderBase;
                MapTransferRepository.TransferSession mapSession = (MapTransferRepository.TransferSession) ((ArrayList) this.items).get(position);
                View cancelButton = sessionViewHolder.cancelRegion;
                mapSession.getClass();
                LayoutProvider2 layoutProvider = LayoutProvider2.INSTANCE;
                View itemView3 = sessionViewHolder.itemView;
                Context context3 = itemView3.getContext();
                context3.getClass();
                ProgressBar progressBar = sessionViewHolder.progressBar;
                // The progress bar is re-tinted on every bind, using the row's own context.
                layoutProvider.tintProgressBar(context3, progressBar);
                sessionViewHolder.regionText.setText(mapSession.getRegionId());
                int progressValue = mapSession.getProgressPercent();
                progressBar.setProgress(progressValue);
                TextView percentText = sessionViewHolder.percentText;
                // The raw integer is shown with a percent sign, so 42 becomes "42%".
                String progressPercent = progressValue + "%";
                percentText.setText(progressPercent);
                EventListAdapter adapter = sessionViewHolder.adapter;
                long totalBytes = mapSession.getSizeBytes();
                // Both byte counts go through formatSize, and the label reads transferred, a
                // slash, then total. A zero count renders as an empty string on its side of the
                // slash.
                String totalSize = formatSize(adapter, totalBytes);
                long transferredBytes = mapSession.getBytesTransferred();
                String transferredSize = formatSize(adapter, transferredBytes);
                String sizeText = transferredSize + " / " + totalSize;
                sessionViewHolder.bytesText.setText(sizeText);
                statusText = sessionViewHolder.statusText;
                MapTransferRepository.SessionState state = mapSession.getState();
                // The label is chosen by the SessionState ordinal, so reordering the enum
                // constants changes which text each state shows. An unmatched ordinal throws
                // NoWhenBranchMatchedException.
                switch (state.ordinal()) {
                    case 0:
                        str = itemView3.getContext().getString(R.string.common_initializing);
                        break;
                    case 1:
                        str = itemView3.getContext().getString(R.string.common_transferring);
                        break;
                    case 2:
                        str = itemView3.getContext().getString(R.string.common_verifying);
                        break;
                    case 3:
                        str = itemView3.getContext().getString(R.string.common_completed);
                        break;
                    case 4:
                        str = itemView3.getContext().getString(R.string.common_aborted);
                        break;
                    case 5:
                        str = itemView3.getContext().getString(R.string.common_error);
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                statusText.setText(str);
                // Cancel is visible only in INIT or TRANSFERRING and is GONE in every other state.
                // The click listener below is attached either way.
                cancelButton.setVisibility(state == MapTransferRepository.SessionState.INIT || state == MapTransferRepository.SessionState.TRANSFERRING ? View.VISIBLE : View.GONE);
                cancelButton.setOnClickListener(new ClickHandler(18, adapter, mapSession));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false, so RecyclerView attaches them itself. The
        // layout is picked by the field, not by the viewType argument.
        switch (this.viewType) {
            case 1:
                return new TutorialViewHolder(this, Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_guide_tutorial, parent, false)));
            default:
                return new SessionViewHolder(this, Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offline_outgoing, parent, false)));
        }
    }

    public static final String formatSize(EventListAdapter adapter, long sizeInBytes) {
        // Zero or negative sizes return an empty string.
        if (sizeInBytes <= 0) {
            return "";
        }
        String[] units = new String[]{"", "", "", "", ""};
        int unitIndex = 0;
        double size = sizeInBytes;
        // Divides by 1024 until the value is under 1024 or index 4 is reached, so huge values stay
        // in the top unit with a number of 1024 or more.
        while (size >= 1024 && unitIndex < 4) {
            size /= 1024;
            unitIndex++;
        }
        // "#.##" keeps at most two decimals and drops trailing zeros. For example, 1572864 bytes
        // divides twice to 1.5 at index 2, giving "1.5", a space, then that unit label.
        DecimalFormat formatter = new DecimalFormat("#.##");
        String formattedSize = formatter.format(size);
        String unit = units[unitIndex];
        return (formattedSize + " " + unit);
    }

}

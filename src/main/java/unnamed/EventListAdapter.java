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
    public final int viewType;
    public final Object items;
    public Object extra;

    public EventListAdapter(ArrayList items, kotlin.jvm.functions.Function1 listener) {
        this.viewType = 2;
        this.items = items;
        this.extra = listener;
        refreshItems();
    }

    public EventListAdapter(ArrayList items, CallbackDispatcher callbackDispatcher) {
        this.viewType = 0;
        items.getClass();
        this.items = items;
        this.extra = callbackDispatcher;
    }

    public EventListAdapter(Context context, ItemSource mapItems) {
        this.viewType = 1;
        this.items = mapItems;
        this.extra = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        int count;
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.items).size();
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
            case 0:
                EventViewHolder eventViewHolder = (EventViewHolder) viewHolderBase;
                TextView descriptionView = eventViewHolder.descriptionView;
                Object eventItem = ((ArrayList) this.items).get(position);
                eventItem.getClass();
                EventItem eventItem2 = (EventItem) eventItem;
                Date date = eventItem2.start;
                View itemView2 = eventViewHolder.itemView;
                Context context = itemView2.getContext();
                TextView titleView = eventViewHolder.titleView;
                String title = eventItem2.title;
                if (title != null && title.length() > 28) {
                    title = title.substring(0, 28).concat("...");
                }
                if (title == null) {
                    String string = context.getString(R.string.frame_calendar_no_event);
                    string.getClass();
                    title = string;
                }
                titleView.setText(title);
                TextView statusView = eventViewHolder.statusView;
                Date now = new Date();
                Date endDate = eventItem2.end;
                Date currentDate = new Date();
                if (date.before(currentDate) && endDate.after(currentDate)) {
                    long diffMillis = endDate.getTime() - now.getTime();
                    long diffHours = diffMillis / 3600000;
                    long diffMinutes = (diffMillis % 3600000) / 60000;
                    if (diffMillis <= 0) {
                        str = "Event ended";
                    } else {
                        if (diffMillis <= 300000) {
                            str = "Ending soon";
                        } else {
                            if (diffHours <= 0) {
                                if (diffMinutes <= 0) {
                                    str = "Ending soon";
                                } else {
                                    str = String.valueOf(diffMinutes);
                                    str = str + " min left";
                                }
                            } else {
                                str = String.valueOf(diffHours);
                                String minutesStr = String.valueOf(diffMinutes);
                                str = str + "" + minutesStr + "m left";
                            }
                        }
                    }
                } else {
                    if (date.after(now)) {
                        long diffMillis = date.getTime() - now.getTime();
                        long diffMinutes = diffMillis / 60000;
                        long diffHours = diffMinutes / 60;
                        long diffDays = diffHours / 24;
                        long diffWeeks = diffDays / 7;
                        long diffMonths = diffDays / 30;
                        if (diffMillis <= 0) {
                            str = "Starting now";
                        } else {
                            if (diffMillis <= 300000) {
                                str = "Starting soon";
                            } else {
                                if (diffDays >= 60) {
                                    count = (int) diffMonths;
                                    int remainingDays = (int) (diffDays % 30);
                                    if (remainingDays == 0) {
                                        str = ("Starts in " + count + " month" + (count > 1 ? "" : ""));
                                    } else if (count > 0) {
                                        String plural = remainingDays > 1 ? "" : "";
                                        StringBuilder sb = new StringBuilder().append("Starts in ").append(count).append(" month").append(count > 1 ? "" : "").append(" ");
                                        sb.append(remainingDays);
                                        sb.append(" day");
                                        sb.append(plural);
                                        str = sb.toString();
                                    } else {
                                        str = ("Starts in " + (int) diffDays + " days");
                                    }
                                } else if (diffDays >= 14) {
                                    count = (int) diffWeeks;
                                    int remainingDays = (int) (diffDays % 7);
                                    if (remainingDays == 0) {
                                        str = ("Starts in " + count + "" + (count > 1 ? "" : ""));
                                    } else {
                                        String plural = remainingDays > 1 ? "" : "";
                                        StringBuilder sb = new StringBuilder().append("Starts in ").append(count).append("").append(count > 1 ? "" : "").append(" ");
                                        sb.append(remainingDays);
                                        sb.append(" day");
                                        sb.append(plural);
                                        str = sb.toString();
                                    }
                                } else if (diffHours >= 24) {
                                    count = (int) diffDays;
                                    str = ("Starts in " + count + " day" + (count > 1 ? "" : ""));
                                } else {
                                    if (diffHours >= 1) {
                                        count = (int) diffHours;
                                        int remainingMinutes = (int) (diffMinutes % 60);
                                        if (remainingMinutes == 0) {
                                            str = ("Starts in " + count + "");
                                        } else {
                                            str = "Starts in " + count + "" + remainingMinutes + "";
                                        }
                                    } else if (diffMinutes > 0) {
                                        str = ("Starts in " + (int) diffMinutes + " min");
                                    } else {
                                        str = "Starting soon";
                                    }
                                }
                            }
                        }
                    } else {
                        str = "Event ended";
                    }
                }
                statusView.setText(str);
                TextView dateView = eventViewHolder.dateView;
                SimpleDateFormat dateFormatter = new SimpleDateFormat("MMM dd");
                String formattedDate = dateFormatter.format(date);
                formattedDate.getClass();
                dateView.setText(formattedDate);
                String description = eventItem2.description;
                if (description == null || description.length() == 0) {
                    descriptionView.setVisibility(8);
                } else {
                    descriptionView.setVisibility(0);
                    descriptionView.setText(description);
                }
                itemView2.setOnClickListener(new ClickHandler(0, this, eventItem2));
                break;
            case 1:
                TutorialViewHolder tutorialViewHolder = (TutorialViewHolder) viewHolderBase;
                Object tutorialItem = ((List) this.extra).get(position);
                tutorialItem.getClass();
                TutorialItem tutorialItem2 = (TutorialItem) tutorialItem;
                tutorialViewHolder.titleText.setText(tutorialItem2.getTitle());
                tutorialViewHolder.descriptionText.setText(tutorialItem2.getDescription());
                tutorialViewHolder.durationText.setText(tutorialItem2.getDurationDisplay());
                String thumbnailUrl = ("https://img.youtube.com/vi/" + tutorialItem2.getYoutubeId() + "");
                ImageView thumbnailView = tutorialViewHolder.imageView;
                Context imageContext = thumbnailView.getContext();
                FeatureSettingsRepository imageLoader = ModeConstant.keyAccess;
                if (imageLoader == null) {
                    synchronized (ModeConstant.MODE_3) {
                        imageLoader = ModeConstant.keyAccess;
                        if (imageLoader == null) {
                            imageContext.getApplicationContext();
                            imageLoader = ImageLoaderFactory.create(imageContext);
                            ModeConstant.keyAccess = imageLoader;
                        }
                    }
                }
                ImageRequestBuilder builder = new ImageRequestBuilder(thumbnailView.getContext());
                builder.data = thumbnailUrl;
                builder.target = new ViewTarget(thumbnailView);
                builder.lifecycleOwner = null;
                builder.sizeResolver = null;
                builder.scale = null;
                builder.lifecycle = new LifecycleWrapper(100);
                builder.memoryCachePolicy = builder.diskCachePolicy = CachePolicy.ENABLED;
                ImageRequest imageRequest = builder.build();
                imageLoader.enqueue(imageRequest);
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
                layoutProvider.tintProgressBar(context3, progressBar);
                sessionViewHolder.titleText.setText(mapSession.getRegionId());
                int progressValue = mapSession.getProgressPercent();
                progressBar.setProgress(progressValue);
                TextView percentText = sessionViewHolder.percentText;
                String progressPercent = progressValue + "%";
                percentText.setText(progressPercent);
                EventListAdapter adapter = sessionViewHolder.adapter;
                long totalBytes = mapSession.getSizeBytes();
                String totalSize = formatSize(adapter, totalBytes);
                long transferredBytes = mapSession.getBytesTransferred();
                String transferredSize = formatSize(adapter, transferredBytes);
                String sizeText = transferredSize + " / " + totalSize;
                sessionViewHolder.bytesText.setText(sizeText);
                statusText = sessionViewHolder.statusText;
                MapTransferRepository.SessionState state = mapSession.getState();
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
                cancelButton.setVisibility(state == MapTransferRepository.SessionState.INIT || state == MapTransferRepository.SessionState.TRANSFERRING ? 0 : 8);
                cancelButton.setOnClickListener(new ClickHandler(18, adapter, mapSession));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                return new EventViewHolder(Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_event, parent, false)));
            case 1:
                return new TutorialViewHolder(this, Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_guide_tutorial, parent, false)));
            default:
                return new SessionViewHolder(this, Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offline_outgoing, parent, false)));
        }
    }

    public static final String formatSize(EventListAdapter adapter, long sizeInBytes) {
        if (sizeInBytes <= 0) {
            return "";
        }
        String[] units = new String[]{"", "", "", "", ""};
        int unitIndex = 0;
        double size = sizeInBytes;
        while (size >= 1024 && unitIndex < 4) {
            size /= 1024;
            unitIndex++;
        }
        DecimalFormat formatter = new DecimalFormat("#.##");
        String formattedSize = formatter.format(size);
        String unit = units[unitIndex];
        return (formattedSize + " " + unit);
    }

}

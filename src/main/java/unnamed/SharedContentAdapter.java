/*
 * A RecyclerView adapter with two layouts, picked once by the constructor through the mode field
 * that every override switches on. Mode 0 fills a grid of AppLaunchInfo cells and sizes each cell
 * from the attached AdaptiveGridLayoutManager. Mode 1 shows SharedItem cards with a timestamp, a
 * colored status badge and two action buttons chosen by item type and transfer status. In mode 0
 * the recyclerView field holds the attached RecyclerView between attach and detach. In mode 1 that
 * field holds the ListCallback given to the constructor, and attach and detach leave it alone.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.view.LayoutInflater;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.dto.SharedItem;
import com.dradabex.dto.SharedItemType;
import com.dradabex.dto.TransferStatus;
import com.dradabex.ui.shared.fixture.drawer.AdaptiveGridLayoutManager;
import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class SharedContentAdapter extends RecyclerView.Adapter {
    // 0: app drawer grid, 1: shared item list
    public final int mode;
    /**
     * Raw list whose element type depends on mode: AppLaunchInfo in mode 0, SharedItem in mode 1.
     * The bind code casts each element without checking, so a list of the wrong kind fails with
     * ClassCastException when the row is bound.
     */
    public List items;
    /**
     * Holds a KindCallback in mode 0 and a SwitchLambda in mode 1, which is why it is typed
     * Object.
     */
    public final Object listener;
    /**
     * Typed Object because mode 0 stores the attached RecyclerView here and mode 1 stores the
     * ListCallback from its constructor.
     */
    public Object recyclerView;

    /**
     * Mode-0 constructor. The list starts empty, so getItemCount returns 0 until the public items
     * field is replaced.
     */
    public SharedContentAdapter(KindCallback callback2) {
        super();
        this.mode = 0;
        this.listener = callback2;
        this.items = CollectionsKt.emptyList();
    }

    /**
     * Mode-1 constructor. It enables stable ids, which is why getItemId has its own mode-1 branch.
     */
    public SharedContentAdapter(ArrayList arrayList, SwitchLambda switchLambda, ListCallback listCallback) {
        super();
        this.mode = 1;
        // Throws NullPointerException on a null list before any field is assigned.
        arrayList.getClass();
        this.items = arrayList;
        this.listener = switchLambda;
        this.recyclerView = listCallback;
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        // Both modes simply report the size of the current items list.
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public long getItemId(int position) {
        switch (this.mode) {
            case 0:
                return super.getItemId(position);
            default:
                // getOrNull returns null for a position outside the list instead of throwing, so
                // such a position falls through to -1.
                SharedItem sharedItem = (SharedItem) CollectionsKt.getOrNull(this.items, position);
                if (sharedItem != null) {
                    String id = sharedItem.getId();
                    if (id != null) {
                        // The String hash is an int widened to long, so a negative hash stays
                        // negative. Two items whose ids share a hash also share a RecyclerView id.
                        return id.hashCode();
                    }
                }
                // A null item or null id gives -1, the same value as RecyclerView.NO_ID.
                return -1L;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only mode 0 records the view, because its bind step reads the layout manager from it.
        // Mode 1 keeps its callback in the same field.
        switch (this.mode) {
            case 1:
                break;
            default:
                this.recyclerView = recyclerView;
                break;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int position) {
        switch (this.mode) {
            case 0:
                AppDrawerViewHolder appDrawerViewHolder = (AppDrawerViewHolder) viewHolderBase;
                View itemView = appDrawerViewHolder.itemView;
                AppLaunchInfo appLaunchInfo = (AppLaunchInfo) this.items.get(position);
                // Null when the adapter is not attached, for example after
                // onDetachedFromRecyclerView has cleared the field.
                RecyclerView recyclerView = (RecyclerView) this.recyclerView;
                // Uses the layout manager only when it is an AdaptiveGridLayoutManager; any other
                // manager, or none, yields null.
                AdaptiveGridLayoutManager adaptiveGridLayoutManager = (recyclerView != null ? recyclerView.getLayoutManager() : null) instanceof AdaptiveGridLayoutManager ? (AdaptiveGridLayoutManager) recyclerView.getLayoutManager() : null;
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. Without an adaptive manager the cell
                // sizes to its content; with one, every cell gets the manager's itemHeight.
                int i = adaptiveGridLayoutManager != null ? adaptiveGridLayoutManager.itemHeight : -2;
                // Not null here, because onCreateViewHolder inflates the row against its parent,
                // which gives the root view layout params.
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.height = i;
                itemView.setLayoutParams(layoutParams);
                appDrawerViewHolder.iconView.setImageDrawable(appLaunchInfo.icon);
                appDrawerViewHolder.labelView.setText(appLaunchInfo.label);
                // A new listener is created on every bind so that a recycled view acts on this
                // row's entry and not on the one it showed before.
                itemView.setOnClickListener(new ActionClickListener3(appLaunchInfo, 1));
                itemView.setOnLongClickListener(new OptionLongClickListener(this, 0));
                return;
            default:
                NotificationViewHolder notificationViewHolder = (NotificationViewHolder) viewHolderBase;
                SharedItem item = (SharedItem) this.items.get(position);
                // The holder was built with this adapter in onCreateViewHolder, so this is the
                // same adapter instance.
                SharedContentAdapter listener = notificationViewHolder.listener;
                View rootView = notificationViewHolder.itemView;
                // A null element at this position throws NullPointerException here, before any
                // view is touched.
                item.getClass();
                View view = notificationViewHolder.deleteButton;
                // Recycled holders can carry another row's state, so the delete view is re-enabled
                // on every bind.
                view.setEnabled(true);
                notificationViewHolder.titleView.setText(item.getTitle());
                notificationViewHolder.descriptionView.setText(item.getDescription());
                TextView textView = notificationViewHolder.sourceAppView;
                String sourceApp = item.getSourceApp();
                // A missing source app is shown as the localized unknown string.
                if (sourceApp == null) {
                    String string = rootView.getContext().getString(R.string.common_unknown);
                    string.getClass();
                    sourceApp = string;
                }
                textView.setText(sourceApp);
                TextView timestampView = notificationViewHolder.timestampView;
                String timestampText;
                // Any exception in this block, including the NullPointerException thrown by a null
                // createdAt, leaves the localized unknown string as the timestamp.
                try {
                    Context context = rootView.getContext();
                    context.getClass();
                    Date createdAt = item.getCreatedAt();
                    createdAt.getClass();
                    Locale locale = Locale.getDefault();
                    SharedPreferences sharedPreferences = DefaultPreferences.fallback;
                    // If reading the default preferences throws, the shared fallback instance from
                    // DefaultPreferences is used instead.
                    try {
                        SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                        preferences.getClass();
                        sharedPreferences = preferences;
                    } catch (Exception unused) {
                    }
                    // A stored value of 1, or no value at all because the default is 1, picks the
                    // 24-hour skeleton "MMM dd, HH:mm"; any other value picks the 12-hour one.
                    // getBestDateTimePattern reorders each skeleton to suit the locale before
                    // SimpleDateFormat formats the date.
                    timestampText = new SimpleDateFormat(sharedPreferences.getInt("pref_user_hour_format", 1) == 1 ? DateFormat.getBestDateTimePattern(locale, "MMM dd, HH:mm") : DateFormat.getBestDateTimePattern(locale, "MMM dd, h:mm aa"), locale).format(createdAt);
                    timestampText.getClass();
                } catch (Exception unused2) {
                    timestampText = rootView.getContext().getString(R.string.common_unknown);
                }
                timestampView.setText(timestampText);
                View statusFrame = notificationViewHolder.statusFrame;
                TextView statusText = notificationViewHolder.statusText;
                TransferStatus status = item.getStatus();
                int colorRes;
                // Maps each status to a color resource; CANCELLED shares the unknown color. A null
                // status throws NullPointerException at the switch itself.
                switch (status) {
                    case PENDING -> colorRes = R.color.shared_pending;
                    case TRANSFERRING -> colorRes = R.color.shared_transferring;
                    case COMPLETED -> colorRes = R.color.shared_completed;
                    case FAILED -> colorRes = R.color.shared_failed;
                    case CANCELLED -> colorRes = R.color.shared_unknown;
                    default -> {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                }
                int color = rootView.getContext().getColor(colorRes);
                statusText.setTextColor(color);
                String statusLabel;
                // Sets the badge background and label for the same status. CANCELLED again reuses
                // the unknown shape and the unknown text.
                switch (status) {
                    case PENDING -> {
                        statusFrame.setBackgroundResource(R.drawable.shape_shared_pending);
                        String label = rootView.getContext().getString(R.string.common_pending);
                        label.getClass();
                        statusLabel = label;
                    }
                    case TRANSFERRING -> {
                        statusFrame.setBackgroundResource(R.drawable.shape_shared_transferring);
                        String label = rootView.getContext().getString(R.string.common_transferring);
                        label.getClass();
                        statusLabel = label;
                    }
                    case COMPLETED -> {
                        statusFrame.setBackgroundResource(R.drawable.shape_shared_completed);
                        String label = rootView.getContext().getString(R.string.common_completed);
                        label.getClass();
                        statusLabel = label;
                    }
                    case FAILED -> {
                        statusFrame.setBackgroundResource(R.drawable.shape_shared_failed);
                        String label = rootView.getContext().getString(R.string.common_failed);
                        label.getClass();
                        statusLabel = label;
                    }
                    case CANCELLED -> {
                        statusFrame.setBackgroundResource(R.drawable.shape_shared_unknown);
                        String label = rootView.getContext().getString(R.string.common_unknown);
                        label.getClass();
                        statusLabel = label;
                    }
                    default -> {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                }
                statusText.setText(statusLabel);
                ImageView imageView = notificationViewHolder.iconView;
                MaterialButton materialButton = notificationViewHolder.primaryButton;
                // Both buttons are hidden and their listeners cleared first, so a recycled holder
                // keeps nothing from its previous row. Branches below that set no listener, such
                // as the primary button while PENDING, leave it null.
                materialButton.setVisibility(View.GONE);
                MaterialButton materialButton2 = notificationViewHolder.secondaryButton;
                materialButton2.setVisibility(View.GONE);
                materialButton.setOnClickListener(null);
                materialButton2.setOnClickListener(null);
                TransferStatus status2 = item.getStatus();
                SharedItemType type = item.getType();
                String content = item.getContent();
                // Only COMPLETED counts as completed; the type branch uses this to choose
                // play/share over the status-specific labels.
                boolean completed = status2 == TransferStatus.COMPLETED;
                // FILE_PATH, MEDIA_URL and MEDIA are the types whose buttons later depend on
                // transfer status.
                boolean file = type == SharedItemType.FILE_PATH || type == SharedItemType.MEDIA_URL || type == SharedItemType.MEDIA;
                switch (type) {
                    // Each branch sets both labels, gives each button a listener holding this item
                    // and a distinct int selector, and sets the type icon.
                    case CONTACT:
                        materialButton.setText(rootView.getContext().getString(R.string.common_call));
                        materialButton2.setText(rootView.getContext().getString(R.string.common_message));
                        materialButton.setOnClickListener(new SharedItemClickListener(listener, item, 11));
                        materialButton2.setOnClickListener(new SharedItemClickListener(listener, item, 12));
                        imageView.setImageResource(R.drawable.ic_shared_contact);
                        break;
                    case LOCATION:
                        materialButton.setText(rootView.getContext().getString(R.string.common_navigate));
                        materialButton2.setText(rootView.getContext().getString(R.string.common_share));
                        materialButton.setOnClickListener(new SharedItemClickListener(listener, item, 9));
                        materialButton2.setOnClickListener(new SharedItemClickListener(listener, item, 10));
                        imageView.setImageResource(R.drawable.ic_shared_location);
                        break;
                    case URL:
                        if (StringsKt.contains(content, "youtube.com", false) || StringsKt.contains(content, "youtu.be", false)) {
                            materialButton.setText(rootView.getContext().getString(R.string.common_play));
                            materialButton2.setText(rootView.getContext().getString(R.string.common_share));
                            materialButton.setOnClickListener(new SharedItemClickListener(listener, item, 13));
                            materialButton2.setOnClickListener(new SharedItemClickListener(listener, item, 4));
                            imageView.setImageResource(R.drawable.ic_shared_media);
                            break;
                        } else if (StringsKt.contains(content, "spotify.com", false)) {
                            materialButton.setText(rootView.getContext().getString(R.string.common_play));
                            materialButton2.setText(rootView.getContext().getString(R.string.common_share));
                            materialButton.setOnClickListener(new SharedItemClickListener(listener, item, 5));
                            materialButton2.setOnClickListener(new SharedItemClickListener(listener, item, 6));
                            imageView.setImageResource(R.drawable.ic_shared_media);
                            break;
                        } else {
                            materialButton.setText(rootView.getContext().getString(R.string.common_open));
                            materialButton2.setText(rootView.getContext().getString(R.string.common_share));
                            materialButton.setOnClickListener(new SharedItemClickListener(listener, item, 7));
                            materialButton2.setOnClickListener(new SharedItemClickListener(listener, item, 8));
                            imageView.setImageResource(R.drawable.ic_shared_link);
                            break;
                        }
                    case MEDIA:
                    case MEDIA_URL:
                    case FILE_PATH:
                        // Completed file-like items get play and share regardless of their exact
                        // type.
                        if (completed) {
                            materialButton.setText(rootView.getContext().getString(R.string.common_play));
                            materialButton2.setText(rootView.getContext().getString(R.string.common_share));
                            materialButton.setOnClickListener(new SharedItemClickListener(listener, item, 14));
                            materialButton2.setOnClickListener(new SharedItemClickListener(listener, item, 15));
                        } else {
                            // Not-yet-completed items show their status on the primary button.
                            // PENDING and TRANSFERRING attach a listener only to the cancel
                            // button, and CANCELLED reuses the failed label with its own selector
                            // values.
                            switch (status2) {
                                case PENDING:
                                    materialButton.setText(rootView.getContext().getString(R.string.common_pending));
                                    materialButton2.setText(rootView.getContext().getString(R.string.common_cancel));
                                    materialButton2.setOnClickListener(new SharedItemClickListener(listener, item, 16));
                                    break;
                                case TRANSFERRING:
                                    materialButton.setText(rootView.getContext().getString(R.string.common_transferring));
                                    materialButton2.setText(rootView.getContext().getString(R.string.common_cancel));
                                    materialButton2.setOnClickListener(new SharedItemClickListener(listener, item, 17));
                                    break;
                                case FAILED:
                                    materialButton.setText(rootView.getContext().getString(R.string.common_failed));
                                    materialButton2.setText(rootView.getContext().getString(R.string.common_remove));
                                    materialButton.setOnClickListener(new SharedItemClickListener(listener, item, 18));
                                    materialButton2.setOnClickListener(new SharedItemClickListener(listener, item, 19));
                                    break;
                                case CANCELLED:
                                    materialButton.setText(rootView.getContext().getString(R.string.common_failed));
                                    materialButton2.setText(rootView.getContext().getString(R.string.common_remove));
                                    materialButton.setOnClickListener(new SharedItemClickListener(listener, item, 20));
                                    materialButton2.setOnClickListener(new SharedItemClickListener(listener, item, 1));
                                    break;
                                // Reached only by a status not listed above, since COMPLETED is
                                // handled by the completed branch. Both listeners stay cleared
                                // from the reset above.
                                default:
                                    materialButton.setText(rootView.getContext().getString(R.string.common_play));
                                    materialButton2.setText(rootView.getContext().getString(R.string.common_share));
                                    break;
                            }
                        }
                        // All three file-like types share one icon, whatever their status.
                        imageView.setImageResource(R.drawable.ic_shared_item);
                        break;
                    case TEXT:
                        materialButton.setText(rootView.getContext().getString(R.string.common_view));
                        materialButton2.setText(rootView.getContext().getString(R.string.common_copy));
                        materialButton.setOnClickListener(new SharedItemClickListener(listener, item, 2));
                        materialButton2.setOnClickListener(new SharedItemClickListener(listener, item, 3));
                        imageView.setImageResource(R.drawable.ic_shared_text);
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                // For file-like types, the primary button is disabled and dimmed to half alpha
                // only while PENDING or TRANSFERRING. FAILED and CANCELLED keep it enabled so their
                // retry-style handlers can run. The secondary button is always enabled.
                if (file) {
                    // True for COMPLETED, FAILED and CANCELLED. A status outside these cases maps
                    // to false, but the following switch throws for it anyway.
                    boolean play = switch (status2) {
                        case PENDING -> false;
                        case TRANSFERRING -> false;
                        case COMPLETED -> true;
                        case FAILED -> true;
                        case CANCELLED -> true;
                        default -> false;
                    };
                    // Every case applies the same four calls, so the result depends only on play.
                    // For example, TRANSFERRING gives enabled=false and alpha 0.5 on the primary
                    // button, and full alpha on the secondary one.
                    switch (status2) {
                        case PENDING -> {
                            materialButton.setEnabled(play);
                            materialButton2.setEnabled(true);
                            materialButton.setAlpha(play ? 1.0f : 0.5f);
                            materialButton2.setAlpha(1.0f);
                        }
                        case TRANSFERRING -> {
                            materialButton.setEnabled(play);
                            materialButton2.setEnabled(true);
                            materialButton.setAlpha(play ? 1.0f : 0.5f);
                            materialButton2.setAlpha(1.0f);
                        }
                        case COMPLETED -> {
                            materialButton.setEnabled(play);
                            materialButton2.setEnabled(true);
                            materialButton.setAlpha(play ? 1.0f : 0.5f);
                            materialButton2.setAlpha(1.0f);
                        }
                        case FAILED -> {
                            materialButton.setEnabled(play);
                            materialButton2.setEnabled(true);
                            materialButton.setAlpha(play ? 1.0f : 0.5f);
                            materialButton2.setAlpha(1.0f);
                        }
                        case CANCELLED -> {
                            materialButton.setEnabled(play);
                            materialButton2.setEnabled(true);
                            materialButton.setAlpha(play ? 1.0f : 0.5f);
                            materialButton2.setAlpha(1.0f);
                        }
                        default -> {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                    }
                } else {
                    // Contact, location, URL and text rows always keep both buttons fully enabled
                    // and opaque.
                    materialButton.setEnabled(true);
                    materialButton2.setEnabled(true);
                    materialButton.setAlpha(1.0f);
                    materialButton2.setAlpha(1.0f);
                }
                // Buttons become visible only after labels, listeners and enabled state are set,
                // so every bound card shows both, even when one has no listener.
                materialButton.setVisibility(View.VISIBLE);
                materialButton2.setVisibility(View.VISIBLE);
                // Tapping the card itself sends selector 0 with this item to the same kind of
                // listener the buttons use.
                rootView.setOnClickListener(new SharedItemClickListener(listener, item, 0));
                // Unlike the other listeners, the delete listener also receives the holder.
                view.setOnClickListener(new SwitchClickListener(listener, item, notificationViewHolder, 2));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        switch (this.mode) {
            case 0: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app_drawer, viewGroup, false);
                // requireNonNull turns a null inflation result into an immediate
                // NullPointerException instead of a failure inside the holder.
                return new AppDrawerViewHolder(Objects.requireNonNull(view));
            }
            default: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_device_content, viewGroup, false);
                return new NotificationViewHolder(this, Objects.requireNonNull(view));
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Mode 0 drops its reference to the detached view, so later binds fall back to
        // WRAP_CONTENT. Mode 1 keeps its ListCallback.
        switch (this.mode) {
            case 1:
                break;
            default:
                this.recyclerView = null;
                break;
        }
    }
}

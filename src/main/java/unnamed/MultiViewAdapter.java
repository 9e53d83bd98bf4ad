/*
 * RecyclerView adapter whose behaviour is picked by kind, which one of four constructors sets to a
 * value from 1 to 4. Kind 1 lists incoming offline-map regions with per-row selection and
 * expansion. Kinds 2 and 3 show news and radio filter chips with the current filter highlighted.
 * Kind 4 shows widget cards. The four untyped fields change meaning with kind, so every method
 * casts them to the type that its kind's constructor stored. getItemCount, onBindViewHolder and
 * onCreateViewHolder branch on kind. reportSelectionCounts and selectableItems only make sense for
 * kind 1, and indexOfSelection for kinds 2 and 3.
 */
package unnamed;

import com.dradabex.offlinemaps.transfer.MapTransferRepository;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradabex.R;
import com.dradabex.account.AccountEntity;
import com.dradabex.application.WidgetEntity;
import com.dradabex.extension.bluetooth.BluetoothEntity;
import com.dradabex.service.news.NewsFilter;
import com.dradabex.ui.activity.MainActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public final class MultiViewAdapter extends RecyclerView.Adapter {

    /**
     * Set once by the constructor used: 1 regions, 2 news filters, 3 radio filters, 4 widgets.
     */
    public final int kind;
    /**
     * Kind 1: the ArrayList of incoming candidates. Kinds 2 and 3: the MainActivity used for
     * strings and styling. Kind 4: the Context used to resolve theme colours.
     */
    public final Object source;
    /**
     * Kind 1: the ListCallback given the counts. Kinds 2 and 3: the currently chosen filter. Kind
     * 4: the placeholder drawable for widgets with neither shortcut nor preview.
     */
    public Object selection;
    /**
     * Kind 1: the LinkedHashSet of selected region ids. Kinds 2, 3 and 4: the function passed to
     * the constructor.
     */
    public final Object extra;
    /**
     * Kind 1: the LinkedHashSet of expanded region ids. Other kinds: the rows being displayed.
     */
    public final Object items;

    /**
     * Widget-card constructor (kind 4). toMutableList gives the adapter its own list, so later
     * changes to the caller's list do not change the rows shown.
     */
    public MultiViewAdapter(Context context2, Drawable drawable, ArrayList items, kotlin.jvm.functions.Function1 widgetSource) {
        this.kind = 4;
        context2.getClass();
        this.source = context2;
        this.selection = drawable;
        this.extra = widgetSource;
        this.items = CollectionsKt.toMutableList(items);
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                // Kind 1 counts the candidate list in source; the other kinds count items.
                return ((List) this.items).size();
            case 1:
                return ((ArrayList) this.source).size();
            case 2:
                return ((List) this.items).size();
            case 3:
                return ((List) this.items).size();
            default:
                return ((List) this.items).size();
        }
    }

    @Override
    public long getItemId(int i) {
        switch (this.kind) {
            case 1:
                // Stable ids for kind 1 come from the region id's hashCode, so a rebound row for
                // the same region keeps its id. This relies on setHasStableIds(true) in the kind-1
                // constructor.
                return (long) ((MapTransferRepository.IncomingCandidate) ((ArrayList) this.source).get(i)).getRegionId().hashCode();
            default:
                return super.getItemId(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int i) {
        switch (this.kind) {
            case 1:
                IncomingRegionViewHolder settingsViewModel = (IncomingRegionViewHolder) viewHolderBase;
                // Kind 1 bind: fills name, details and status text, then sets the selection toggle
                // and expansion state from the two LinkedHashSets.
                MapTransferRepository.IncomingCandidate optionItem = (MapTransferRepository.IncomingCandidate) ((ArrayList) this.source).get(i);
                optionItem.getClass();
                settingsViewModel.item = optionItem;
                TextView textView = settingsViewModel.nameText;
                String name = optionItem.getRegionId();
                textView.setText(name);
                String sizeText;
                // Sizes of zero or less print as "0 B". Otherwise the value is divided by 1024
                // until it drops below 1024 or reaches TB. For example, 5,000,000 bytes gives
                // 4882.8 KB, then 4.768 MB, which prints as "4.77 MB".
                if (optionItem.getSizeBytes() <= 0) {
                    sizeText = "0 B";
                } else {
                    String[] units = {"B", "KB", "MB", "GB", "TB"};
                    double value = (double) optionItem.getSizeBytes();
                    int unitIndex = 0;
                    while (value >= 1024.0d && unitIndex < 4) {
                        unitIndex++;
                        value /= 1024.0d;
                    }
                    sizeText = (new DecimalFormat("#.##").format(value) + " " + units[unitIndex]);
                }
                // Details line reads "v" + version + " • " + formatted size.
                settingsViewModel.detailsText.setText("v" + optionItem.getVersion() + " • " + sizeText);
                MapTransferRepository.CandidateStatus status = optionItem.getStatus();
                // Only AVAILABLE and UPDATE_AVAILABLE candidates can be selected;
                // reportSelectionCounts and selectableItems apply the same test.
                boolean isSelectable = status == MapTransferRepository.CandidateStatus.AVAILABLE || status == MapTransferRepository.CandidateStatus.UPDATE_AVAILABLE;
                String statusLabel;
                // Labels follow the enum's declared order; reordering MapTransferRepository.CandidateStatus changes the
                // text, and an unknown ordinal fails.
                switch (status.ordinal()) {
                    case 0:
                        statusLabel = "Available";
                        break;
                    case 1:
                        statusLabel = "Already Installed";
                        break;
                    case 2:
                        statusLabel = "Update Available";
                        break;
                    case 3:
                        statusLabel = "Newer Version Installed";
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                String selectableLabel = isSelectable ? "Selectable" : "Not selectable";
                TextView textView2 = settingsViewModel.statusText;
                textView2.setText(new StringBuilder().append("Status: ").append(statusLabel).append("\nSize: ").append(sizeText).append("\n").append(selectableLabel).toString());
                MultiViewAdapter multiViewAdapter = settingsViewModel.adapter;
                // Checked only when the row is selectable and its id is in the selected set, so a
                // selected id whose status is no longer selectable shows unchecked.
                settingsViewModel.selectionToggle.setChecked(isSelectable && ((LinkedHashSet) multiViewAdapter.extra).contains(name));
                settingsViewModel.selectContainer.setVisibility(isSelectable ? View.VISIBLE : View.GONE);
                // An id in the expanded set shows the status text and turns the expand icon 180
                // degrees; otherwise the text is hidden and the icon is reset to 0.
                boolean contains = ((LinkedHashSet) multiViewAdapter.items).contains(name);
                textView2.setVisibility(!contains ? View.GONE : View.VISIBLE);
                settingsViewModel.expandIcon.setRotation(contains ? 180.0f : 0.0f);
                // One listener serves both the expand button and the whole row. It captures the
                // expansion state read at bind time.
                OptionClickListener optionClickListener = new OptionClickListener(contains, multiViewAdapter, optionItem, settingsViewModel);
                settingsViewModel.expandButton.setOnClickListener(optionClickListener);
                settingsViewModel.itemView.setOnClickListener(optionClickListener);
                return;
            case 2:
                NewsFilterViewHolder newsFilterViewHolder = (NewsFilterViewHolder) viewHolderBase;
                // Kind 2 bind: sets label and icon, styles the chip by whether its filter is the
                // current selection, and attaches the click handler.
                NewsFilterItem newsFilterItem = (NewsFilterItem) ((List) this.items).get(i);
                LayoutBindings layoutBindings = newsFilterViewHolder.binding;
                TextView textView5 = (TextView) layoutBindings.fourthView;
                MainActivity mainActivity = (MainActivity) this.source;
                textView5.setText(mainActivity.getString(newsFilterItem.labelRes));
                ((ImageView) layoutBindings.secondView).setImageResource(newsFilterItem.iconRes);
                // Compared by reference with the current selection: the matching chip gets the
                // filter style and every other chip gets the shade style.
                if (newsFilterItem.filter == ((NewsFilter) this.selection)) {
                    LayoutProvider2.INSTANCE.applyFilterRoundStyle(mainActivity, (FrameLayout) layoutBindings.rootView, (TextView) layoutBindings.fourthView);
                } else {
                    LayoutProvider2.INSTANCE.applyShadeRoundStyle(mainActivity, (FrameLayout) layoutBindings.rootView, (TextView) layoutBindings.fourthView);
                }
                ((FrameLayout) layoutBindings.rootView).setOnClickListener(new ClickHandler(17, this, newsFilterItem));
                return;
            case 3:
                RadioFilterViewHolder radioFilterViewHolder = (RadioFilterViewHolder) viewHolderBase;
                // Kind 3 bind: the same steps as kind 2, using RadioFilterItem and its
                // radioFilter.
                RadioFilterItem radioFilterItem = (RadioFilterItem) ((List) this.items).get(i);
                LayoutBindings layoutBindings2 = radioFilterViewHolder.binding;
                TextView textView6 = (TextView) layoutBindings2.fourthView;
                MainActivity mainActivity2 = (MainActivity) this.source;
                textView6.setText(mainActivity2.getString(radioFilterItem.labelRes));
                ((ImageView) layoutBindings2.secondView).setImageResource(radioFilterItem.iconRes);
                if (radioFilterItem.radioFilter == ((RadioFilter) this.selection)) {
                    LayoutProvider2.INSTANCE.applyFilterRoundStyle(mainActivity2, (FrameLayout) layoutBindings2.rootView, (TextView) layoutBindings2.fourthView);
                } else {
                    LayoutProvider2.INSTANCE.applyShadeRoundStyle(mainActivity2, (FrameLayout) layoutBindings2.rootView, (TextView) layoutBindings2.fourthView);
                }
                ((FrameLayout) layoutBindings2.rootView).setOnClickListener(new ClickHandler(22, this, radioFilterItem));
                return;
            default:
                WidgetViewHolder widgetViewHolder = (WidgetViewHolder) viewHolderBase;
                // getOrNull makes an out-of-range position bind nothing, so the row keeps whatever
                // it showed before.
                WidgetEntity widgetEntity = (WidgetEntity) CollectionsKt.getOrNull((List) this.items, i);
                if (widgetEntity != null) {
                    MultiViewAdapter multiViewAdapter2 = widgetViewHolder.adapter;
                    String getInfo = widgetEntity.getGetInfo();
                    String getLabel = widgetEntity.getGetLabel();
                    Drawable getPreview = widgetEntity.getGetPreview();
                    LocationButtonBinding locationButtonBinding = widgetViewHolder.binding;
                    TextView textView7 = (TextView) locationButtonBinding.fourthChild;
                    ImageView imageView = (ImageView) locationButtonBinding.firstChild;
                    TextView textView8 = (TextView) locationButtonBinding.thirdChild;
                    ImageView imageView2 = (ImageView) locationButtonBinding.secondChild;
                    textView7.setText(getLabel);
                    textView8.setText(getInfo);
                    // Shortcut widgets: the info text takes the theme's color_filter colour, the
                    // icon appears in the small image, and a copy of the icon fills the background
                    // image.
                    if (widgetEntity.getGetIsShortcut()) {
                        Drawable getIcon = widgetEntity.getGetIcon();
                        TypedValue typedValue = new TypedValue();
                        Context context2 = (Context) multiViewAdapter2.source;
                        context2.getTheme().resolveAttribute(R.attr.color_filter, typedValue, true);
                        textView8.setTextColor(context2.getColor(typedValue.resourceId));
                        imageView2.setVisibility(View.VISIBLE);
                        imageView2.setImageDrawable(getIcon);
                        Bitmap createBitmap;
                        if (getIcon == null) {
                            createBitmap = null;
                        } else {
                            // An existing bitmap is reused. Other drawables are drawn onto a new
                            // ARGB_8888 bitmap at their intrinsic size, or onto a 1x1 bitmap when
                            // either intrinsic dimension is zero or less, for example a drawable
                            // that reports -1.
                            if (!(getIcon instanceof BitmapDrawable) || ((BitmapDrawable) getIcon).getBitmap() == null) {
                                if (getIcon.getIntrinsicWidth() <= 0 || getIcon.getIntrinsicHeight() <= 0) {
                                    createBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                                    createBitmap.getClass();
                                } else {
                                    createBitmap = Bitmap.createBitmap(getIcon.getIntrinsicWidth(), getIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                                    createBitmap.getClass();
                                }
                                Canvas canvas = new Canvas(createBitmap);
                                getIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                                getIcon.draw(canvas);
                            } else {
                                createBitmap = ((BitmapDrawable) getIcon).getBitmap();
                            }
                        }
                        if (createBitmap != null) {
                            imageView.setImageBitmap(createBitmap);
                            // Saturation 0 turns the background copy grey, and alpha 0.05 leaves
                            // it only faintly visible behind the card.
                            ColorMatrix colorMatrix = new ColorMatrix();
                            colorMatrix.setSaturation(0.0f);
                            imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                            imageView.setAlpha(0.05f);
                        } else {
                            imageView.setImageDrawable(null);
                        }
                    } else if (getPreview != null) {
                        // Filter and alpha are reset because a recycled view may still carry the
                        // grey, faded look from a shortcut bind.
                        imageView2.setVisibility(View.GONE);
                        imageView.clearColorFilter();
                        imageView.setAlpha(1.0f);
                        imageView.setImageDrawable(getPreview);
                    } else {
                        // With neither shortcut nor preview, the small image shows the placeholder
                        // drawable held in selection.
                        imageView2.setVisibility(View.VISIBLE);
                        imageView2.setImageDrawable((Drawable) multiViewAdapter2.selection);
                    }
                    LinearLayout linearLayout = (LinearLayout) locationButtonBinding.root;
                    WidgetClickListener widgetClickListener = new WidgetClickListener(7, multiViewAdapter2, widgetEntity);
                    linearLayout.setOnClickListener(widgetClickListener);
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 1:
                // Kind 1 rows inflate item_offline_incoming without attaching it to the parent;
                // attaching is left to RecyclerView.
                return new IncomingRegionViewHolder(this, (View) Objects.requireNonNull(LayoutInflater.from(viewGroup.getContext()).inflate((int) R.layout.item_offline_incoming, viewGroup, false)));
            case 2:
                // Kinds 2 and 3 share the same inflated category layout and differ only in their
                // holder class.
                return new NewsFilterViewHolder(LayoutBindings.inflateNewsCategory(LayoutInflater.from(viewGroup.getContext()), viewGroup));
            case 3:
                return new RadioFilterViewHolder(LayoutBindings.inflateNewsCategory(LayoutInflater.from(viewGroup.getContext()), viewGroup));
            default:
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_widget_card, viewGroup, false);
                // i2 always holds the id being looked up, so the exception below names the first
                // required child that is missing from item_widget_card.
                int i2 = R.id.image_view_widget_background;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, (int) R.id.image_view_widget_background);
                if (imageView != null) {
                    i2 = R.id.image_view_widget_shortcut;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, (int) R.id.image_view_widget_shortcut);
                    if (imageView2 != null) {
                        i2 = R.id.text_widget_info;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, (int) R.id.text_widget_info);
                        if (textView != null) {
                            i2 = R.id.text_widget_label;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, (int) R.id.text_widget_label);
                            if (textView2 != null) {
                                return new WidgetViewHolder(this, new LocationButtonBinding((LinearLayout) inflate, imageView, imageView2, textView, textView2, 5));
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        }
    }


    /**
     * Kind 1 only. Calls the callback with the number of selected ids and the number of selectable
     * candidates. An empty candidate list reports 0 selectable, and the i2 < 0 check fails the
     * count if it overflows int.
     */
    public void reportSelectionCounts() {
        ArrayList arrayList = (ArrayList) this.source;
        int i = 0;
        if (arrayList == null || !arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            int i2 = 0;
            while (it.hasNext()) {
                MapTransferRepository.IncomingCandidate optionItem = (MapTransferRepository.IncomingCandidate) it.next();
                if (optionItem.getStatus() == MapTransferRepository.CandidateStatus.AVAILABLE || optionItem.getStatus() == MapTransferRepository.CandidateStatus.UPDATE_AVAILABLE) {
                    i2++;
                    if (i2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
            }
            i = i2;
        }
        ((ListCallback) this.selection).invoke(((LinkedHashSet) this.extra).size(), i);
    }

    /**
     * Returns the position of the first item whose filter is the current selection, or -1 if none
     * matches. Kind 2 reads NewsFilterItems, and any other kind reads RadioFilterItems.
     */
    public int indexOfSelection() {
        int i = 0;
        switch (this.kind) {
            case 2:
                for (NewsFilterItem newsFilterItem : (List<NewsFilterItem>) this.items) {
                    if (newsFilterItem.filter == ((NewsFilter) this.selection)) {
                        return i;
                    }
                    i++;
                }
                return -1;
            default:
                Iterator it = ((List) this.items).iterator();
                int i2 = 0;
                while (it.hasNext()) {
                    if (((RadioFilterItem) it.next()).radioFilter == ((RadioFilter) this.selection)) {
                        return i2;
                    }
                    i2++;
                }
                return -1;
        }
    }

    /**
     * Kind 1 only. Returns, in candidate-list order, the candidates that are both selected and
     * currently selectable. Selected ids whose status makes them unselectable are left out.
     */
    public ArrayList selectableItems() {
        ArrayList arrayList = (ArrayList) this.source;
        ArrayList arrayList2 = new ArrayList();
        for (Object next : arrayList) {
            MapTransferRepository.IncomingCandidate optionItem = (MapTransferRepository.IncomingCandidate) next;
            if (((LinkedHashSet) this.extra).contains(optionItem.getRegionId())) {
                if (optionItem.getStatus() == MapTransferRepository.CandidateStatus.AVAILABLE || optionItem.getStatus() == MapTransferRepository.CandidateStatus.UPDATE_AVAILABLE) {
                    arrayList2.add(next);
                }
            }
        }
        return arrayList2;
    }

    /**
     * News-filter constructor (kind 2). newsFilter.getClass() fails fast when the initial
     * selection is null.
     */
    public MultiViewAdapter(MainActivity mainActivity, List list, NewsFilter newsFilter, kotlin.jvm.functions.Function1 fragmentCallback) {
        this.kind = 2;
        newsFilter.getClass();
        this.source = mainActivity;
        this.items = list;
        this.selection = newsFilter;
        this.extra = fragmentCallback;
    }

    /**
     * Radio-filter constructor (kind 3). radioFilter.getClass() fails fast when the initial
     * selection is null.
     */
    public MultiViewAdapter(MainActivity mainActivity, List list, RadioFilter radioFilter, kotlin.jvm.functions.Function1 filterSelectListener) {
        this.kind = 3;
        radioFilter.getClass();
        this.source = mainActivity;
        this.items = list;
        this.selection = radioFilter;
        this.extra = filterSelectListener;
    }

    /**
     * Region-list constructor (kind 1). Starts with empty selected (extra) and expanded (items)
     * sets; being LinkedHashSets, they keep insertion order.
     */
    public MultiViewAdapter(ArrayList arrayList, ListCallback listCallback) {
        this.kind = 1;
        this.source = arrayList;
        this.selection = listCallback;
        setHasStableIds(true);
        this.extra = new LinkedHashSet();
        this.items = new LinkedHashSet();
    }
}

/*
 * Builds the news settings screen. onCreateView inflates the layout, fills a view binding, shows
 * the saved region and speech rate labels from a NewsSettingsStore and puts an option dialog into
 * each of two ComposeViews; onViewCreated then adds click listeners to three rows. Because
 * onViewCreated reads binding, it only works after onCreateView has succeeded, and onDestroyView
 * drops binding and the store again. The indices read at creation stay as a baseline, so
 * checkSettingsChanged can compare them with what the store holds now and pass the result to
 * setDueUpdate.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBindings;

import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.shared.menu.BaseMenu;

import java.util.List;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;

/**
 * Settings screen for the news region and speech rate.
 */
public class MediaNewsSettingsFragment extends BaseMenu {

    /**
     * Set only between a successful onCreateView and onDestroyView; null outside that window.
     */
    public MapLayoutBinding binding;
    public NewsSettingsStore preferences;

    /**
     * Stays -1 until onCreateView reads the store; -1 shows an empty label because it fails the
     * range check.
     */
    public int savedRegionIndex = -1;
    public int savedSpeedIndex = -1;

    /**
     * Compose state with structural equality, so writing a value equal to the current one does not
     * count as a change; both dialogs start closed.
     */
    public final MutableState regionDialogOpen = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState speedDialogOpen = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        Objects.requireNonNull(inflater);

        // A null activity fails at requireNonNull, and any activity that is not a MainActivity
        // fails the cast.
        MainActivity activity = (MainActivity) getActivity();
        Objects.requireNonNull(activity);
        preferences = new NewsSettingsStore(activity);

        View view = inflater.inflate(com.dradabex.R.layout.menu_media_news, container, false);
        // missingId is set to each ID before that ID is looked up, so when a lookup fails, the
        // exception at the end names the first view that was not found.
        int missingId = com.dradabex.R.id.compose_news_local_region;
        ComposeView regionCompose = (ComposeView) ViewBindings.findChildViewById(view,
                com.dradabex.R.id.compose_news_local_region);
        if (regionCompose != null) {
            missingId = com.dradabex.R.id.compose_news_speech_rate;
            ComposeView speechRateCompose = (ComposeView) ViewBindings.findChildViewById(view,
                    com.dradabex.R.id.compose_news_speech_rate);
            if (speechRateCompose != null) {
                missingId = com.dradabex.R.id.image_media_news_tips;
                ImageView tipsImage = (ImageView) ViewBindings.findChildViewById(view,
                        com.dradabex.R.id.image_media_news_tips);
                if (tipsImage != null) {
                    missingId = com.dradabex.R.id.linear_media_news_region;
                    LinearLayout regionLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                            com.dradabex.R.id.linear_media_news_region);
                    if (regionLayout != null) {
                        missingId = com.dradabex.R.id.linear_media_news_speech_rate;
                        LinearLayout speechRateLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                com.dradabex.R.id.linear_media_news_speech_rate);
                        if (speechRateLayout != null) {
                            missingId = com.dradabex.R.id.linear_media_news_tips;
                            LinearLayout tipsLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                    com.dradabex.R.id.linear_media_news_tips);
                            if (tipsLayout != null) {
                                missingId = com.dradabex.R.id.linear_media_news_tips_desc;
                                LinearLayout tipsDescLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                        com.dradabex.R.id.linear_media_news_tips_desc);
                                if (tipsDescLayout != null) {
                                    missingId = com.dradabex.R.id.linear_setting_media_news;
                                    // This row is only checked for presence; it is not kept in the
                                    // binding.
                                    if ((LinearLayout) ViewBindings.findChildViewById(view,
                                            com.dradabex.R.id.linear_setting_media_news) != null) {
                                        // The inflated root itself must be a ScrollView, or this
                                        // cast throws ClassCastException.
                                        ScrollView rootView = (ScrollView) view;
                                        missingId = com.dradabex.R.id.text_news_local_region;
                                        TextView regionText = (TextView) ViewBindings.findChildViewById(view,
                                                com.dradabex.R.id.text_news_local_region);
                                        if (regionText != null) {
                                            missingId = com.dradabex.R.id.text_news_speech_rate;
                                            TextView speechRateText = (TextView) ViewBindings.findChildViewById(view,
                                                    com.dradabex.R.id.text_news_speech_rate);
                                            if (speechRateText != null) {
                                                // The labels, dialogs and rows below are reached
                                                // through this binding's fields, each cast back to
                                                // its view type.
                                                binding = new MapLayoutBinding(rootView, regionCompose,
                                                        speechRateCompose, regionLayout,
                                                        speechRateLayout, tipsLayout, tipsDescLayout,
                                                        tipsImage, regionText, speechRateText, 8);

                                                // Example: with three region options and a saved
                                                // index of 5, the label is blank, as it is for -1.
                                                String[] array1 = getResources()
                                                        .getStringArray(com.dradabex.R.array.option_news_local_region);
                                                Objects.requireNonNull(array1);
                                                List localRegionList = ArraysKt.toList(array1);
                                                Objects.requireNonNull(preferences);
                                                savedRegionIndex = preferences.getLocalRegion();
                                                Objects.requireNonNull(binding);
                                                ((TextView) binding.failedLayout)
                                                        .setText((CharSequence) (savedRegionIndex >= 0
                                                                && savedRegionIndex < localRegionList.size()
                                                                ? localRegionList.get(savedRegionIndex) : ""));
                                                // The region dialog gets flag 0 and the speech rate
                                                // dialog below gets 1, each with its own option
                                                // list.
                                                Objects.requireNonNull(binding);
                                                ((ComposeView) binding.fragmentContainer).setContent((Function2) ComposableLambdaKt.composableLambdaInstance(
                                                        -262845610, true,
                                                        new OptionDialogContent(this, localRegionList, 0)));

                                                String[] array2 = getResources()
                                                        .getStringArray(com.dradabex.R.array.option_news_speech_rate);
                                                Objects.requireNonNull(array2);
                                                List speechRateList = ArraysKt.toList(array2);
                                                Objects.requireNonNull(preferences);
                                                // Same pattern as the region: the index read now
                                                // becomes the baseline for checkSettingsChanged.
                                                savedSpeedIndex = preferences.getSpeechRate();
                                                Objects.requireNonNull(binding);
                                                ((TextView) binding.failedButton)
                                                        .setText((CharSequence) (savedSpeedIndex >= 0
                                                                && savedSpeedIndex < speechRateList.size()
                                                                ? speechRateList.get(savedSpeedIndex) : ""));
                                                Objects.requireNonNull(binding);
                                                ((ComposeView) binding.progressIndicator).setContent((Function2) ComposableLambdaKt.composableLambdaInstance(
                                                        -56114241, true,
                                                        new OptionDialogContent(this, speechRateList, 1)));

                                                Objects.requireNonNull(binding);
                                                ScrollView scrollView = (ScrollView) binding.root;
                                                Objects.requireNonNull(scrollView);
                                                return scrollView;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns missingId into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // Dropping both references lets the view hierarchy and the store go once the view is
        // destroyed, since a fragment can outlive its view.
        binding = null;
        preferences = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Objects.requireNonNull(view);

        // Rows 0, 1 and 2 each get their own ViewClickListener index; binding must already exist,
        // or requireNonNull throws.
        Objects.requireNonNull(binding);
        ((LinearLayout) binding.progressParent).setOnClickListener(
                new ViewClickListener(this, 0));

        Objects.requireNonNull(binding);
        ((LinearLayout) binding.progressText).setOnClickListener(
                new ViewClickListener(this, 1));

        Objects.requireNonNull(binding);
        ((LinearLayout) binding.recyclerMapList).setOnClickListener(
                new ViewClickListener(this, 2));
    }

    /**
     * Example: a saved region of 2 and a store now returning 3 count as modified. With preferences
     * null, both current values read as 0, so any saved index other than 0 also counts as
     * modified.
     */
    public final void checkSettingsChanged() {
        boolean modified =
                (preferences != null ? preferences.getLocalRegion() : 0) != savedRegionIndex
                        || (preferences != null ? preferences.getSpeechRate() : 0) != savedSpeedIndex;
        setDueUpdate(modified);
    }
}

package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.dradabex.ui.activity.MainActivity;

import java.util.List;
import java.util.Objects;

/**
 * Settings screen for the news region and speech rate.
 */
public class MediaNewsSettingsFragment extends BaseFragment4 {

    public MapLayoutBinding binding;
    public NewsSettingsStore preferences;

    public int savedRegionIndex = -1;
    public int savedSpeedIndex = -1;

    public final ObservableState regionDialogOpen = StateFactory.create(Boolean.FALSE);
    public final ObservableState speedDialogOpen = StateFactory.create(Boolean.FALSE);

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        Objects.requireNonNull(inflater);

        MainActivity activity = (MainActivity) getActivity();
        Objects.requireNonNull(activity);
        preferences = new NewsSettingsStore(activity);

        View view = inflater.inflate(com.dradabex.R.layout.menu_media_news, container, false);
        int missingId = com.dradabex.R.id.compose_news_local_region;
        ComposeView regionCompose = (ComposeView) ViewLookup.findChildViewById(view,
                com.dradabex.R.id.compose_news_local_region);
        if (regionCompose != null) {
            missingId = com.dradabex.R.id.compose_news_speech_rate;
            ComposeView speechRateCompose = (ComposeView) ViewLookup.findChildViewById(view,
                    com.dradabex.R.id.compose_news_speech_rate);
            if (speechRateCompose != null) {
                missingId = com.dradabex.R.id.image_media_news_tips;
                ImageView tipsImage = (ImageView) ViewLookup.findChildViewById(view,
                        com.dradabex.R.id.image_media_news_tips);
                if (tipsImage != null) {
                    missingId = com.dradabex.R.id.linear_media_news_region;
                    LinearLayout regionLayout = (LinearLayout) ViewLookup.findChildViewById(view,
                            com.dradabex.R.id.linear_media_news_region);
                    if (regionLayout != null) {
                        missingId = com.dradabex.R.id.linear_media_news_speech_rate;
                        LinearLayout speechRateLayout = (LinearLayout) ViewLookup.findChildViewById(view,
                                com.dradabex.R.id.linear_media_news_speech_rate);
                        if (speechRateLayout != null) {
                            missingId = com.dradabex.R.id.linear_media_news_tips;
                            LinearLayout tipsLayout = (LinearLayout) ViewLookup.findChildViewById(view,
                                    com.dradabex.R.id.linear_media_news_tips);
                            if (tipsLayout != null) {
                                missingId = com.dradabex.R.id.linear_media_news_tips_desc;
                                LinearLayout tipsDescLayout = (LinearLayout) ViewLookup.findChildViewById(view,
                                        com.dradabex.R.id.linear_media_news_tips_desc);
                                if (tipsDescLayout != null) {
                                    missingId = com.dradabex.R.id.linear_setting_media_news;
                                    if ((LinearLayout) ViewLookup.findChildViewById(view,
                                            com.dradabex.R.id.linear_setting_media_news) != null) {
                                        ScrollView rootView = (ScrollView) view;
                                        missingId = com.dradabex.R.id.text_news_local_region;
                                        TextView regionText = (TextView) ViewLookup.findChildViewById(view,
                                                com.dradabex.R.id.text_news_local_region);
                                        if (regionText != null) {
                                            missingId = com.dradabex.R.id.text_news_speech_rate;
                                            TextView speechRateText = (TextView) ViewLookup.findChildViewById(view,
                                                    com.dradabex.R.id.text_news_speech_rate);
                                            if (speechRateText != null) {
                                                binding = new MapLayoutBinding(rootView, regionCompose,
                                                        speechRateCompose, tipsImage, regionLayout,
                                                        speechRateLayout, tipsLayout, tipsDescLayout,
                                                        regionText, speechRateText);

                                                String[] array1 = getResources()
                                                        .getStringArray(com.dradabex.R.array.option_news_local_region);
                                                Objects.requireNonNull(array1);
                                                List localRegionList = ListUtils.asList(array1);
                                                Objects.requireNonNull(preferences);
                                                savedRegionIndex = preferences.getLocalRegion();
                                                Objects.requireNonNull(binding);
                                                ((TextView) binding.titleView)
                                                        .setText((CharSequence) (savedRegionIndex >= 0
                                                                && savedRegionIndex < localRegionList.size()
                                                                ? localRegionList.get(savedRegionIndex) : ""));
                                                Objects.requireNonNull(binding);
                                                ((ComposeView) binding.firstView).setContent(new ComposableBlock(
                                                        -262845610, true,
                                                        new OptionDialogContent(this, localRegionList, 0)));

                                                String[] array2 = getResources()
                                                        .getStringArray(com.dradabex.R.array.option_news_speech_rate);
                                                Objects.requireNonNull(array2);
                                                List speechRateList = ListUtils.asList(array2);
                                                Objects.requireNonNull(preferences);
                                                savedSpeedIndex = preferences.getSpeechRate();
                                                Objects.requireNonNull(binding);
                                                ((TextView) binding.subtitleView)
                                                        .setText((CharSequence) (savedSpeedIndex >= 0
                                                                && savedSpeedIndex < speechRateList.size()
                                                                ? speechRateList.get(savedSpeedIndex) : ""));
                                                Objects.requireNonNull(binding);
                                                ((ComposeView) binding.secondView).setContent(new ComposableBlock(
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
        ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        binding = null;
        preferences = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Objects.requireNonNull(view);

        Objects.requireNonNull(binding);
        ((LinearLayout) binding.tertiaryView).setOnClickListener(
                new ViewClickListener(this, 0));

        Objects.requireNonNull(binding);
        ((LinearLayout) binding.quaternaryView).setOnClickListener(
                new ViewClickListener(this, 1));

        Objects.requireNonNull(binding);
        ((LinearLayout) binding.footerView).setOnClickListener(
                new ViewClickListener(this, 2));
    }

    public final void checkSettingsChanged() {
        boolean modified =
                (preferences != null ? preferences.getLocalRegion() : 0) != savedRegionIndex
                        || (preferences != null ? preferences.getSpeechRate() : 0) != savedSpeedIndex;
        hasChanges = modified;
    }
}

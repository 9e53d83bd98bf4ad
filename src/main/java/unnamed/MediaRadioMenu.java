/*
 * Backs the radio settings menu: the chosen country, the size of the saved station-logo folder
 * with a clear action, and a tips row that expands. onCreateView checks the required views, binds
 * them, shows the stored country code and installs Compose content that is given this menu and the
 * country list. Disk work on the logos runs on RadioLogoCache.executor, and its result is posted
 * back to the main thread. showTips is Compose state that the country row sets to true.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import com.dradabex.databinding.MenuMediaRadioBinding;

import android.content.Context;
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

public class MediaRadioMenu extends com.dradabex.ui.shared.menu.BaseMenu {
    /**
     * Nulled in onDestroyView. The posted cache-size update checks it before writing.
     */
    public MenuMediaRadioBinding binding;

    public PreferenceHelper countryPicker;

    /**
     * Starts false. With structural equality, writing an equal value does not trigger
     * recomposition, so setting TRUE again has no effect until something resets it.
     */
    public final MutableState showTips = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(com.dradabex.R.layout.menu_media_radio, group, false);
        // id follows each lookup so the exception at the end names the first view that is missing.
        // linear_setting_media_radio is only checked for presence and not kept.
        int id = com.dradabex.R.id.compose_media_radio_country;
        ComposeView countryCompose = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dradabex.R.id.compose_media_radio_country);
        if (countryCompose != null) {
            id = com.dradabex.R.id.image_media_radio_tips;
            ImageView tipsImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dradabex.R.id.image_media_radio_tips);
            if (tipsImage != null) {
                id = com.dradabex.R.id.linear_media_radio_clear_logo_cache;
                LinearLayout clearCacheRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                        com.dradabex.R.id.linear_media_radio_clear_logo_cache);
                if (clearCacheRow != null) {
                    id = com.dradabex.R.id.linear_media_radio_country;
                    LinearLayout countryRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dradabex.R.id.linear_media_radio_country);
                    if (countryRow != null) {
                        id = com.dradabex.R.id.linear_media_radio_tips;
                        LinearLayout tipsRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dradabex.R.id.linear_media_radio_tips);
                        if (tipsRow != null) {
                            id = com.dradabex.R.id.linear_media_radio_tips_desc;
                            LinearLayout tipsDescRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                    com.dradabex.R.id.linear_media_radio_tips_desc);
                            if (tipsDescRow != null) {
                                id = com.dradabex.R.id.linear_setting_media_radio;
                                if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dradabex.R.id.linear_setting_media_radio) != null) {
                                    id = com.dradabex.R.id.radio_cache_size;
                                    TextView cacheSizeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dradabex.R.id.radio_cache_size);
                                    if (cacheSizeText != null) {
                                        ScrollView root = (ScrollView) view;
                                        id = com.dradabex.R.id.text_media_radio_country;
                                        TextView countryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                com.dradabex.R.id.text_media_radio_country);
                                        if (countryText != null) {
                                            this.binding = MenuMediaRadioBinding.bind(view);
                                            MainActivity activity = (MainActivity) getActivity();
                                            this.countryPicker = new PreferenceHelper(activity, (byte) 0);
                                            List countryNames = kotlin.collections.ArraysKt.asList(getResources()
                                                    .getStringArray(com.dradabex.R.array.radio_content_country));
                                            String country = this.countryPicker.getCountryCode();
                                            // A stored country code that is not in
                                            // the country list (its items are the codes) gives -1, which becomes null
                                            // and then falls back to index 0.
                                            Integer indexOf = countryNames.indexOf(country);
                                            if (indexOf < 0) {
                                                indexOf = null;
                                            }
                                            // The range check also covers an empty country array.
                                            // There indexOf gives -1, which becomes index 0, and 0
                                            // < 0 fails, so the text is "".
                                            int currentIndex = indexOf != null ? indexOf.intValue() : 0;
                                            this.binding.textMediaRadioCountry
                                                    .setText((CharSequence) (currentIndex >= 0 && currentIndex < countryNames.size()
                                                    ? countryNames.get(currentIndex) : ""));
                                            this.binding.composeMediaRadioCountry.setContent(
                                                    (Function2) ComposableLambdaKt.composableLambdaInstance(96377778, true, new MediaRadioContent(MediaRadioMenu.this, countryNames, 0)));
                                            return (ScrollView) this.binding.getRoot();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        // References are dropped before super so nothing here keeps the released views reachable.
        this.countryPicker = null;
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // getClass() on view throws NullPointerException at once if it is null.
        view.getClass();
        Context context = getActivity();
        if (context != null) {
            // The application context is captured, so the queued task does not keep the activity
            // reachable.
            Context applicationContext = context.getApplicationContext();
            RadioLogoCache.executor.execute(() -> showLogoCacheSize(applicationContext));
        }
        this.binding.linearMediaRadioClearLogoCache.setOnClickListener(v -> {
            // The saved station logos are deleted on the logo thread, then the size is shown again.
            Context appContext = requireContext().getApplicationContext();
            RadioLogoCache.executor.execute(() -> {
                // listFiles returns null when the folder is missing or unreadable, which skips
                // deletion. Each delete result is ignored, and the size shown afterwards reflects
                // whatever files remain.
                java.io.File[] logos = RadioLogoCache.getLogoDir(appContext).listFiles();
                if (logos != null) {
                    for (java.io.File logo : logos) {
                        logo.delete();
                    }
                }
                showLogoCacheSize(appContext);
            });
        });
        this.binding.linearMediaRadioTips.setOnClickListener(v -> {
            // The tips row opens or closes its description.
            LinearLayout tips = this.binding.linearMediaRadioTipsDesc;
            tips.setVisibility(tips.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        // The country row opens the country picker drawn in compose_media_radio_country.
        this.binding.linearMediaRadioCountry.setOnClickListener(v -> this.showTips.setValue(Boolean.TRUE));
    }

    /** Sums the saved station logos (run on the logo thread) and shows the size on the main thread. */
    public final void showLogoCacheSize(Context context) {
        long size = 0L;
        java.io.File[] logos = RadioLogoCache.getLogoDir(context).listFiles();
        if (logos != null) {
            for (java.io.File logo : logos) {
                size += logo.length();
            }
        }
        long total = size;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            // The task may finish after the menu is gone, so the text is set only while the
            // binding exists and the fragment is added. formatShortFileSize renders the byte total
            // as a short localized size.
            if (this.binding != null && isAdded()) {
                this.binding.radioCacheSize.setText(getString(com.dradabex.R.string.radio_remove_cache_desc, android.text.format.Formatter.formatShortFileSize(context, total)));
            }
        });
    }
}

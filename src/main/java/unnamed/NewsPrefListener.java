/*
 * Handles a pick from one of two news settings dialogs, chosen by kind: 0 handles the local
 * region, any other value the speech rate. Each branch closes its dialog. When the picked index
 * differs from the stored one, or no store is attached, it saves the index to preferences, shows
 * the matching label and calls checkSettingsChanged. A region change also empties the local
 * article repository's memory cache and its two persisted cache entries, so articles for the old
 * region are not served again.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.dradabex.service.news.NewsFilter;
import com.dradabex.ui.activity.MainActivity;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NewsPrefListener implements Function1 {
    /**
     * Selects the branch in invoke; labels holds region names for kind 0 and speech-rate names
     * otherwise.
     */
    public final int kind;
    public final MediaNewsSettingsFragment fragment;
    public final List labels;

    public NewsPrefListener(MediaNewsSettingsFragment fragment, List labels, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.labels = labels;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                MediaNewsSettingsFragment $this = this.fragment;
                List regions = this.labels;
                // The dialog passes the picked index as an Integer; any other type throws
                // ClassCastException here.
                int newTab = (Integer) obj;
                SharedPreferences defaultPrefs = DefaultPreferences.fallback;
                // The dialog is closed first, so it closes even when the pick matches the stored
                // region.
                $this.regionDialogOpen.setValue(Boolean.FALSE);
                NewsSettingsStore settings = $this.preferences;
                // With no store the pick counts as a change: nothing is saved, but the label and
                // caches are still updated.
                if (settings == null || newTab != settings.getLocalRegion()) {
                    NewsSettingsStore store = $this.preferences;
                    if (store != null) {
                        Context storeContext = store.context;
                        SharedPreferences storePrefs;
                        // A missing context or a failing defaultPrefs lookup falls back to
                        // DefaultPreferences.fallback, so the write still has a target.
                        if (storeContext != null) {
                            try {
                                storePrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(storeContext);
                            } catch (Exception e) {
                                storePrefs = defaultPrefs;
                            }
                        } else {
                            storePrefs = defaultPrefs;
                        }
                        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(storePrefs, "pref_user_news_local_region", newTab);
                    }

                    // Out-of-range indexes show an empty string, e.g. index 4 with three regions.
                    MapLayoutBinding binding = $this.binding;
                    ((TextView) binding.failedLayout)
                            .setText((CharSequence) (newTab >= 0 && newTab < regions.size() ? regions.get(newTab) : ""));
                    // Index 0 also clears the cached region held in LocaleOption.
                    if (newTab == 0) {
                        LocaleOption.cachedRegion = null;
                    }

                    MainActivity activity = (MainActivity) $this.requireActivity();
                    NewsArticleRepository repository = NewsPlaybackManager.INSTANCE.getArticleRepository(activity, NewsFilter.LOCAL);

                    // Emptying the memory cache and zeroing its timestamp drops articles loaded
                    // for the previous region.
                    repository.memoryCache = kotlin.collections.CollectionsKt.emptyList();
                    repository.cacheTimestamp = 0L;

                    Context context = repository.context;
                    NewsFilter filter = repository.getFilter();
                    SharedPreferences prefs = defaultPrefs;
                    try {
                        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    } catch (Exception e) {
                        // Fall back to the default preferences
                    }
                    SharedPreferences.Editor editor = prefs.edit();

                    // Clear the cached article data (pref_app_article_json_cache_...)
                    String lowerName = filter.name().toLowerCase(Locale.ROOT);
                    // Locale.ROOT keeps the key the same under every device locale; for filter
                    // LOCAL both keys end in _local.
                    editor.remove("pref_app_article_json_cache_" + lowerName);

                    // Clear the cache timestamp (pref_app_article_cache_ts_...)
                    editor.remove("pref_app_article_cache_ts_" + filter.name().toLowerCase(Locale.ROOT));

                    // apply writes both removals in one edit without blocking this thread.
                    editor.apply();

                    $this.checkSettingsChanged();
                }

                return Unit.INSTANCE;
            }
            default: {
                MediaNewsSettingsFragment $this = this.fragment;
                List rates = this.labels;
                int newTab = (Integer) obj;
                $this.speedDialogOpen.setValue(Boolean.FALSE);
                NewsSettingsStore settings = $this.preferences;
                // Same flow as the region branch, with no caches to reset.
                if (settings == null || newTab != settings.getSpeechRate()) {
                    NewsSettingsStore store = $this.preferences;
                    if (store != null) {
                        Context storeContext = store.context;
                        SharedPreferences storePrefs = DefaultPreferences.fallback;
                        if (storeContext != null) {
                            try {
                                storePrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(storeContext);
                            } catch (Exception e) {
                            }
                        }
                        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(storePrefs, "pref_user_news_speech_rate", newTab);
                    }

                    MapLayoutBinding binding = $this.binding;
                    ((TextView) binding.failedButton)
                            .setText((CharSequence) (newTab >= 0 && newTab < rates.size() ? rates.get(newTab) : ""));
                    $this.checkSettingsChanged();
                }

                return Unit.INSTANCE;
            }
        }
    }
}

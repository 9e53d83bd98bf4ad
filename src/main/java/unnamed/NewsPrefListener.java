package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.dradabex.service.news.NewsFilter;
import com.dradabex.ui.activity.MainActivity;

import java.util.List;
import java.util.Locale;

public final class NewsPrefListener implements UnaryFunction {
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
        int kind = this.kind;
        switch (kind) {
            case 0: {
                MediaNewsSettingsFragment $this = this.fragment;
                List regions = this.labels;
                int newTab = (Integer) obj;
                SharedPreferences defaultPrefs = DefaultPreferences.shared;
                $this.regionDialogOpen.setValue(Boolean.FALSE);
                NewsSettingsStore settings = $this.preferences;
                if (settings == null || newTab != settings.getLocalRegion()) {
                    NewsSettingsStore store = $this.preferences;
                    if (store != null) {
                        Context storeContext = store.context;
                        SharedPreferences storePrefs;
                        if (storeContext != null) {
                            try {
                                storePrefs = PreferencesProvider.open(storeContext);
                            } catch (Exception e) {
                                storePrefs = defaultPrefs;
                            }
                        } else {
                            storePrefs = defaultPrefs;
                        }
                        PrefsUtil.putInt(storePrefs, "pref_user_news_local_region", newTab);
                    }

                    MapLayoutBinding binding = $this.binding;
                    ((TextView) binding.titleView)
                            .setText((CharSequence) (newTab >= 0 && newTab < regions.size() ? regions.get(newTab) : ""));
                    if (newTab == 0) {
                        LocalRegionState.cachedRegion = null;
                    }

                    HostActivity activity = $this.l();
                    NewsArticleRepository repository = NewsPlaybackManager.INSTANCE.getArticleRepository((MainActivity) activity, NewsFilter.LOCAL);

                    repository.memoryCache = t02.a;
                    repository.cacheTimestamp = 0L;

                    Context context = repository.context;
                    NewsFilter filter = repository.filter;
                    SharedPreferences prefs = defaultPrefs;
                    try {
                        prefs = PreferencesProvider.open(context);
                    } catch (Exception e) {
                        // Fall back to the default preferences
                    }
                    SharedPreferences.Editor editor = prefs.edit();

                    // Clear the cached article data (pref_app_article_json_cache_...)
                    String lowerName = filter.name().toLowerCase(Locale.ROOT);
                    editor.remove("pref_app_article_json_cache_" + lowerName);

                    // Clear the cache timestamp (pref_app_article_cache_ts_...)
                    editor.remove("pref_app_article_cache_ts_" + filter.name().toLowerCase(Locale.ROOT));

                    editor.apply();

                    $this.checkSettingsChanged();
                }

                return vo7.a;
            }
            default: {
                MediaNewsSettingsFragment $this = this.fragment;
                List rates = this.labels;
                int newTab = (Integer) obj;
                $this.speedDialogOpen.setValue(Boolean.FALSE);
                NewsSettingsStore settings = $this.preferences;
                if (settings == null || newTab != settings.getSpeechRate()) {
                    NewsSettingsStore store = $this.preferences;
                    if (store != null) {
                        Context storeContext = store.context;
                        SharedPreferences storePrefs = DefaultPreferences.shared;
                        if (storeContext != null) {
                            try {
                                storePrefs = PreferencesProvider.open(storeContext);
                            } catch (Exception e) {
                            }
                        }
                        PrefsUtil.putInt(storePrefs, "pref_user_news_speech_rate", newTab);
                    }

                    MapLayoutBinding binding = $this.binding;
                    ((TextView) binding.subtitleView)
                            .setText((CharSequence) (newTab >= 0 && newTab < rates.size() ? rates.get(newTab) : ""));
                    $this.checkSettingsChanged();
                }

                return vo7.a;
            }
        }
    }
}

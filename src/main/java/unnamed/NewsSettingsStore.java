package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.dradabex.service.news.NewsFilter;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class NewsSettingsStore implements CodecAdapterFactory, LayoutProvider, ContextCallback, ContextProvider {
    public final Context context;

    public NewsSettingsStore(Context context) {
        this.context = context;
    }

    @Override // unnamed.ContextCallback
    public Object create() {
        return new ContextHolder(this.context);
    }

    @Override // unnamed.ContextCallback
    public void accept(Object obj) {
        ((ContextReceiver) obj).attach(this.context);
    }

    @Override // unnamed.CodecAdapterFactory
    public CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException {
        int i = Build.VERSION.SDK_INT;
        if (i < 31) {
            Context context = this.context;
            if (context == null || i < 28 || !context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen")) {
                return new ContextKey(16).createAdapter(configuration);
            }
        }
        int trackType = MimeTypeUtil.getTrackType(((TrackFormat) configuration.format).sampleMimeType);
        Log2.info("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type ".concat(AudioUtil.getTrackTypeString(trackType)));
        AsyncCodecAdapterFactory factory = new AsyncCodecAdapterFactory(new ThreadSupplier(trackType, 0), new ThreadSupplier(trackType, 1));
        factory.asynchronous = true;
        return factory.createAdapter(configuration);
    }

    public int getLocalRegion() {
        Context context = this.context;
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                SharedPreferences stored = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                stored.getClass();
                preferences = stored;
            } catch (Exception e) {
                // keep the fallback preferences
            }
        }
        return preferences.getInt("pref_user_news_local_region", 0);
    }

    public NewsFilter getNewsFilter() {
        Context context = this.context;
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                SharedPreferences stored = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                stored.getClass();
                preferences = stored;
            } catch (Exception e) {
                // keep the fallback preferences
            }
        }
        int i = preferences.getInt("pref_user_news_filter", 0);
        if (i == 1) {
            return NewsFilter.SPORTS;
        }
        if (i == 2) {
            return NewsFilter.LOCAL;
        }
        if (i == 3) {
            return NewsFilter.BUSINESS;
        }
        if (i != 4) {
            return NewsFilter.BRIEFING;
        }
        return NewsFilter.TECH;
    }

    public boolean isLinear() {
        Context context = this.context;
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                SharedPreferences stored = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                stored.getClass();
                preferences = stored;
            } catch (Exception e) {
                // keep the fallback preferences
            }
        }
        return preferences.getBoolean("pref_user_news_is_linear", true);
    }

    public boolean isListDescending() {
        Context context = this.context;
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                SharedPreferences stored = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                stored.getClass();
                preferences = stored;
            } catch (Exception e) {
                // keep the fallback preferences
            }
        }
        return preferences.getBoolean("pref_user_news_list_desc", true);
    }

    public int getSpeechRate() {
        Context context = this.context;
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                SharedPreferences stored = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                stored.getClass();
                preferences = stored;
            } catch (Exception e) {
                // keep the fallback preferences
            }
        }
        return preferences.getInt("pref_user_news_speech_rate", 0);
    }

    public void setLastArticleFilter(int i) {
        Context context = this.context;
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                SharedPreferences stored = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                stored.getClass();
                preferences = stored;
            } catch (Exception e) {
                // keep the fallback preferences
            }
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_news_last_article_filter", i);
    }

    public void setLastArticleId(String str) {
        str.getClass();
        Context context = this.context;
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                SharedPreferences stored = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                stored.getClass();
                preferences = stored;
            } catch (Exception e) {
                // keep the fallback preferences
            }
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_news_last_article_id", str);
    }

    public void setLastPlaylistType(int i) {
        Context context = this.context;
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                SharedPreferences stored = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                stored.getClass();
                preferences = stored;
            } catch (Exception e) {
                // keep the fallback preferences
            }
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_news_last_playlist_type", i);
    }

    public ListenableFuture fetchNews(boolean enabled) {
        try {
            ToggleRequest request = new ToggleRequest(enabled);
            RequestClient client = RequestClient.getInstance(this.context);
            if (client != null) {
                return client.submit(request);
            }
            return com.google.common.util.concurrent.Futures.immediateFailedFuture(new IllegalStateException());
        } catch (Exception e) {
            return com.google.common.util.concurrent.Futures.immediateFailedFuture(e);
        }
    }

    @Override // unnamed.LayoutProvider
    public LayoutResult provideLayout(LayoutRequest request) {
        return new ContextLayout(this.context, 2);
    }
}

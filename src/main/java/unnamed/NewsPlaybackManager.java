/*
 * Keeps the news playback state for the whole app in static volatile fields and drives the
 * briefing player service from it. playArticle and playBriefing make one kind of list current,
 * clear the other, save what a later restore needs and start the service with a PLAY action.
 * stopPlayback saves the current title, source and logo, resets the item id, play state and type,
 * and sends STOP. restoreLastPlayback rebuilds a list, index and type from saved preferences and
 * cached data without starting the service. Repositories are created lazily under the manager's
 * lock, and clearCache drops them and deletes cached speech files.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.dradabex.service.news.BriefingEntity;
import com.dradabex.service.news.BriefingPlayerService;
import com.dradabex.service.news.NewsArticleEntity;
import com.dradabex.service.news.NewsFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class NewsPlaybackManager {

    public static final NewsPlaybackManager INSTANCE = new NewsPlaybackManager();

    /**
     * Background scope on the default dispatcher with a SupervisorJob, so a failing child does not
     * cancel the others; clearCache launches its cleanup here.
     */
    public static final kotlinx.coroutines.CoroutineScope scope;

    /**
     * Article repositories keyed by NewsFilter; getArticleRepository and clearCache access it
     * inside synchronized blocks on the manager instance.
     */
    public static final LinkedHashMap articleRepositories;

    /**
     * Created on the first getBriefingRepository call and reset to null by clearCache, after which
     * the next call creates a new one.
     */
    public static volatile BriefingRepository briefingRepository;

    public static volatile List briefingList;

    /**
     * -1 means no current briefing; getOrNull then returns null, so title, source and logo lookups
     * fall through to the article list.
     */
    public static volatile int briefingIndex;

    public static volatile List articleList;

    /**
     * Same -1 rule as briefingIndex; play and restore calls set it against articleList.
     */
    public static volatile int articleIndex;

    /**
     * stopPlayback uses it to decide between saving the article filter and the briefing id, and
     * saves its ordinal as the playlist type.
     */
    public static volatile PlaybackType playbackType = PlaybackType.NONE;

    /**
     * Empty when nothing is playing; stopPlayback saves an item id only when this is non-empty.
     */
    public static volatile String currentItemId = "";

    public static volatile String currentTitle = "";

    public static volatile String currentSource = "";

    public static volatile String currentLogoUrl;

    /**
     * Set back to "idle" by stopPlayback.
     */
    public static volatile String playState = "idle";

    public static volatile Locale locale;

    static {
        // Both lists start empty with index -1, so getOrNull finds nothing until a play or restore
        // call sets them.
        java.util.List emptyList = kotlin.collections.CollectionsKt.emptyList();
        briefingList = emptyList;
        briefingIndex = -1;
        articleList = emptyList;
        articleIndex = -1;
        kotlinx.coroutines.CoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        kotlinx.coroutines.CoroutineDispatcher defaultDispatchers2 = kotlinx.coroutines.Dispatchers.getDefault();
        defaultDispatchers2.getClass();
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(defaultDispatchers2.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)));
        articleRepositories = new LinkedHashMap();
    }

    public static List getDefaultFeeds() {
        // Builds a new list of five feeds each time, each with an id, a display name and a feed
        // URL.
        return kotlin.collections.CollectionsKt.listOf(new NewsFeed[]{new NewsFeed("bbc_global_news", "BBC", "https://podcasts.files.bbci.co.uk/p02nq0gn.rss"), new NewsFeed("npr_news_now", "NPR", "https://feeds.npr.org/500005/podcast.xml"), new NewsFeed("abc_5_min", "ABC News", "https://feeds.abcnews.com/abcnews/5minutepodcast"), new NewsFeed("cbs_radio_news", "CBS News", "https://www.cbsnews.com/latest/rss/main"), new NewsFeed("al_jazeera_podcast", "Al Jazeera", "https://www.aljazeera.com/xml/rss/all.xml")});
    }

    /**
     * Returns the position of the id in the list, or 0 when the id is empty or not found.
     */
    public static final int indexOfId(String id, ArrayList list) {
        // A null id also gives 0, and with duplicates the first match wins. Example: "b" in
        // ["a","b"] stops with i = 1; "z" runs out, i becomes -1, which is mapped to null and then
        // to 0, so a stale id selects the first item.
        if (id != null && id.length() != 0) {
            Iterator it = list.iterator();
            int i = 0;
            while (true) {
                if (it.hasNext()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) it.next(), id)) {
                        break;
                    }
                    i++;
                } else {
                    i = -1;
                    break;
                }
            }
            Integer valueOf = Integer.valueOf(i);
            if (i < 0) {
                valueOf = null;
            }
            if (valueOf != null) {
                return valueOf.intValue();
            }
            return 0;
        }
        return 0;
    }

    /**
     * Plays one article through the briefing player service by packing the article's id, title,
     * source, logo and dates with the given audio URL into a BriefingEntity, then sending its
     * fields and the temp file path as PLAY extras.
     */
    public static final void playArticle(Context context, NewsArticleEntity entity, String audioUrl, String tempFilePath, final List articles, final int index) {
        // Each of these throws NullPointerException when the context, entity or article list is
        // null.
        context.getClass();
        entity.getClass();
        articles.getClass();
        // When NavigationGuard.ensure refuses, nothing changes: no state, preference or service
        // call.
        if (!NavigationGuard.ensure(context, null)) {
            return;
        }
        currentItemId = entity.getId();
        playbackType = PlaybackType.ARTICLE;
        PlayerSource.setSource(context, com.dradabex.ui.activity.content.MediaType.NEWS);
        // Article playback clears the briefing list so that stopPlayback's title and source
        // lookups and the saved state reflect only the article list.
        briefingList = kotlin.collections.CollectionsKt.emptyList();
        briefingIndex = -1;
        // An empty articles list leaves the previous articleList and articleIndex in place, and
        // index is ignored.
        if (!articles.isEmpty()) {
            articleList = articles;
            articleIndex = index;
        }
        final NewsSettingsStore settings = new NewsSettingsStore(context);
        // 2 is the playlist type that restoreLastPlayback handles as articles; the saved filter
        // ordinal is mapped back there through NewsFilter entries.
        settings.setLastPlaylistType(2);
        settings.setLastArticleId(entity.getId());
        settings.setLastArticleFilter(entity.getFilter().ordinal());
        BriefingEntity briefingEntity = new BriefingEntity(entity.getId(), entity.getTitle(), entity.getSource(), entity.getLogoUrl(), audioUrl, entity.getPublishedAt(), entity.getPublishedAtMs(), 0L);
        Intent intent = new Intent(context, (Class<?>) BriefingPlayerService.class);
        intent.setAction("com.dradabex.briefing.PLAY");
        intent.putExtra("briefing_audio_url", briefingEntity.getAudioUrl());
        intent.putExtra("briefing_entity_id", briefingEntity.getId());
        intent.putExtra("briefing_title", briefingEntity.getTitle());
        intent.putExtra("briefing_source", briefingEntity.getSource());
        intent.putExtra("briefing_duration_ms", briefingEntity.getDurationMs());
        intent.putExtra("briefing_temp_file_path", tempFilePath);
        // From API 26 the service is started as a foreground service; a rejection is logged and
        // reported to Crashlytics, and the method still goes on to broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                androidx.core.content.ContextCompat.startForegroundService(context, intent);
            } catch (Exception e) {
                ComponentName component = intent.getComponent();
                Log.w("ForegroundServiceCompat", "startForegroundService rejected for "+(component != null ? component.getShortClassName() : null), e);
                try {
                    // Any failure inside Crashlytics itself is swallowed so the method still
                    // finishes.
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                } catch (Throwable unused) {
                }
            }
        } else {
            context.startService(intent);
        }
        // Sent on every path past the guard, including when the service start was rejected.
        context.sendBroadcast(new android.content.Intent("com.dradabex.fixture.MEDIA_UPDATE"));
    }

    /**
     * Briefing counterpart of playArticle: clears the article list, saves the briefing id and
     * playlist type 1, then starts the service with the briefing's own audio URL and no temp file
     * path.
     */
    public static final void playBriefing(Context context, BriefingEntity briefingEntity, final List briefings, final int index) {
        SharedPreferences fallback = DefaultPreferences.fallback;
        briefingEntity.getClass();
        briefings.getClass();
        if (!NavigationGuard.ensure(context, null)) {
            return;
        }
        currentItemId = briefingEntity.getId();
        playbackType = PlaybackType.BRIEFING;
        PlayerSource.setSource(context, com.dradabex.ui.activity.content.MediaType.NEWS);
        articleList = kotlin.collections.CollectionsKt.emptyList();
        articleIndex = -1;
        if (!briefings.isEmpty()) {
            briefingList = briefings;
            briefingIndex = index;
        }
        String id = briefingEntity.getId();
        SharedPreferences preferences;
        // If the default preferences cannot be read, the id is written to the fallback preferences
        // instead.
        try {
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            preferences.getClass();
        } catch (Exception e) {
            preferences = fallback;
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_news_last_briefing_id", id);
        // The fallback variable is reused: it is replaced by the default preferences when they
        // load, so type 1, which restoreLastPlayback reads as the briefing branch, lands there and
        // otherwise in the fallback.
        try {
            SharedPreferences playlistPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            playlistPreferences.getClass();
            fallback = playlistPreferences;
        } catch (Exception e) {
        }
        SharedPreferences.Editor editor = fallback.edit();
        editor.putInt("pref_app_news_last_playlist_type", 1);
        editor.apply();
        Intent intent = new Intent(context, (Class<?>) BriefingPlayerService.class);
        intent.setAction("com.dradabex.briefing.PLAY");
        intent.putExtra("briefing_audio_url", briefingEntity.getAudioUrl());
        intent.putExtra("briefing_entity_id", briefingEntity.getId());
        intent.putExtra("briefing_title", briefingEntity.getTitle());
        intent.putExtra("briefing_source", briefingEntity.getSource());
        intent.putExtra("briefing_duration_ms", briefingEntity.getDurationMs());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                androidx.core.content.ContextCompat.startForegroundService(context, intent);
            } catch (Exception e) {
                ComponentName component = intent.getComponent();
                Log.w("ForegroundServiceCompat", "startForegroundService rejected for "+(component != null ? component.getShortClassName() : null), e);
                try {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                } catch (Throwable unused) {
                }
            }
        } else {
            context.startService(intent);
        }
        context.sendBroadcast(new android.content.Intent("com.dradabex.fixture.MEDIA_UPDATE"));
    }

    /**
     * Saves what restoreLastPlayback and the stopped-item display need, resets the current item,
     * then sends STOP to the service and a media update broadcast; unlike the play methods it runs
     * no NavigationGuard check.
     */
    public static final void stopPlayback(Context context) {
        SharedPreferences fallback = DefaultPreferences.fallback;
        NewsSettingsStore settings = new NewsSettingsStore(context);
        String str = currentItemId;
        PlaybackType playbackType2 = playbackType;
        // The ordinal is saved before any branch, so it is written even when no item is current.
        settings.setLastPlaylistType(playbackType2.ordinal());
        // With no current id, only the type is saved here; title, source and logo below are saved
        // either way.
        if (str.length() > 0) {
            // Any type other than ARTICLE saves the id as the last briefing id.
            if (playbackType2 == PlaybackType.ARTICLE) {
                settings.setLastArticleId(str);
                NewsArticleEntity newsArticleEntity = null;
                // The filter comes from the article whose id matches; failing that, from the
                // article at articleIndex; if neither exists, the saved filter is left unchanged.
                Iterator it = articleList.iterator();
                while (it.hasNext()) {
                    NewsArticleEntity candidate = (NewsArticleEntity) it.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.getId(), str)) {
                        newsArticleEntity = candidate;
                        break;
                    }
                }
                NewsFilter filter;
                if (newsArticleEntity == null || (filter = newsArticleEntity.getFilter()) == null) {
                    NewsArticleEntity currentArticle = (NewsArticleEntity) kotlin.collections.CollectionsKt.getOrNull(articleList, articleIndex);
                    filter = currentArticle != null ? currentArticle.getFilter() : null;
                }
                if (filter != null) {
                    settings.setLastArticleFilter(filter.ordinal());
                }
            } else {
                SharedPreferences preferences;
                try {
                    preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    preferences.getClass();
                } catch (Exception e) {
                    preferences = fallback;
                }
                com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_news_last_briefing_id", str);
            }
        }
        // Title order: a non-empty notification title, then the current briefing's title, then the
        // current article's, else an empty string.
        String title = NotificationMediaState.getTitle();
        if (title != null && title.length() > 0) {
            currentTitle = title;
        } else {
            BriefingEntity briefingEntity = (BriefingEntity) kotlin.collections.CollectionsKt.getOrNull(briefingList, briefingIndex);
            if (briefingEntity != null) {
                currentTitle = briefingEntity.getTitle();
            } else {
                NewsArticleEntity newsArticleEntity2 = (NewsArticleEntity) kotlin.collections.CollectionsKt.getOrNull(articleList, articleIndex);
                String articleTitle = newsArticleEntity2 != null ? newsArticleEntity2.getTitle() : null;
                currentTitle = articleTitle != null ? articleTitle : "";
            }
        }
        // Source follows the same order, but any non-null notification artist is taken, even an
        // empty one, and a briefing with a null source falls through to the article.
        String source = NotificationMediaState.getArtist();
        if (source == null) {
            BriefingEntity briefingEntity2 = (BriefingEntity) kotlin.collections.CollectionsKt.getOrNull(briefingList, briefingIndex);
            if (briefingEntity2 != null) {
                source = briefingEntity2.getSource();
            } else {
                source = null;
            }
            if (source == null) {
                NewsArticleEntity newsArticleEntity3 = (NewsArticleEntity) kotlin.collections.CollectionsKt.getOrNull(articleList, articleIndex);
                if (newsArticleEntity3 != null) {
                    source = newsArticleEntity3.getSource();
                } else {
                    source = null;
                }
                if (source == null) {
                    source = "";
                }
            }
        }
        currentSource = source;
        // Logo: the current briefing's non-null logo, else the current article's, which may itself
        // be null.
        BriefingEntity briefingEntity3 = (BriefingEntity) kotlin.collections.CollectionsKt.getOrNull(briefingList, briefingIndex);
        String briefingLogoUrl;
        if (briefingEntity3 != null && (briefingLogoUrl = briefingEntity3.getLogoUrl()) != null) {
            currentLogoUrl = briefingLogoUrl;
        } else {
            NewsArticleEntity newsArticleEntity4 = (NewsArticleEntity) kotlin.collections.CollectionsKt.getOrNull(articleList, articleIndex);
            currentLogoUrl = newsArticleEntity4 != null ? newsArticleEntity4.getLogoUrl() : null;
        }
        // Title, source and logo each go to the default preferences when settings has a context
        // and they load, else to the fallback preferences.
        String stoppedTitle = currentTitle;
        Context titleContext = settings.context;
        SharedPreferences titlePreferences;
        if (titleContext != null) {
            try {
                titlePreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(titleContext);
                titlePreferences.getClass();
            } catch (Exception e) {
                titlePreferences = fallback;
            }
        } else {
            titlePreferences = fallback;
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(titlePreferences, "pref_app_news_last_stopped_title", stoppedTitle);
        String stoppedSource = currentSource;
        Context sourceContext = settings.context;
        SharedPreferences sourcePreferences;
        if (sourceContext != null) {
            try {
                sourcePreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(sourceContext);
                sourcePreferences.getClass();
            } catch (Exception e) {
                sourcePreferences = fallback;
            }
        } else {
            sourcePreferences = fallback;
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(sourcePreferences, "pref_app_news_last_stopped_source", stoppedSource);
        String stoppedLogoUrl = currentLogoUrl;
        Context logoContext = settings.context;
        if (logoContext != null) {
            try {
                SharedPreferences logoPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(logoContext);
                logoPreferences.getClass();
                fallback = logoPreferences;
            } catch (Exception e) {
            }
        }
        SharedPreferences.Editor editor = fallback.edit();
        // A null logo URL is stored as an empty string.
        editor.putString("pref_app_news_last_stopped_logo_url", stoppedLogoUrl == null ? "" : stoppedLogoUrl);
        editor.apply();
        // Only the item id, play state and type are reset; the lists and indices stay, so restore
        // or later lookups can still use them.
        currentItemId = "";
        playState = "idle";
        playbackType = PlaybackType.NONE;
        Intent intent = new Intent(context, (Class<?>) BriefingPlayerService.class);
        intent.setAction("com.dradabex.briefing.STOP");
        // STOP is sent through startService on every API level.
        context.startService(intent);
        context.sendBroadcast(new Intent("com.dradabex.fixture.MEDIA_UPDATE"));
    }

    public static void clearCache(Context context) {
        // Only the speech files (news_tts_*) are deleted at once; the feed caches are dropped later
        // in a coroutine on the scope.
        File[] listFiles = context.getCacheDir().listFiles(file -> file.getName().startsWith("news_tts_"));
        // listFiles returns null when the cache directory cannot be listed, in which case no file
        // is deleted.
        if (listFiles != null) {
            for (File file : listFiles) {
                file.delete();
            }
        }
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (cleanupScope, completion) -> {
            // The cached feeds are dropped, so the next load fetches them again.
            synchronized (INSTANCE) {
                // Runs under the INSTANCE lock, the same monitor the repository getters take when
                // called on INSTANCE, so neither getter sees the map or field mid-clear.
                articleRepositories.clear();
                briefingRepository = null;
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Returns one repository per filter, creating it with the application context on first
     * request; later calls with that filter get the same object until clearCache empties the map.
     */
    public final NewsArticleRepository getArticleRepository(Context context, NewsFilter newsFilter) {
        // A null filter throws; the context is used only when a repository is created, and
        // requireNonNull throws if it has no application context.
        newsFilter.getClass();
        LinkedHashMap linkedHashMap = articleRepositories;
        // The map is read under the same lock as its writes; a miss is checked again under the
        // lock before a repository is created.
        NewsArticleRepository newsArticleRepository;
        synchronized (this) {
            newsArticleRepository = (NewsArticleRepository) linkedHashMap.get(newsFilter);
        }
        if (newsArticleRepository != null) {
            return newsArticleRepository;
        }
        synchronized (this) {
            try {
                NewsArticleRepository newsArticleRepository2 = (NewsArticleRepository) linkedHashMap.get(newsFilter);
                if (newsArticleRepository2 == null) {
                    newsArticleRepository2 = new NewsArticleRepository(Objects.requireNonNull(context.getApplicationContext()), newsFilter);
                    linkedHashMap.put(newsFilter, newsArticleRepository2);
                }
                return newsArticleRepository2;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Double-checked lazy creation: the volatile field is read without the lock first and again
     * under it, so concurrent first calls still create one repository.
     */
    public final BriefingRepository getBriefingRepository(Context context) {
        BriefingRepository briefingRepository2 = briefingRepository;
        if (briefingRepository2 != null) {
            return briefingRepository2;
        }
        synchronized (this) {
            try {
                BriefingRepository briefingRepository3 = briefingRepository;
                if (briefingRepository3 == null) {
                    // The application context is stored in the repository, not the caller's
                    // context.
                    briefingRepository3 = new BriefingRepository(Objects.requireNonNull(context.getApplicationContext()));
                    briefingRepository = briefingRepository3;
                }
                return briefingRepository3;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Rebuilds the current list, index and type from saved preferences and cached data, and
     * returns at once unless PlayerSource has a saved source. Type 1 restores briefings, type 2
     * restores articles, and any other value changes nothing.
     */
    public final void restoreLastPlayback(Context context) {
        java.util.List emptyList = kotlin.collections.CollectionsKt.emptyList();
        SharedPreferences fallback = DefaultPreferences.fallback;
        if (!PlayerSource.hasSavedSource()) {
            return;
        }
        SharedPreferences preferences;
        try {
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            preferences.getClass();
        } catch (Exception e) {
            preferences = fallback;
        }
        // 0 when never saved, which matches neither branch.
        int lastPlaylistType = preferences.getInt("pref_app_news_last_playlist_type", 0);
        String str = "";
        if (lastPlaylistType == 1) {
            // Only cached briefings are used; an empty cache leaves every field unchanged.
            List d = getBriefingRepository(context).getCachedBriefings();
            if (!d.isEmpty()) {
                briefingList = d;
                try {
                    SharedPreferences briefingPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    briefingPreferences.getClass();
                    fallback = briefingPreferences;
                } catch (Exception e) {
                }
                String lastBriefingId = fallback.getString("pref_app_news_last_briefing_id", null);
                ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(d, 10));
                Iterator it2 = d.iterator();
                while (it2.hasNext()) {
                    arrayList3.add(((BriefingEntity) it2.next()).getId());
                }
                // A missing or stale saved id gives index 0, the first briefing.
                briefingIndex = indexOfId(lastBriefingId, arrayList3);
                articleList = emptyList;
                articleIndex = -1;
                playbackType = PlaybackType.BRIEFING;
                // Title, source and logo are filled only while currentTitle is empty, so a title
                // already set in this process, such as one kept by stopPlayback, is not
                // overwritten.
                if (currentTitle.length() == 0) {
                    BriefingEntity briefingEntity = (BriefingEntity) kotlin.collections.CollectionsKt.getOrNull(d, briefingIndex);
                    String title;
                    if (briefingEntity == null || (title = briefingEntity.getTitle()) == null) {
                        title = "";
                    }
                    currentTitle = title;
                    // str stays empty when there is no entity or its source is null.
                    if (briefingEntity != null) {
                        String source = briefingEntity.getSource();
                        if (source != null) {
                            str = source;
                        }
                    }
                    currentSource = str;
                    currentLogoUrl = briefingEntity != null ? briefingEntity.getLogoUrl() : null;
                }
            }
        } else if (lastPlaylistType == 2) {
            kotlin.enums.EnumEntries entries = NewsFilter.getEntries();
            SharedPreferences filterPreferences;
            try {
                filterPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                filterPreferences.getClass();
            } catch (Exception e) {
                filterPreferences = fallback;
            }
            // Default 1 selects the second filter; a saved ordinal outside 0..size-1 falls back to
            // SPORTS. Example: with four filters, 3 selects the fourth and 4 selects SPORTS.
            int lastArticleFilter = filterPreferences.getInt("pref_app_news_last_article_filter", 1);
            NewsArticleRepository articleRepository = getArticleRepository(context,
                    (NewsFilter) (lastArticleFilter >= 0 && lastArticleFilter < entries.size() ? entries.get(lastArticleFilter) : NewsFilter.SPORTS));
            List memoryCache;
            // Uses the repository's memory cache, else loads the disk cache and keeps it in memory
            // when it is non-empty.
            if (!articleRepository.memoryCache.isEmpty()) {
                memoryCache = articleRepository.memoryCache;
            } else {
                memoryCache = articleRepository.loadFromDiskCache();
                if (!memoryCache.isEmpty()) {
                    articleRepository.memoryCache = memoryCache;
                }
            }
            // When both caches are empty nothing is restored and all state stays as it was.
            if (!memoryCache.isEmpty()) {
                articleList = memoryCache;
                try {
                    SharedPreferences articlePreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    articlePreferences.getClass();
                    fallback = articlePreferences;
                } catch (Exception e) {
                }
                String lastArticleId = fallback.getString("pref_app_news_last_article_id", null);
                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(memoryCache, 10));
                Iterator it = memoryCache.iterator();
                while (it.hasNext()) {
                    arrayList2.add(((NewsArticleEntity) it.next()).getId());
                }
                // Same rule as for briefings: an unknown or missing article id gives index 0.
                articleIndex = indexOfId(lastArticleId, arrayList2);
                briefingList = emptyList;
                briefingIndex = -1;
                playbackType = PlaybackType.ARTICLE;
                // As in the briefing branch, display fields are filled only while currentTitle is
                // empty.
                if (currentTitle.length() == 0) {
                    NewsArticleEntity newsArticleEntity = (NewsArticleEntity) kotlin.collections.CollectionsKt.getOrNull(memoryCache, articleIndex);
                    String title;
                    if (newsArticleEntity == null || (title = newsArticleEntity.getTitle()) == null) {
                        title = "";
                    }
                    currentTitle = title;
                    if (newsArticleEntity != null) {
                        String source = newsArticleEntity.getSource();
                        if (source != null) {
                            str = source;
                        }
                    }
                    currentSource = str;
                    currentLogoUrl = newsArticleEntity != null ? newsArticleEntity.getLogoUrl() : null;
                }
            }
        }
    }
}

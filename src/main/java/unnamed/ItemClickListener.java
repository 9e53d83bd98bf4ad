/*
 * Handles two kinds of taps. As a Function2 it takes an item and its position from a
 * NewsPlaylistFragment list: kind 0 toggles spoken playback of a news article, and any other kind
 * toggles a briefing. As an OnClickListener it handles a letter in a ContactIndex column by
 * swapping the adapter of the matching list. The two-argument constructor sets up the news role
 * and the three-argument one the index role, and each leaves the other role's fields at null or
 * -1.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.fragment.app.FragmentActivity;
import android.content.SharedPreferences;

import com.dradabex.service.news.BriefingEntity;
import com.dradabex.service.news.NewsArticleEntity;
import com.dradabex.service.news.NewsFilter;
import com.dradabex.ui.activity.MainActivity;

import java.io.File;
import java.util.Locale;

public final class ItemClickListener implements Function2, android.view.View.OnClickListener {
    /**
     * 0 selects the article branch of invoke, and any other value the briefing branch.
     */
    public final int kind;
    public final NewsPlaylistFragment fragment;
    // The ContactIndex role: a letter of an index column, code saying which list it filters.
    public final int code;
    /**
     * Read as a ContactIndex in onClick.
     */
    public final Object adapter;
    /**
     * Read as a LetterGroup in onClick, which supplies the tapped letter.
     */
    public final Object group;

    /**
     * News role: code is -1, so onClick is not usable on such an instance.
     */
    public ItemClickListener(NewsPlaylistFragment newsPlaylistFragment, int i) {
        this.kind = i;
        this.fragment = newsPlaylistFragment;
        this.code = -1;
        this.adapter = null;
        this.group = null;
    }

    /**
     * Index role: kind is -1 and fragment is null, so only onClick applies.
     */
    public ItemClickListener(int code, Object adapter, Object group) {
        this.kind = -1;
        this.fragment = null;
        this.code = code;
        this.adapter = adapter;
        this.group = group;
    }

    /**
     * A letter tapped in a ContactIndex column: the page's list gets an adapter holding only the
     * entries under that letter (code 2 contacts, 3 recent calls, 5 saved places), and its sort
     * option frame is sized to the new count. Without the list in the current layout nothing
     * changes.
     */
    @Override
    public final void onClick(android.view.View view) {
        MainActivity activity = ((ContactIndex) this.adapter).activity;
        char letter = ((LetterGroup) this.group).symbol;
        int listId;
        int sortId;
        switch (this.code) {
            case 2:
                listId = com.dradabex.R.id.recycler_contact_all;
                sortId = com.dradabex.R.id.frame_option_phone_all_sort;
                break;
            case 3:
                listId = com.dradabex.R.id.recycler_call_recent;
                sortId = com.dradabex.R.id.frame_option_phone_recent_sort;
                break;
            case 5:
                listId = com.dradabex.R.id.recycler_nav_list;
                sortId = com.dradabex.R.id.frame_option_nav_list_sort;
                break;
            default:
                // Any other code, including the -1 set by the news constructor, throws here.
                throw new kotlin.NoWhenBranchMatchedException();
        }
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(listId);
        if (list == null) {
            return;
        }
        if (this.code == 2) {
            list.setAdapter(com.dradabex.provider.PhoneProvider.INSTANCE.getContactListByLetter(activity, letter, false));
        } else if (this.code == 3) {
            list.setAdapter(com.dradabex.provider.PhoneProvider.INSTANCE.getRecentList(activity, letter));
        } else {
            list.setAdapter(com.dradabex.provider.LocationProvider.INSTANCE.getSavedPlacesByLetter(activity, letter));
        }
        // The sort frame gets the new item count, or null when the list ended up with no adapter.
        com.dradabex.provider.LayoutProvider.INSTANCE.handleSortScroll(activity.findViewById(sortId), list.getAdapter() != null ? Integer.valueOf(list.getAdapter().getItemCount()) : null);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Locale locale = null;
        switch (kind) {
            case 0: {
                NewsPlaylistFragment newsPlaylistFragment = this.fragment;
                NewsArticleEntity newsArticle = (NewsArticleEntity) obj;
                // obj2 must be an Integer position; a different type fails the cast.
                int positionToPlay = (Integer) obj2;

                com.dradabex.ui.activity.MainActivity activity = null;
                FragmentActivity host = newsPlaylistFragment.getActivity();
                if (host instanceof MainActivity) {
                    activity = (MainActivity) host;
                }

                // Without a MainActivity host, or later without an article adapter, the tap does
                // nothing.
                if (activity == null) {
                    return Unit.INSTANCE;
                }

                ArticleAdapter adapter = newsPlaylistFragment.articleAdapter;
                if (adapter == null) {
                    return Unit.INSTANCE;
                }

                // Tapping the active row while it is playing or buffering acts as stop. Playing
                // position 2 and tapping 2 again stops playback, sets the adapter to no position
                // and IDLE, and clears the highlight.
                if (adapter.activePosition == positionToPlay && (((ArticlePlaybackState) adapter.playbackState == ArticlePlaybackState.PLAYING || (ArticlePlaybackState) adapter.playbackState == ArticlePlaybackState.BUFFERING))) {
                    NewsPlaybackManager.INSTANCE.stopPlayback(activity);
                    Integer valueOf = -1;
                    adapter.setArticleState(valueOf, ArticlePlaybackState.IDLE);
                    newsPlaylistFragment.highlightedPosition = -1;
                    return Unit.INSTANCE;
                }

                // If the guard does not pass, the tap ends with no state change.
                if (!NavigationGuard.ensure(activity, null)) {
                    return Unit.INSTANCE;
                }

                // Any earlier highlighted article is stopped and set IDLE first, so only one row
                // is buffering at a time.
                if (newsPlaylistFragment.highlightedPosition >= 0) {
                    activity.stopSpeech();
                    adapter.setArticleState(newsPlaylistFragment.highlightedPosition, ArticlePlaybackState.IDLE);
                    newsPlaylistFragment.highlightedPosition = -1;
                }

                adapter.setArticleState(positionToPlay, ArticlePlaybackState.BUFFERING);

                newsPlaylistFragment.highlightedPosition = positionToPlay;

                newsPlaylistFragment.scrollToPosition(positionToPlay);

                // The timestamp makes each tap's utterance id distinct. The file name depends only
                // on the article id's hash, so replaying an article writes to the same cache file.
                String utteranceId = "news_tts_" + newsArticle.getId().hashCode() + "_" + System.currentTimeMillis();
                File futureFile = new File(activity.getCacheDir(), ("news_tts_" + newsArticle.getId().hashCode() + ".wav"));

                // The filter comes from the first article in the manager's playlist, not from the
                // tapped article.
                NewsArticleEntity firstArticle = (NewsArticleEntity) CollectionsKt.firstOrNull(NewsPlaybackManager.articleList);
                NewsFilter filter = firstArticle != null ? firstArticle.getFilter() : null;

                if (filter == NewsFilter.LOCAL) {
                    SharedPreferences prefs = DefaultPreferences.fallback;
                    try {
                        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
                    } catch (Exception e) {
                        // Fallback to default
                    }
                    // A stored 0 uses the cached region if there is one, else English North
                    // America. A value inside the entry range, for example 2, picks
                    // entries.get(2), and an out-of-range value keeps English North America.
                    int regionPref = prefs.getInt("pref_user_news_local_region", 0);
                    LocaleOption selectedRegion = LocaleOption.ENGLISH_NORTH_AMERICA;
                    if (regionPref != 0) {
                        kotlin.enums.EnumEntries entries = LocaleOption.ENTRIES;
                        if (regionPref >= 0 && regionPref < entries.size()) {
                            selectedRegion = (LocaleOption) entries.get(regionPref);
                        }
                    } else {
                        LocaleOption cachedRegion = LocaleOption.cachedRegion;
                        if (cachedRegion != null) {
                            selectedRegion = cachedRegion;
                        }
                    }
                    locale = selectedRegion.toLocale();
                }
                // Assigned even when null, so a locale from an earlier LOCAL playlist does not
                // carry over.
                NewsPlaybackManager.locale = locale;

                activity.synthesizeSpeechToFile(
                        newsArticle.getArticleText(),
                        futureFile,
                        utteranceId,
                        new TtsCompletionCallback(newsPlaylistFragment, positionToPlay, futureFile, activity, newsArticle, 1),
                        new PlayRequest(newsPlaylistFragment, positionToPlay, adapter, 4),
                        null
                );
                return Unit.INSTANCE;
            }
            default: {
                NewsPlaylistFragment newsPlaylistFragment = this.fragment;
                BriefingEntity briefing = (BriefingEntity) obj;
                int positionToPlay2 = (Integer) obj2;

                com.dradabex.ui.activity.MainActivity activity2 = null;
                FragmentActivity host2 = newsPlaylistFragment.getActivity();
                if (host2 instanceof MainActivity) {
                    activity2 = (MainActivity) host2;
                }

                if (activity2 == null) {
                    return Unit.INSTANCE;
                }

                // Briefings use a separate adapter with the same active-position and state fields.
                ArticleAdapter adapter2 = newsPlaylistFragment.briefingAdapter;
                if (adapter2 == null) {
                    return Unit.INSTANCE;
                }

                // Same stop toggle as for articles, but highlightedPosition is not changed for
                // briefings.
                if (adapter2.activePosition == positionToPlay2 && (((BriefingPlaybackState) adapter2.playbackState == BriefingPlaybackState.PLAYING || (BriefingPlaybackState) adapter2.playbackState == BriefingPlaybackState.BUFFERING))) {
                    NewsPlaybackManager.INSTANCE.stopPlayback(activity2);
                    Integer valueOf2 = -1;
                    adapter2.setBriefingState(valueOf2, BriefingPlaybackState.IDLE);
                    return Unit.INSTANCE;
                }

                if (!NavigationGuard.ensure(activity2, null)) {
                    return Unit.INSTANCE;
                }

                adapter2.setBriefingState(positionToPlay2, BriefingPlaybackState.BUFFERING);

                // There is no local synthesis here; the manager gets the tapped briefing, the full
                // briefing list and the position.
                NewsPlaybackManager.playBriefing(activity2, briefing, NewsPlaybackManager.briefingList, positionToPlay2);
                return Unit.INSTANCE;
            }
        }
    }
}

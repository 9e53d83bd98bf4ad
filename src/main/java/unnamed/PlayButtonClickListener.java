/*
 * Click handler for the media player screen's controls, with kind choosing the action: 0 skips
 * back, 1 plays, 2 pauses, 3 skips forward and any other value toggles the related-media playlist.
 * Play and pause both check the notification media session first and the radio source second, then
 * fall back to other playback paths, so the first source that matches handles the press. Play
 * reads shared static state from the radio and news playback managers and may start speech
 * synthesis for an article; the playlist toggle saves its new state in preferences before updating
 * the fragment.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.dradabex.R;
import com.dradabex.service.news.BriefingEntity;
import com.dradabex.service.news.NewsArticleEntity;
import com.dradabex.service.player.MediaEntity;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.service.radio.RadioStationEntity;
import com.dradabex.ui.activity.MainActivity;

import java.io.File;
import java.util.List;
import java.util.Locale;

public final class PlayButtonClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Fragment every action works on; the host activity is looked up from it on each click.
     */
    public final MediaPlayerFragment owner;

    public PlayButtonClickListener(final MediaPlayerFragment owner, final int dataSize) {
        this.kind = dataSize;

        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        // list and n start as null and 0 so the briefing path falls back to them when the briefing
        // list is empty or its saved index is negative.
        List list = null;
        String currentTitle = null;
        int n = 0;
        switch (kind) {
            case 0: {
                this.owner.skipPrevious();
                return;
            }
            case 1: {
                final MediaPlayerFragment fragment = this.owner;
                // An active notification session takes priority: the play goes to it and no other
                // source is touched.
                if (NotificationMediaState.hasSession()) {
                    Log.d("PlayButton_UI", "Delegating play \u2192 UniversalMediaManager (notification active)");
                    NotificationMediaState.play();
                } else if (PlayerSource.isRadio()) {
                    final androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                    // getClass() forces a NullPointerException here if the fragment is no longer
                    // attached to an activity.
                    host.getClass();
                    final MainActivity component = (MainActivity)host;
                    final RadioStationManager instance = RadioStationManager.INSTANCE;
                    // An empty station id means no station is loaded, so the last saved station is
                    // restored and played, and a null result leaves playback as it is; with a
                    // station loaded, the pause service action is sent instead.
                    if (RadioStationManager.currentStationId.length() == 0) {
                        final RadioStationEntity loadLastStation = RadioStationManager.loadLastStation(component);
                        if (loadLastStation != null) {
                            RadioStationManager.playStation(component, loadLastStation);
                        }
                    } else {
                        RadioStationManager.sendServiceAction(component, "com.dradabex.radio.PAUSE");
                    }
                } else if (PlayerSource.isNewsPlaying() && !NotificationMediaState.isActive()) {
                    // News is handled here only when no notification state is active; a host that
                    // is not a MainActivity gives null and the rest of the branch is skipped.
                    final androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                    final MainActivity activity;
                    if (host instanceof MainActivity) {
                        activity = (MainActivity)host;
                    } else {
                        activity = null;
                    }
                    if (activity != null && NavigationGuard.ensure(activity, null)) {
                        final NewsPlaybackManager instance2 = NewsPlaybackManager.INSTANCE;
                        // If nothing is recorded as playing but news is the current source, the
                        // last playback is restored first so the ordinal read below reflects it.
                        if (NewsPlaybackManager.playbackType == PlaybackType.NONE && PlayerSource.isNewsPlaying()) {
                            instance2.restoreLastPlayback(activity);
                        }
                        // Ordinal 1 continues the briefing list and ordinal 2 the article list;
                        // other ordinals do nothing.
                        final int ordinal = NewsPlaybackManager.playbackType.ordinal();
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                List list2 = NewsPlaybackManager.articleList;
                                if (list2.isEmpty()) {
                                    list2 = null;
                                }
                                if (list2 != null) {
                                    int articleIndex = NewsPlaybackManager.articleIndex;
                                    // A negative saved index restarts from the first article, e.g.
                                    // -1 becomes 0; an index past the end makes getOrNull return
                                    // null and nothing plays.
                                    if (articleIndex < 0) {
                                        articleIndex = 0;
                                    }
                                    final NewsArticleEntity newsArticleEntity = (NewsArticleEntity) kotlin.collections.CollectionsKt.getOrNull(list2, articleIndex);
                                    if (newsArticleEntity != null) {
                                        // The audio file is named after the article id in the
                                        // activity's cache directory, e.g. id 42 gives 42.wav; a
                                        // second string, article_ plus the same id, is passed
                                        // along with it.
                                        final File file = new File(activity.getCacheDir(), "" + newsArticleEntity.getId() + ".wav");
                                        final String m = "article_" + newsArticleEntity.getId();
                                        // The guard is checked again right before synthesis, and
                                        // the buffering flag is set and views refreshed first so
                                        // the screen shows the buffering state before synthesis
                                        // starts.
                                        if (NavigationGuard.ensure(activity, null)) {
                                            fragment.isBuffering = true;
                                            fragment.updatePlaybackViews();
                                            final String articleText = newsArticleEntity.getArticleText();
                                            final Locale locale = NewsPlaybackManager.locale;
                                            // A kind-1 NewsTaskAction and TargetAction(fragment,
                                            // 1) are handed to the synthesis call as its two
                                            // callbacks, with the locale stored by
                                            // NewsPlaybackManager.
                                            activity.synthesizeSpeechToFile(articleText, file, m,
                                                    new NewsTaskAction(fragment, file, activity, newsArticleEntity, list2, articleIndex, 1), new TargetAction(fragment, 1), locale);
                                        }
                                    }
                                }
                            }
                        } else {
                            final List briefingList = NewsPlaybackManager.briefingList;
                            if (!briefingList.isEmpty()) {
                                list = briefingList;
                            }
                            if (list != null) {
                                // Same clamping as for articles: a negative briefing index leaves
                                // n at 0, and an index past the end yields no briefing.
                                final int briefingIndex = NewsPlaybackManager.briefingIndex;
                                if (briefingIndex >= 0) {
                                    n = briefingIndex;
                                }
                                final BriefingEntity briefingEntity = (BriefingEntity) kotlin.collections.CollectionsKt.getOrNull(list, n);
                                if (briefingEntity != null) {
                                    NewsPlaybackManager.playBriefing(activity, briefingEntity, list, n);
                                }
                            }
                        }
                    }
                } else {
                    // General media path: logs the current state, the media title (null when
                    // nothing is loaded) and the binding state before asking PlayerProvider to
                    // play.
                    Log.d("PlayButton_UI",
                            "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
                    Log.d("PlayButton_UI", "Play button pressed in MediaPlayerFragment");
                    final PlayerProvider instance3 = PlayerProvider.instance;
                    Log.d("PlayButton_UI", "Current state: " + PlayerProvider.currentState);
                    final MediaEntity currentMedia = PlayerProvider.getCurrentMedia();
                    android.util.Log.d("PlayButton_UI", "Current media: " + (currentMedia != null ? currentMedia.getTitle() : currentTitle));
                    Log.d("PlayButton_UI", "Service bound: " + MediaProvider.serviceBound);
                    Log.d("PlayButton_UI", "Calling MediaProvider.playMedia()");
                    Log.d("PlayButton_UI",
                            "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
                    final androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                    host.getClass();
                    instance3.playMedia((MainActivity)host);
                }
                return;
            }
            case 2: {
                final androidx.fragment.app.Fragment fragment = this.owner;
                // Pause follows the same order as play: notification session, then radio, then the
                // media service; news has no separate branch here.
                if (NotificationMediaState.hasSession()) {
                    NotificationMediaState.pause();
                } else if (PlayerSource.isRadio()) {
                    final RadioStationManager instance4 = RadioStationManager.INSTANCE;
                    final androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                    host.getClass();
                    RadioStationManager.sendServiceAction((MainActivity)host, "com.dradabex.radio.PAUSE");
                } else {
                    final MediaPlayerService playerService = MediaProvider.playerService;
                    final androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                    host.getClass();
                    MediaProvider.pausePlayback((MainActivity)host);
                }
                return;
            }
            case 3: {
                this.owner.skipNext();
                return;
            }
            default: {
                final MediaPlayerFragment playerFragment = this.owner;
                // getClass() rejects a missing playerState with NullPointerException before the
                // flag is read.
                final MediaPreferences playerState = playerFragment.playerState;
                playerState.getClass();
                final boolean userMediaRelatedExpand = playerState.getUserMediaRelatedExpand();
                // The stored flag is flipped: false becomes true and showPlaylist(false) runs;
                // true becomes false and the playlist fragment, if present, is replaced.
                final boolean expand = !userMediaRelatedExpand;
                final MediaPreferences state = playerFragment.playerState;
                if (state != null) {
                    final Context context = state.context;
                    // Falls back to DefaultPreferences.fallback when the state has no context or
                    // reading the default preferences throws; the exception is dropped so the
                    // toggle still goes ahead.
                    SharedPreferences prefs = DefaultPreferences.fallback;
                    if (context != null) {
                        try {
                            final SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                            preferences.getClass();
                            prefs = preferences;
                        } catch (Exception ex) {
                        }
                    }
                    // The flipped value is saved under pref_user_media_related_expand before the
                    // layout changes.
                    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_media_related_expand", expand);
                }
                if (expand) {
                    playerFragment.showPlaylist(false);
                } else {
                    // Not reached in practice: expand is false only when userMediaRelatedExpand is
                    // true.
                    if (!userMediaRelatedExpand) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // Only a playlist fragment already attached under playlistTag is replaced;
                    // with none present, collapsing changes nothing in the layout.
                    if (playerFragment.getChildFragmentManager().findFragmentByTag(playerFragment.playlistTag) != null) {
                        final androidx.fragment.app.FragmentManager host = playerFragment.getChildFragmentManager();
                        host.getClass();
                        final androidx.fragment.app.FragmentTransaction transaction = host.beginTransaction();
                        final com.dradabex.extension.preference.ConfigPrefs unitPreferences = playerFragment.layoutHelper;
                        unitPreferences.getClass();
                        // Animations are applied only when the config enables them; the 0, 0 pair
                        // leaves pop transitions unanimated.
                        if (unitPreferences.loadConfigUseAnimation()) {
                            transaction.setCustomAnimations(R.anim.enter_from_top, R.anim.exit_to_top, 0, 0);
                        }
                        transaction.replace(R.id.frame_media_playlist, new MediaPlaylistFragment(), null);
                        transaction.commit();
                    }
                }
                // Runs on both paths so the up button matches the new playlist state.
                playerFragment.updateUpButton();
                return;
            }
        }
    }
}

/*
 * Routes broadcasts to one of several screens or services, chosen by the kind value fixed at
 * construction. The owner object is cast to the type that kind implies, so a mismatched pair fails
 * with a ClassCastException only when a broadcast arrives. onReceive switches on kind, and each
 * branch checks the intent's action or extras before calling the owner's refresh methods. Kind 24
 * goes to handleRadioPlayer, which pauses radio playback when speech starts and resumes it when
 * speech finishes. The service's pausedForTts flag is the state carried between those two
 * broadcasts.
 */
package unnamed;

import com.dradabex.provider.MediaProvider;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.R;
import com.dradabex.dto.SharedItem;
import com.dradabex.notification.SnackbarType;
import com.dradabex.service.location.LocationService;
import com.dradabex.service.location.navigation.PlaceEntity;
import com.dradabex.service.location.navigation.PoiEntity;
import com.dradabex.service.location.navigation.PoiType;
import com.dradabex.service.location.navigation.PointEntity;
import com.dradabex.service.player.MediaEntity;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.service.radio.RadioPlayerService;
import com.dradabex.service.server.ServerService;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.PageType;
import com.dradabex.ui.shared.navbar.NavbarFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import com.dradabex.ui.page.media.MediaSourcesFragment;
import com.dradabex.ui.page.navigation.NavigationStatsFragment;

public final class BroadcastRouter extends BroadcastReceiver {
    // Selects which handler below serves the owner object
    public final int kind;
    /**
     * Object that the chosen branch casts and calls; it must match kind, e.g. kind 25 needs a
     * RadioPlaylistFragment and kind 24 a RadioPlayerService.
     */
    public final Object owner;

    /**
     * Stores both values without checking them, so an unsupported kind or wrong owner type only
     * surfaces later in onReceive.
     */
    public BroadcastRouter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Start actions pause playback only when the shared player belongs to this service and is
     * playing, and they set pausedForTts. Finish actions resume only if that flag was set, so a
     * finish with no earlier pause does nothing. A null intent, a null action or any other action
     * is ignored.
     */
    private final void handleRadioPlayer(Context context, Intent intent) {
        RadioPlayerService service = (RadioPlayerService) this.owner;
        String action;
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }
        if (action != null) {
            // Starting speech pauses the radio; finished speech jumps past this block to resume it
            ttsFinished: {
                switch (action) {
                    case "com.dradabex.service.player.TTS_FINISHED":
                        break ttsFinished;
                    case "com.dradabex.service.player.GUIDE_TTS_START":
                        break;
                    case "com.dradabex.service.player.GUIDE_TTS_FINISHED":
                        break ttsFinished;
                    case "com.dradabex.service.player.TTS_START":
                        break;
                    default:
                        return;
                }
                int currentMode = RadioPlayerService.currentMode;
                // If another owner holds the player or it is already stopped, a start broadcast
                // changes nothing and pausedForTts keeps its previous value.
                if (SharedPlayer.isOwnedBy(service) && SharedPlayer.isPlaying()) {
                    Log.d("RadioPlayerService", "External TTS started \u2014 pausing radio playback");
                    // The flag is set before pausing so the matching finish broadcast knows to
                    // resume; the status, playing flag and "idle" broadcast keep the service's
                    // reported state in step with the paused player.
                    service.pausedForTts = true;
                    SharedPlayer.pause();
                    RadioPlayerService.updateStatus(2);
                    service.setPlaying(false);
                    service.broadcastState("idle");
                    return;
                }
                return;
            }
            // The flag is cleared before the ownership check, so if another owner took the player
            // during speech, the radio stays paused and a later finish will not resume it either.
            if (service.pausedForTts) {
                service.pausedForTts = false;
                if (SharedPlayer.isOwnedBy(service)) {
                    Log.d("RadioPlayerService", "External TTS finished \u2014 resuming radio playback");
                    // Focus is requested again only when the service no longer holds it, and the
                    // result is stored for the next resume.
                    if (!service.hasAudioFocus) {
                        Context applicationContext = service.getApplicationContext();
                        applicationContext.getClass();
                        service.hasAudioFocus = SharedPlayer.requestAudioFocus(applicationContext, 2, service);
                    }
                    SharedPlayer.resume();
                }
            }
        }
    }

    /**
     * Dispatches on kind. Most branches throw on a null intent through intent.getClass(); handler
     * 24 accepts null.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Fallback id for kinds 16 and 25 when the intent carries no id extra.
        String entityId = "";
        ArrayList poiResults = null;
        PlaceEntity placeEntity = null;
        String noQuery = null;
        int index = 0;
        switch (kind) {
            case 1:
                {
                    intent.getClass();
                    // Refreshes only on radio state broadcasts, and only while viewBinding is
                    // non-null.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(intent.getAction(), "com.dradabex.radio.BROADCAST_RADIO_STATE")) {
                        MediaRadioFragment fragment = (MediaRadioFragment) this.owner;
                        if (fragment.viewBinding != null) {
                            fragment.syncPlaybackState();
                        }
                    }
                    return;
                }
            case 2:
                {
                    intent.getClass();
                    String action = intent.getAction();
                    // The hashCode comparison is a quick filter, and equals confirms the match. A
                    // location change matters only for local media: metadata is refreshed through
                    // the host activity and shown only when it is video. Every other action
                    // refreshes the now-playing info, and the play buttons update in both cases.
                    if (action != null && action.hashCode() == 1712093317
                            && action.equals("com.dradabex.location.service.LOC_CHANGE")) {
                        MediaScreenFragment fragment = (MediaScreenFragment) this.owner;
                        if (PlayerSource.current == com.dradabex.ui.activity.content.MediaType.LOCAL_MEDIA) {
                            MediaProvider playerService = MediaProvider.INSTANCE;
                            androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                            // Throws if the fragment has no activity, before the cast to
                            // MainActivity.
                            host.getClass();
                            MediaEntity media = MediaProvider.INSTANCE.updateMetadata((MainActivity) host);
                            if (media != null && media.getIsVideo()) {
                                fragment.showMedia(media);
                            }
                        }
                    } else {
                        ((MediaScreenFragment) this.owner).refreshNowPlaying();
                    }
                    ((MediaScreenFragment) this.owner).updatePlayButtons();
                    return;
                }
            case 5:
                {
                    intent.getClass();
                    NavbarFragment fragment = (NavbarFragment) this.owner;
                    if (fragment.binding != null) {
                        // Both updates are skipped once binding is null; landscape reselects the
                        // service menu instead of recomputing navbar visibility.
                        if (fragment.isLandscape) {
                            fragment.selectServiceMenu();
                        } else {
                            fragment.updateNavbarVisibility();
                        }
                    }
                    return;
                }
            case 16:
                {
                    NewsPlaylistFragment fragment = (NewsPlaylistFragment) this.owner;
                    intent.getClass();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(intent.getAction(), "com.dradabex.news.BROADCAST_BRIEFING_STATE")) {
                        String state = intent.getStringExtra("briefing_state");
                        if (state != null) {
                            String briefingId = intent.getStringExtra("briefing_entity_id");
                            if (briefingId != null) {
                                entityId = briefingId;
                            }
                            // The same state goes to article or briefing handling depending on
                            // which list is playing; a missing briefing_entity_id extra leaves the
                            // fallback id in place.
                            if (NewsPlaylistFragment.isPlayingArticles()) {
                                fragment.updateArticleState(state, entityId);
                            } else {
                                fragment.updateBriefingState(state, entityId);
                            }
                            // Counter and controls refresh after either path, but only when the
                            // briefing_state extra was present.
                            fragment.updateCounter();
                            fragment.updateControls();
                        }
                    }
                    return;
                }
            case 24:
                handleRadioPlayer(context, intent);
                return;
            case 25:
                {
                    RadioPlaylistFragment fragment = (RadioPlaylistFragment) this.owner;
                    intent.getClass();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(intent.getAction(), "com.dradabex.radio.BROADCAST_RADIO_STATE")) {
                        String state = intent.getStringExtra("radio_state");
                        if (state != null) {
                            String stationId = intent.getStringExtra("radio_station_id");
                            // A missing station id falls back to entityId, which this branch never
                            // changes.
                            fragment.updatePlaybackState(state, stationId != null ? stationId : entityId);
                            fragment.updateControls();
                        }
                    }
                    return;
                }
            default:
                // Reached for any kind other than 1, 2, 5, 16, 24 and 25, so every receiver must
                // be built with one of those.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}

package unnamed;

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

/**
 * One receiver class serves many screens and services: the int kind passed at construction picks
 * which branch of onReceive runs, and owner must be the object type that branch casts to, or the
 * cast throws ClassCastException on the first broadcast.
 */
public final class BroadcastRouter extends BroadcastReceiver {
    // Selects which handler below serves the owner object
    public final int kind;
    /**
     * Held strongly for the receiver's lifetime, so the owner stays reachable for as long as this
     * receiver stays registered.
     */
    public final Object owner;

    /**
     * No check ties kind to owner's type; a mismatched pair only fails when a broadcast arrives
     * and the branch casts owner.
     */
    public BroadcastRouter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Fills the place detail rows of a PlaceListAdapter once place results arrive. Each row is
     * shown only when its field is non-empty, so rows left from an earlier place are never hidden
     * here.
     */
    private final void handlePlaceResults(Context context, Intent intent) {
        // Throws NullPointerException on a null intent before any work; the other handlers that
        // test intent for null return quietly instead.
        intent.getClass();
        String action = intent.getAction();
        // The hashCode test is only a fast pre-filter; equals still decides, so two actions whose
        // hashes collide cannot be confused.
        if (action != null && action.hashCode() == -111261482
                && action.equals("com.dradabex.location.service.LOC_PLACE_RESULTS")) {
            PlaceListAdapter adapter = (PlaceListAdapter) this.owner;
            Context adapterContext = adapter.context;
            Context mainActivity = null;
            // A null adapter context skips the unregister, so the receiver stays registered and
            // runs again on the next place result.
            if (adapterContext != null) {
                // Walk the wrapper chain to find the hosting activity
                for (Context current = adapterContext; current instanceof ContextWrapper; current = ((ContextWrapper) current)
                        .getBaseContext()) {
                    // Stops at the first MainActivity in the chain. A chain with no MainActivity
                    // in it leaves the receiver registered.
                    if (current instanceof MainActivity) {
                        mainActivity = (MainActivity) current;
                        break;
                    }
                }
            }
            if (mainActivity != null) {
                // Unregisters before the UI work, making this a one-shot listener. It must be the
                // same receiver instance that was registered, or unregisterReceiver throws
                // IllegalArgumentException.
                mainActivity.unregisterReceiver(adapter.placeReceiver);
            }
            PreferenceHelper preferences = adapter.preferences;
            if (preferences != null) {
                // Reads the result from preferences, not from the intent; the broadcast only
                // signals that a new result has been stored.
                PlaceEntity entity = preferences.getPlaceResult();
                if (entity != null) {
                    View detailsView = adapter.detailsView;
                    if (detailsView != null) {
                        // 0 is View.VISIBLE.
                        detailsView.setVisibility(0);
                    }
                    String formattedAddress = entity.getFormattedAddress();
                    if (formattedAddress != null && formattedAddress.length() != 0) {
                        TextView addressText = adapter.addressText;
                        if (addressText != null) {
                            addressText.setText(entity.getFormattedAddress());
                        }
                        View addressRow = adapter.addressRow;
                        if (addressRow != null) {
                            addressRow.setVisibility(0);
                        }
                    }
                    String formattedPhone = entity.getFormattedPhone();
                    if (formattedPhone != null && formattedPhone.length() != 0) {
                        TextView phoneText = adapter.phoneText;
                        if (phoneText != null) {
                            phoneText.setText(entity.getFormattedPhone());
                        }
                        View phoneRow = adapter.phoneRow;
                        if (phoneRow != null) {
                            phoneRow.setVisibility(0);
                        }
                        View phoneView = adapter.phoneText;
                        if (phoneView != null) {
                            // The phone click handler is bound only when a phone number exists, so
                            // a place without one keeps any listener set for an earlier place.
                            phoneView.setOnClickListener(new ClickHandler(15, entity, adapter));
                        }
                    }
                    String rating = entity.getRating();
                    if (rating != null && rating.length() != 0) {
                        // Unlike the other steps, this one dereferences adapterContext directly
                        // and would throw if it were null.
                        String string = adapterContext.getString(R.string.nav_nearby_rating);
                        string.getClass();
                        // The rating string is put into the localized template, e.g. a template
                        // "%s ★" with rating "4.5" gives "4.5 ★".
                        String ratingLabel = String.format(string, Arrays.copyOf(new Object[]{entity.getRating()}, 1));
                        TextView ratingText = adapter.ratingText;
                        if (ratingText != null) {
                            ratingText.setText(ratingLabel);
                        }
                        View ratingRow = adapter.ratingRow;
                        if (ratingRow != null) {
                            ratingRow.setVisibility(0);
                        }
                    }
                    Boolean openNow = entity.getOpenNow();
                    if (openNow != null) {
                        View openNowRow = adapter.openNowRow;
                        if (openNowRow != null) {
                            openNowRow.setVisibility(0);
                        }
                        // Unboxing is safe here because openNow was already checked for null.
                        boolean isOpen = openNow;
                        TextView openNowText = adapter.openNowText;
                        if (isOpen) {
                            if (openNowText != null) {
                                openNowText.setText(adapterContext.getText(R.string.nav_nearby_open_now));
                            }
                            TextView statusText = adapter.openNowText;
                            ImageView statusIcon = adapter.openNowIcon;
                            adapterContext.getClass();
                            if (statusText != null) {
                                statusText.setTextColor(adapterContext.getColor(R.color.map_poi_open));
                            }
                            TypedValue value = new TypedValue();
                            // Both the open and closed branches resolve the same ic_nav_place_open
                            // icon and differ only in tint colour.
                            adapterContext.getTheme().resolveAttribute(R.attr.ic_nav_place_open, value, true);
                            Drawable drawable = DrawableLoader.getDrawable(adapterContext, value.resourceId);
                            drawable.getClass();
                            drawable.setTint(adapterContext.getColor(R.color.map_poi_open));
                            if (statusIcon != null) {
                                statusIcon.setImageDrawable(drawable);
                                // The return only skips the rest of the method, which is empty at
                                // this point; it does not change the outcome.
                                return;
                            }
                        } else {
                            if (openNowText != null) {
                                openNowText.setText(adapterContext.getText(R.string.nav_nearby_closed_now));
                            }
                            TextView statusText = adapter.openNowText;
                            ImageView statusIcon = adapter.openNowIcon;
                            adapterContext.getClass();
                            if (statusText != null) {
                                statusText.setTextColor(adapterContext.getColor(R.color.map_poi_close));
                            }
                            TypedValue value = new TypedValue();
                            adapterContext.getTheme().resolveAttribute(R.attr.ic_nav_place_open, value, true);
                            Drawable drawable = DrawableLoader.getDrawable(adapterContext, value.resourceId);
                            drawable.getClass();
                            drawable.setTint(adapterContext.getColor(R.color.map_poi_close));
                            if (statusIcon != null) {
                                statusIcon.setImageDrawable(drawable);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Pauses the radio while text-to-speech plays and resumes it afterwards, but only if this code
     * was what paused it.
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
                // The pause happens only while the radio is both active and playing, so speech
                // during silence leaves pausedForTts false and nothing is resumed later.
                if (TimeState.isOwnedBy(service) && TimeState.isPlaying()) {
                    Log.d("RadioPlayerService", "External TTS started \u2014 pausing radio playback");
                    // The flag is set before pausing; it is the only link to the later resume.
                    service.pausedForTts = true;
                    TimeState.pause();
                    RadioPlayerService.updateStatus(2);
                    service.setPlaying(false);
                    service.broadcastState("idle");
                    return;
                }
                return;
            }
            // The flag is cleared even when the radio is no longer active, so a stale pause is
            // never resumed.
            if (service.pausedForTts) {
                service.pausedForTts = false;
                if (TimeState.isOwnedBy(service)) {
                    Log.d("RadioPlayerService", "External TTS finished \u2014 resuming radio playback");
                    // Audio focus is asked for again only when it is not held; the request result
                    // is stored as the new focus state.
                    if (!service.hasAudioFocus) {
                        Context applicationContext = service.getApplicationContext();
                        applicationContext.getClass();
                        service.hasAudioFocus = TimeState.requestAudioFocus(applicationContext, 2, service);
                    }
                    // Resumes even when the focus request fails.
                    TimeState.resume();
                }
            }
        }
    }

    /**
     * Shows place autocomplete results in the handwriting search screen, but only while the search
     * was opened for the map.
     */
    private final void handleHandwritingSearch(Context context, Intent intent) {
        intent.getClass();
        String action = intent.getAction();
        if (action != null && action.hashCode() == -93764538
                && action.equals("com.dradabex.location.service.LOC_PLACE_AUTO_RESULTS")) {
            HandwritingSearchFragment fragment = (HandwritingSearchFragment) this.owner;
            if (fragment.searchSource == SearchSource.MAP) {
                Log.d("HandwritingSearch", "Displaying place autocomplete results");
                PreferenceHelper preferences = fragment.preferences;
                ArrayList results;
                if (preferences != null) {
                    results = preferences.getNearbyResults();
                } else {
                    results = null;
                }
                // An empty list is handled the same as a missing one: the list is hidden and the
                // empty view is shown.
                if (results != null && !results.isEmpty()) {
                    CarDeviceBinding binding = fragment.binding;
                    binding.getClass();
                    Context rootContext = ((ConstraintLayout) binding.root).getContext();
                    rootContext.getClass();
                    PlaceSelectListener listener = new PlaceSelectListener(fragment, 0);
                    LetterIndexAdapter adapter = new LetterIndexAdapter(rootContext, results, listener, 2);
                    CarDeviceBinding listBinding = fragment.binding;
                    listBinding.getClass();
                    ((ListView) listBinding.resultsList).setAdapter(adapter);
                    CarDeviceBinding visibleBinding = fragment.binding;
                    visibleBinding.getClass();
                    ((ListView) visibleBinding.resultsList).setVisibility(0);
                    CarDeviceBinding emptyBinding = fragment.binding;
                    emptyBinding.getClass();
                    emptyBinding.emptyView.setVisibility(8);
                    int size = results.size();
                    CarDeviceBinding countBinding = fragment.binding;
                    countBinding.getClass();
                    // The count text is built from the template with the result count, e.g. 3
                    // results passed as its one argument.
                    countBinding.countText.setText(fragment.formatString(new Object[]{Integer.valueOf(size)}, R.string.search_item_found));
                    CarDeviceBinding countVisibleBinding = fragment.binding;
                    countVisibleBinding.getClass();
                    countVisibleBinding.countText.setVisibility(0);
                    android.util.Log.d("HandwritingSearch", "Showing " + results.size() + " place results");
                    return;
                }
                CarDeviceBinding binding = fragment.binding;
                binding.getClass();
                ((ListView) binding.resultsList).setVisibility(8);
                CarDeviceBinding emptyBinding = fragment.binding;
                emptyBinding.getClass();
                emptyBinding.emptyView.setVisibility(0);
                CarDeviceBinding countBinding = fragment.binding;
                countBinding.getClass();
                countBinding.countText.setVisibility(8);
                Log.d("HandwritingSearch", "No place results");
            }
        }
    }

    /**
     * Rebuilds the service bubble page on a menu update so new settings apply.
     */
    private final void handleServiceBubble(Context context, Intent intent) {
        intent.getClass();
        String action = intent.getAction();
        if (action != null && action.hashCode() == -50879229 && action.equals("com.dradabex.menu.MENU_UPDATE")) {
            androidx.fragment.app.FragmentActivity host = ((ServiceBubbleFragment) owner).getActivity();
            host.getClass();
            NavigationManager navigationManager = ((MainActivity) host).navigationManager;
            if (navigationManager == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                throw null;
            }
            navigationManager.removePage(PageType.SERVICE_BUBBLE, false);
            navigationManager.showFragment(new ServiceBubbleFragment(), false);
            return;
        }
    }

    /**
     * Dispatches on kind. Most branches throw on a null intent through intent.getClass(); handlers
     * 21, 22 and 24 accept null.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        int kind = this.kind;
        // Empty default id for branches whose id extra is missing.
        String entityId = "";
        ArrayList poiResults = null;
        PlaceEntity placeEntity = null;
        // Always null; it gives the log a null value when preferences are absent.
        String noQuery = null;
        // Shared loop counter and false default in several branches; it must still be 0 where it
        // stands for false.
        int index = 0;
        switch (kind) {
            case 1:
                {
                    intent.getClass();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(intent.getAction(), "com.dradabex.radio.BROADCAST_RADIO_STATE")) {
                        MediaRadioFragment fragment = (MediaRadioFragment) this.owner;
                        if (fragment.binding != null) {
                            fragment.refreshRadioState();
                        }
                    }
                    return;
                }
            case 2:
                {
                    intent.getClass();
                    String action = intent.getAction();
                    if (action != null && action.hashCode() == 1198549592
                            && action.equals("com.dradabex.location.service.LOC_CHANGE")) {
                        MediaScreenFragment fragment = (MediaScreenFragment) this.owner;
                        // Video is re-shown on a location change only for local media whose
                        // current item is a video.
                        if (PlayerSource.current == MediaInfo.LOCAL_MEDIA) {
                            MediaPlayerService playerService = MediaProvider.playerService;
                            androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                            host.getClass();
                            MediaEntity media = MediaProvider.refreshMetadata((MainActivity) host);
                            if (media != null && media.getIsVideo()) {
                                fragment.showVideo(media);
                            }
                        }
                    } else {
                        ((MediaScreenFragment) this.owner).refreshPlayerState();
                    }
                    ((MediaScreenFragment) this.owner).updateLocationInfo();
                    return;
                }
            case 3:
                {
                    intent.getClass();
                    String action = intent.getAction();
                    if (action != null && action.hashCode() == -50879229
                            && action.equals("com.dradabex.menu.MENU_UPDATE")) {
                        androidx.fragment.app.FragmentActivity host = ((MediaSourcesFragment) this.owner).getActivity();
                        host.getClass();
                        ((MainActivity) host).refreshMediaSources();
                    }
                    return;
                }
            case 4:
                {
                    intent.getClass();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(intent.getAction(), "com.dradabex.service.player.METADATA_UPDATE")) {
                        ((MediaMetadataFragment) this.owner).refreshMetadata();
                    }
                    return;
                }
            case 5:
                {
                    intent.getClass();
                    NavbarFragment fragment = (NavbarFragment) this.owner;
                    // A null binding means the view is gone, so the broadcast is ignored.
                    if (fragment.binding != null) {
                        if (fragment.expanded) {
                            fragment.showExpanded();
                        } else {
                            fragment.showCollapsed();
                        }
                    }
                    return;
                }
            case 6:
                {
                    intent.getClass();
                    NavigationMapFragment fragment = (NavigationMapFragment) this.owner;
                    // Nothing is done without a content binding or a context.
                    if (fragment.contentBinding != null && context != null) {
                        String action = intent.getAction();
                        if (action != null) {
                            switch (action) {
                                case "com.dradabex.search.HANDWRITING_RESULT":
                                    {
                                        String sourceName = intent.getStringExtra("search_source");
                                        if (sourceName == null) {
                                            break;
                                        }
                                        SearchSource source;
                                        try {
                                            source = SearchSource.valueOf(sourceName);
                                        } catch (IllegalArgumentException e) {
                                            source = SearchSource.UNKNOWN;
                                        }
                                        if (source != SearchSource.MAP) {
                                            break;
                                        }
                                        String query = intent.getStringExtra("search_query");
                                        String placeId = intent.getStringExtra("place_id");
                                        Log.d("NavigationMapFragment", "=== Handwriting Search Debug ===");
                                        Log.d("NavigationMapFragment",
                                                "Received query: '" + query + "', length: "
                                                + (query != null ? query.length() : 0));
                                        QuoteLogger.debug("Received placeId: '", placeId, "'", "NavigationMapFragment");
                                        Log.d("NavigationMapFragment", "Query is null: " + (query == null));
                                        Log.d("NavigationMapFragment",
                                                "Query is empty: " + String.valueOf(query != null
                                                ? Boolean.valueOf(query.length() == 0) : null));
                                        if (query != null && query.length() != 0) {
                                            Log.d("NavigationMapFragment",
                                                    "Query validation passed, proceeding with search");
                                            PreferenceHelper poiPrefs = fragment.preferences;
                                            if (poiPrefs != null) {
                                                // Clears the POI type first so the text query runs
                                                // alone and not as a category search.
                                                poiPrefs.setPoiType(PoiType.NONE);
                                            }
                                            PreferenceHelper queryPrefs = fragment.preferences;
                                            if (queryPrefs != null) {
                                                queryPrefs.setSearchQuery(query);
                                            }
                                            PreferenceHelper checkPrefs = fragment.preferences;
                                            String storedQuery;
                                            if (checkPrefs != null) {
                                                storedQuery = checkPrefs.getSearchQuery();
                                            } else {
                                                storedQuery = null;
                                            }
                                            Log.d("NavigationMapFragment",
                                                    "Stored query: '" + storedQuery + "', matches input: "
                                                    + kotlin.jvm.internal.Intrinsics.areEqual(storedQuery, query));
                                            // Reads the stored query back and writes it again once
                                            // if it differs; a second mismatch is only logged.
                                            if (!kotlin.jvm.internal.Intrinsics.areEqual(storedQuery, query)) {
                                                Log.w("NavigationMapFragment",
                                                        "WARNING: Stored query corrupted! Re-storing correct query");
                                                PreferenceHelper retryPrefs = fragment.preferences;
                                                if (retryPrefs != null) {
                                                    retryPrefs.setSearchQuery(query);
                                                }
                                                PreferenceHelper afterRetryPrefs = fragment.preferences;
                                                QuoteLogger.debug("After re-store, query is: '",
                                                        afterRetryPrefs != null ? afterRetryPrefs.getSearchQuery() : noQuery, "'",
                                                        "NavigationMapFragment");
                                            }
                                            // An empty placeId is stored as "" so a selection from
                                            // an earlier search is cleared.
                                            if (placeId != null && placeId.length() != 0) {
                                                PreferenceHelper placePrefs = fragment.preferences;
                                                if (placePrefs != null) {
                                                    placePrefs.setSelectedPlaceId(placeId);
                                                }
                                                Log.d("NavigationMapFragment",
                                                        "Stored selected placeId: ".concat(placeId));
                                            } else {
                                                PreferenceHelper placePrefs = fragment.preferences;
                                                if (placePrefs != null) {
                                                    placePrefs.setSelectedPlaceId("");
                                                }
                                                Log.d("NavigationMapFragment",
                                                        "No placeId provided, cleared stored placeId");
                                            }
                                            fragment.showSearchState(true);
                                            ContentLayoutBinding binding = fragment.contentBinding;
                                            binding.getClass();
                                            ((ListView) binding.resultsList).setVisibility(8);
                                            LocationService service = LocationUtils.locationService;
                                            MainActivity activity = fragment.mainActivity;
                                            activity.getClass();
                                            // Only starts the request; results come back later as
                                            // LOC_PLACE_AUTO_RESULTS.
                                            LocationUtils.requestPlaces(activity, com.dradabex.service.location.navigation.ApiType.PLACE_AUTO);
                                            Log.d("NavigationMapFragment",
                                                    "Triggered place autocomplete API for query: '" + query + "'");
                                            Log.d("NavigationMapFragment", "=== End Debug ===");
                                            break;
                                        }
                                        Log.e("NavigationMapFragment",
                                                "ERROR: Query is null or empty! Cannot perform search.");
                                        fragment.resetSearchView();
                                        break;
                                    }
                                case "com.dradabex.location.service.LOC_POINT_RESULTS":
                                    {
                                        PreferenceHelper prefs = fragment.preferences;
                                        // Throws when preferences are null, unlike the guarded
                                        // reads elsewhere.
                                        prefs.getClass();
                                        PointEntity point = prefs.getPointResult();
                                        if (point != null) {
                                            String pointPlaceId = point.getGetPlaceId();
                                            if (pointPlaceId != null && pointPlaceId.length() != 0
                                                    && point.getGetCoordinates() != null && fragment.isAttached()) {
                                                FragmentManagerRef parentManager = fragment.parentManager;
                                                // The dialog is shown only when the fragment manager
                                                // has not locked its state, to avoid a state-loss
                                                // failure.
                                                if (parentManager == null ? true : !parentManager.isStateLocked()) {
                                                    Activity activity = fragment.getActivity();
                                                    if (activity != null && activity.isFinishing()) {
                                                        break;
                                                    }
                                                    LocationService service = LocationUtils.locationService;
                                                    androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                                                    host.getClass();
                                                    LocationUtils.setPoint((MainActivity) host, point);
                                                    BaseDialogFragment dialog = new LocationDialogFragment();
                                                    try {
                                                        FragmentManagerRef manager = fragment.getHostFragmentManager();
                                                        // Not cancelable, so the user has to act inside the
                                                        // dialog.
                                                        dialog.cancelable = false;
                                                        dialog.shownByMe = true;
                                                        TransactionRecord transaction = new TransactionRecord(manager);
                                                        transaction.reorderingAllowed = true;
                                                        transaction.addOperation(0, dialog, "location_dialog", 1);
                                                        transaction.disallowAddToBackStack();
                                                        // Adds the dialog directly under the
                                                        // "location_dialog" tag without a back-stack entry.
                                                        transaction.manager.execute(transaction, false);
                                                    } catch (Exception e) {
                                                        ErrorLogger.log("Could not show location dialog: ", e.getMessage(),
                                                                "NavigationMapFragment");
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    }
                                case "com.dradabex.resize.RESIZE_COMPLETE":
                                    NavigationMapFragment.applyResize(fragment, 2);
                                    break;
                                case "com.dradabex.menu.MENU_RESTART":
                                    {
                                        Activity activity = fragment.mainActivity;
                                        if (activity != null) {
                                            activity.recreate();
                                        }
                                        break;
                                    }
                                case "com.dradabex.location.service.LOC_PLACE_RESULTS":
                                    {
                                        PlaceCardBinding nearbyCard = fragment.nearbyCardBinding;
                                        nearbyCard.getClass();
                                        // 8 is View.GONE; while the nearby card is hidden the
                                        // result is ignored.
                                        if (((CardView) nearbyCard.statusContainer).getVisibility() == 8) {
                                            break;
                                        }
                                        PreferenceHelper prefs = fragment.preferences;
                                        prefs.getClass();
                                        if (prefs.getPlaceResult() == null) {
                                            break;
                                        }
                                        TypedValue value = new TypedValue();
                                        androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                                        host.getClass();
                                        ((MainActivity) host).getTheme()
                                                .resolveAttribute(R.attr.ic_global_close, value, true);
                                        PlaceCardBinding iconCard = fragment.nearbyCardBinding;
                                        iconCard.getClass();
                                        ((ImageView) iconCard.statusIcon).setImageResource(value.resourceId);
                                        PlaceCardBinding actionCard = fragment.nearbyCardBinding;
                                        actionCard.getClass();
                                        ((FrameLayout) actionCard.actionContainer).setOnClickListener(new MapClickListener(fragment, 2));
                                        ContentLayoutBinding content = fragment.contentBinding;
                                        content.getClass();
                                        content.detailsPanel.setVisibility(0);
                                        PreferenceHelper placePrefs = fragment.preferences;
                                        if (placePrefs != null) {
                                            placeEntity = placePrefs.getPlaceResult();
                                        }
                                        // Throws if preferences are null; the earlier check used
                                        // the same preferences, so a result is expected here.
                                        placeEntity.getClass();
                                        String formattedAddress = placeEntity.getFormattedAddress();
                                        if (formattedAddress != null && formattedAddress.length() != 0) {
                                            PlaceCardBinding addressText = fragment.placeDetailsBinding;
                                            addressText.getClass();
                                            ((TextView) addressText.addressText).setText(placeEntity.getFormattedAddress());
                                            PlaceCardBinding addressRow = fragment.placeDetailsBinding;
                                            addressRow.getClass();
                                            ((LinearLayout) addressRow.addressRow).setVisibility(0);
                                        }
                                        String formattedPhone = placeEntity.getFormattedPhone();
                                        if (formattedPhone != null && formattedPhone.length() != 0) {
                                            PlaceCardBinding phoneText = fragment.placeDetailsBinding;
                                            phoneText.getClass();
                                            ((TextView) phoneText.phoneText).setText(placeEntity.getFormattedPhone());
                                            PlaceCardBinding phoneRow = fragment.placeDetailsBinding;
                                            phoneRow.getClass();
                                            ((LinearLayout) phoneRow.phoneRow).setVisibility(0);
                                            PlaceCardBinding phoneClick = fragment.placeDetailsBinding;
                                            phoneClick.getClass();
                                            ((TextView) phoneClick.phoneText).setOnClickListener(new ClickHandler(12, placeEntity, fragment));
                                        }
                                        String rating = placeEntity.getRating();
                                        if (rating != null && rating.length() != 0) {
                                            androidx.fragment.app.FragmentActivity ratingHost = fragment.getActivity();
                                            ratingHost.getClass();
                                            String string = ((MainActivity) ratingHost).getString(R.string.nav_nearby_rating);
                                            string.getClass();
                                            String ratingLabel = String.format(string,
                                                    Arrays.copyOf(new Object[]{placeEntity.getRating()}, 1));
                                            PlaceCardBinding ratingText = fragment.placeDetailsBinding;
                                            ratingText.getClass();
                                            ((TextView) ratingText.ratingText).setText(ratingLabel);
                                            PlaceCardBinding ratingRow = fragment.placeDetailsBinding;
                                            ratingRow.getClass();
                                            ((LinearLayout) ratingRow.actionContainer).setVisibility(0);
                                        }
                                        if (placeEntity.getOpenNow() != null) {
                                            Boolean openNow = placeEntity.getOpenNow();
                                            PlaceCardBinding statusRow = fragment.placeDetailsBinding;
                                            statusRow.getClass();
                                            ((LinearLayout) statusRow.statusContainer).setVisibility(0);
                                            openNow.getClass();
                                            boolean isOpen = openNow;
                                            PlaceCardBinding statusBinding = fragment.placeDetailsBinding;
                                            if (isOpen) {
                                                statusBinding.getClass();
                                                TextView statusText = (TextView) statusBinding.statusText;
                                                androidx.fragment.app.FragmentActivity textHost = fragment.getActivity();
                                                textHost.getClass();
                                                statusText.setText(((MainActivity) textHost).getText(R.string.nav_nearby_open_now));
                                                androidx.fragment.app.FragmentActivity colorHost = fragment.getActivity();
                                                colorHost.getClass();
                                                Context themeContext = (MainActivity) colorHost;
                                                PlaceCardBinding textBinding = fragment.placeDetailsBinding;
                                                textBinding.getClass();
                                                TextView coloredText = (TextView) textBinding.statusText;
                                                PlaceCardBinding iconBinding = fragment.placeDetailsBinding;
                                                iconBinding.getClass();
                                                ImageView statusIcon = (ImageView) iconBinding.statusIcon;
                                                coloredText.setTextColor(themeContext.getColor(R.color.map_poi_open));
                                                TypedValue iconValue = new TypedValue();
                                                themeContext.getTheme()
                                                        .resolveAttribute(R.attr.ic_nav_place_open, iconValue, true);
                                                Drawable drawable = DrawableLoader.getDrawable(themeContext, iconValue.resourceId);
                                                drawable.getClass();
                                                drawable.setTint(themeContext.getColor(R.color.map_poi_open));
                                                statusIcon.setImageDrawable(drawable);
                                                break;
                                            }
                                            statusBinding.getClass();
                                            TextView statusText = (TextView) statusBinding.statusText;
                                            androidx.fragment.app.FragmentActivity textHost = fragment.getActivity();
                                            textHost.getClass();
                                            statusText.setText(((MainActivity) textHost).getText(R.string.nav_nearby_closed_now));
                                            androidx.fragment.app.FragmentActivity colorHost = fragment.getActivity();
                                            colorHost.getClass();
                                            Context themeContext = (MainActivity) colorHost;
                                            PlaceCardBinding textBinding = fragment.placeDetailsBinding;
                                            textBinding.getClass();
                                            TextView coloredText = (TextView) textBinding.statusText;
                                            PlaceCardBinding iconBinding = fragment.placeDetailsBinding;
                                            iconBinding.getClass();
                                            ImageView statusIcon = (ImageView) iconBinding.statusIcon;
                                            coloredText.setTextColor(themeContext.getColor(R.color.map_poi_close));
                                            TypedValue iconValue = new TypedValue();
                                            themeContext.getTheme().resolveAttribute(R.attr.ic_nav_place_open, iconValue, true);
                                            Drawable drawable = DrawableLoader.getDrawable(themeContext, iconValue.resourceId);
                                            drawable.getClass();
                                            drawable.setTint(themeContext.getColor(R.color.map_poi_close));
                                            statusIcon.setImageDrawable(drawable);
                                        }
                                        break;
                                    }
                                case "com.dradabex.location.service.LOC_PLACE_AUTO_RESULTS":
                                    {
                                        PreferenceHelper prefs = fragment.preferences;
                                        if (prefs != null) {
                                            // Marks results as received before any display work,
                                            // even when there turn out to be no results.
                                            prefs.setResultsReceived(true);
                                        }
                                        Log.d("NavigationMapFragment", "=== displaySearchAutoResults START ===");
                                        PreferenceHelper queryPrefs = fragment.preferences;
                                        Log.d("NavigationMapFragment",
                                                "Current search query: '" + (queryPrefs != null ? queryPrefs.getSearchQuery() : null) + "'");
                                        fragment.resetSearchView();
                                        LocationService service = LocationUtils.locationService;
                                        Context hostContext = fragment.hostContext;
                                        Context adapterContext = hostContext == null ? fragment.requireHostContext() : hostContext;
                                        androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                                        host.getClass();
                                        MainActivity activity = (MainActivity) host;
                                        // The adapter loads its data itself from the activity;
                                        // isEmpty decides between the results view and the
                                        // no-results view.
                                        PlaceListAdapter adapter = new PlaceListAdapter(adapterContext, activity);
                                        if (!adapter.isEmpty()) {
                                            LogHelper.debugWithCount("Displaying ", " autocomplete results", adapter.results.size(),
                                                    "NavigationMapFragment");
                                            ContentLayoutBinding binding = fragment.contentBinding;
                                            binding.getClass();
                                            ((ListView) binding.resultsList).setAdapter(adapter);
                                            fragment.showResultsPanel();
                                            fragment.updateResultsToggle();
                                            PreferenceHelper placePrefs = fragment.preferences;
                                            String storedPlaceId;
                                            if (placePrefs != null) {
                                                Context prefsContext = placePrefs.context;
                                                // The defaults stay in place when preferences are
                                                // absent or the store cannot be opened, which gives
                                                // a null placeId.
                                                SharedPreferences shared = PreferenceDefaults.EMPTY;
                                                if (prefsContext != null) {
                                                    // Keeps the default preferences when the store cannot be opened
                                                    try {
                                                        SharedPreferences loaded = PreferenceStore.get(prefsContext);
                                                        loaded.getClass();
                                                        shared = loaded;
                                                    } catch (Exception e) {}
                                                }
                                                storedPlaceId = shared.getString("pref_user_map_nearby_place_id", null);
                                            } else {
                                                storedPlaceId = null;
                                            }
                                            QuoteLogger.debug("Stored placeId: '", storedPlaceId, "'", "NavigationMapFragment");
                                            if (storedPlaceId != null && storedPlaceId.length() != 0) {
                                                Log.d("NavigationMapFragment",
                                                        "Found selected placeId: ".concat(storedPlaceId));
                                                PreferenceHelper resultPrefs = fragment.preferences;
                                                ArrayList nearbyResults;
                                                if (resultPrefs != null) {
                                                    nearbyResults = resultPrefs.getNearbyResults();
                                                } else {
                                                    nearbyResults = null;
                                                }
                                                LogHelper.debugCountFirst(nearbyResults != null ? nearbyResults.size() : 0, "Nearby results count: ",
                                                        "NavigationMapFragment");
                                                if (nearbyResults != null) {
                                                    int size = nearbyResults.size();
                                                    int position = 0;
                                                    int cursor = 0;
                                                    while (cursor < size) {
                                                        Object item = nearbyResults.get(cursor);
                                                        cursor++;
                                                        int nextPosition = position + 1;
                                                        // Guards against index overflow; the position never
                                                        // goes below zero in practice.
                                                        if (position < 0) {
                                                            CollectionHelpers.throwIndexOverflow();
                                                            throw null;
                                                        }
                                                        PoiEntity poi = (PoiEntity) item;
                                                        String poiName = poi != null ? poi.getGetName() : null;
                                                        String poiPlaceId = poi != null ? poi.getGetPlaceId() : null;
                                                        Log.d("NavigationMapFragment",
                                                                LogBuilders.start("Result[", position, "]: name='", poiName, "', placeId='")
                                                                .append(poiPlaceId).append("'").toString());
                                                        position = nextPosition;
                                                    }
                                                }
                                                PoiEntity match;
                                                if (nearbyResults != null) {
                                                    int size = nearbyResults.size();
                                                    int cursor = 0;
                                                    // Finds the first POI whose placeId equals the
                                                    // stored one, with null POIs compared by a null id.
                                                    while (true) {
                                                        Object item;
                                                        if (cursor < size) {
                                                            item = nearbyResults.get(cursor);
                                                            cursor++;
                                                            PoiEntity candidate = (PoiEntity) item;
                                                            if (!kotlin.jvm.internal.Intrinsics.areEqual(candidate != null ? candidate.getGetPlaceId() : null,
                                                                    storedPlaceId)) {
                                                                continue;
                                                            }
                                                        } else {
                                                            item = null;
                                                        }
                                                        match = (PoiEntity) item;
                                                        break;
                                                    }
                                                } else {
                                                    match = null;
                                                }
                                                if (match != null) {
                                                    Log.d("NavigationMapFragment",
                                                            "\u2713 Found matching POI: " + match.getGetName()
                                                            + ", placeId: " + match.getGetPlaceId());
                                                    fragment.selectPoi(match);
                                                    String latText = match.getGetLat();
                                                    Double latitude;
                                                    if (latText != null) {
                                                        latitude = DoubleParser.toDoubleOrNull(latText);
                                                    } else {
                                                        latitude = null;
                                                    }
                                                    String lngText = match.getGetLng();
                                                    Double longitude;
                                                    if (lngText != null) {
                                                        longitude = DoubleParser.toDoubleOrNull(lngText);
                                                    } else {
                                                        longitude = null;
                                                    }
                                                    Log.d("NavigationMapFragment",
                                                            "POI coordinates: lat=" + latitude + ", lng=" + longitude);
                                                    if (latitude != null && longitude != null) {
                                                        LatLng position = new LatLng(latitude, longitude);
                                                        com.dradabex.service.location.navigation.IMapAdapter map = fragment.getMap();
                                                        if (map != null) {
                                                            map.clear();
                                                        }
                                                        // Markers are reset together with clearing the map
                                                        // so the two stay in step.
                                                        fragment.markers = new HashMap<>();
                                                        String name = match.getGetName();
                                                        fragment.addPoiMarker(position, name == null ? "" : name, match);
                                                        com.dradabex.service.location.navigation.IMapAdapter cameraMap = fragment.getMap();
                                                        if (cameraMap != null) {
                                                            // Zoom 15 centered on the place, with no bearing.
                                                            cameraMap.animateCamera(position, 15.0F, 0.0F, null);
                                                        }
                                                        Log.d("NavigationMapFragment", "Map centered on selected place");
                                                    } else {
                                                        Log.w("NavigationMapFragment",
                                                                "Selected place has no coordinates");
                                                    }
                                                    PreferenceHelper clearPrefs = fragment.preferences;
                                                    if (clearPrefs != null) {
                                                        // The selection is used once: it is cleared after a
                                                        // match, but kept when nothing matched.
                                                        clearPrefs.setSelectedPlaceId("");
                                                    }
                                                } else {
                                                    Log.w("NavigationMapFragment",
                                                            "\u2717 PlaceId '" + storedPlaceId + "' not found in "
                                                            + (nearbyResults != null ? nearbyResults.size() : 0) + " results");
                                                }
                                            } else {
                                                Log.d("NavigationMapFragment", "No placeId stored, showing all results");
                                            }
                                            fragment.configureResultsLayout();
                                            fragment.showViewSwitchButton();
                                            Log.d("NavigationMapFragment", "Layout configured with view switching FAB");
                                            break;
                                        }
                                        Log.d("NavigationMapFragment",
                                                "No autocomplete results, showing no-results message");
                                        ContentLayoutBinding binding = fragment.contentBinding;
                                        binding.getClass();
                                        ((ListView) binding.resultsList).setVisibility(8);
                                        fragment.showSearchState(false);
                                        break;
                                    }
                                case "com.dradabex.menu.MENU_UPDATE":
                                    {
                                        PreferenceHelper prefs = fragment.preferences;
                                        // With no preferences this is false, because index is 0.
                                        fragment.mapOptionEnabled = prefs != null ? prefs.isMapPreferenceEnabled() : index != 0;
                                        fragment.applySettings();
                                        com.dradabex.service.location.navigation.IMapAdapter map = fragment.getMap();
                                        if (map != null) {
                                            MainActivity styleActivity = fragment.mainActivity;
                                            styleActivity.getClass();
                                            MapHelper.applyMapStyle(styleActivity, map, MapStyleTarget.MAP);
                                        }
                                        MainActivity activity = fragment.mainActivity;
                                        if (activity != null) {
                                            activity.applyDayNightTheme();
                                        }
                                        fragment.refreshMapButtons();
                                        fragment.refreshMapLegend();
                                        fragment.refreshMapOverlay();
                                        break;
                                    }
                                case "com.dradabex.location.service.LOC_MAP_LOADED":
                                    fragment.onMapLoaded();
                                    break;
                                case "com.dradabex.location.service.LOC_DAY_NIGHT_CHANGE":
                                    {
                                        MainActivity activity = fragment.mainActivity;
                                        if (activity != null) {
                                            activity.applyDayNightTheme();
                                        }
                                        break;
                                    }
                                case "com.dradabex.location.service.LOC_CHANGE":
                                    fragment.onLocationChanged();
                                    break;
                                case "com.dradabex.location.service.LOC_POI_RESULTS":
                                    {
                                        PreferenceHelper prefs = fragment.preferences;
                                        if (prefs != null) {
                                            prefs.setResultsReceived(true);
                                        }
                                        LocationService service = LocationUtils.locationService;
                                        Context hostContext = fragment.hostContext;
                                        Context adapterContext = hostContext == null ? fragment.requireHostContext() : hostContext;
                                        androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                                        host.getClass();
                                        MainActivity activity = (MainActivity) host;
                                        // Builds one adapter to test for emptiness and a second
                                        // one for the list; both read the same stored results.
                                        if (!new PlaceListAdapter(adapterContext, activity).isEmpty()) {
                                            fragment.resetSearchView();
                                            ContentLayoutBinding binding = fragment.contentBinding;
                                            binding.getClass();
                                            ListView listView = (ListView) binding.resultsList;
                                            Context listHostContext = fragment.hostContext;
                                            Context listContext = listHostContext == null ? fragment.requireHostContext() : listHostContext;
                                            androidx.fragment.app.FragmentActivity listHost = fragment.getActivity();
                                            listHost.getClass();
                                            MainActivity listActivity = (MainActivity) listHost;
                                            listView.setAdapter(new PlaceListAdapter(listContext, listActivity));
                                            PreferenceHelper resultPrefs = fragment.preferences;
                                            if (resultPrefs != null) {
                                                poiResults = resultPrefs.getNearbyResults();
                                            }
                                            if (poiResults != null && !poiResults.isEmpty()) {
                                                com.dradabex.service.location.navigation.IMapAdapter map = fragment.getMap();
                                                if (map != null) {
                                                    map.clear();
                                                    fragment.markers = new HashMap<>();
                                                    BoundsBuilder boundsBuilder = new BoundsBuilder();
                                                    LatLng userLocation = fragment.userLocation;
                                                    if (userLocation != null) {
                                                        boundsBuilder.include(userLocation);
                                                    }
                                                    int size = poiResults.size();
                                                    // Reuses index, which is 0 here, as the POI loop
                                                    // counter.
                                                    for (; index < size; index++) {
                                                        PoiEntity poi = (PoiEntity) poiResults.get(index);
                                                        if (poi != null) {
                                                            String latText = poi.getGetLat();
                                                            String lngText = poi.getGetLng();
                                                            String name = poi.getGetName();
                                                            if (latText != null && latText.length() != 0 && lngText != null
                                                                    && lngText.length() != 0 && name != null
                                                                    && name.length() != 0) {
                                                                // parseDouble throws on non-numeric text; only
                                                                // emptiness is checked before it.
                                                                LatLng position = new LatLng(Double.parseDouble(latText),
                                                                        Double.parseDouble(lngText));
                                                                fragment.addPoiMarker(position, name, poi);
                                                                boundsBuilder.include(position);
                                                            } else {
                                                                LogHelper.debugWithValue("Skipping POI without coordinates: ", name,
                                                                        "NavigationMapFragment");
                                                            }
                                                        }
                                                    }
                                                    // Bounds include the user's location when known, so
                                                    // the camera frames both the user and the POIs; 10
                                                    // is the padding.
                                                    LatLngBounds bounds = boundsBuilder.build();
                                                    androidx.fragment.app.FragmentActivity mapHost = fragment.getActivity();
                                                    mapHost.getClass();
                                                    MapController mapController = ((MainActivity) mapHost).mapController;
                                                    if (mapController != null) {
                                                        mapController.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.fromBounds(bounds, 10));
                                                    }
                                                }
                                            }
                                            fragment.configureResultsLayout();
                                            fragment.showViewSwitchButton();
                                            break;
                                        }
                                        fragment.showSearchState(false);
                                        ContentLayoutBinding binding = fragment.contentBinding;
                                        binding.getClass();
                                        ((ListView) binding.resultsList).setVisibility(8);
                                        break;
                                    }
                                default:
                                    break;
                            }
                        }
                    }
                    return;
                }
            case 7:
                {
                    intent.getClass();
                    String action = intent.getAction();
                    if (action != null && action.hashCode() == -50879229
                            && action.equals("com.dradabex.menu.MENU_UPDATE")) {
                        androidx.fragment.app.FragmentActivity host = ((NavPlacesFragment) this.owner).getActivity();
                        host.getClass();
                        ((MainActivity) host).refreshNavPlaces();
                    }
                    return;
                }
            case 8:
                {
                    MapFragment fragment = (MapFragment) this.owner;
                    intent.getClass();
                    String action = intent.getAction();
                    if (action != null) {
                        int hashCode = action.hashCode();
                        if (hashCode != -338315309) {
                            if (hashCode != -50879229) {
                                if (hashCode == 162671376
                                        && action.equals("com.dradabex.location.service.LOC_MAP_LOADED")) {
                                    fragment.onMapLoaded();
                                }
                            } else if (action.equals("com.dradabex.menu.MENU_UPDATE")) {
                                androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                                host.getClass();
                                NavigationManager navigationManager = ((MainActivity) host).navigationManager;
                                if (navigationManager == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                                    throw null;
                                }
                                navigationManager.removePage(PageType.NAVIGATION_PREVIEW, false);
                                // Unlike the other rebuilds this passes true to showFragment.
                                navigationManager.showFragment(new MapFragment(), true);
                            }
                        } else if (action.equals("com.dradabex.resize.RESIZE_COMPLETE")) {
                            MapFragment.applyResize(fragment, 2);
                        }
                    }
                    return;
                }
            case 10:
                {
                    intent.getClass();
                    String action = intent.getAction();
                    if (action != null && action.hashCode() == -50879229
                            && action.equals("com.dradabex.menu.MENU_UPDATE")) {
                        androidx.fragment.app.FragmentActivity host = ((NavigationStatsFragment) this.owner).getActivity();
                        host.getClass();
                        ((MainActivity) host).refreshNavigationStats();
                    }
                    return;
                }
            case 11:
                {
                    intent.getClass();
                    String action = intent.getAction();
                    if (action != null && action.hashCode() == -50879229
                            && action.equals("com.dradabex.menu.MENU_UPDATE")) {
                        androidx.fragment.app.FragmentActivity host = ((NavigationLogFragment) this.owner).getActivity();
                        host.getClass();
                        ((MainActivity) host).refreshNavigationLog();
                    }
                    return;
                }
            case 12:
                handlePlaceResults(context, intent);
                return;
            case 13:
                {
                    NetworkFeaturesFragment fragment = (NetworkFeaturesFragment) this.owner;
                    intent.getClass();
                    String action = intent.getAction();
                    if (action != null) {
                        int hashCode = action.hashCode();
                        if (hashCode != -2138847829) {
                            if (hashCode != -1836019824) {
                                if (hashCode == 1188499796 && action.equals("com.dradabex.device.GPS_CHANGE")) {
                                    fragment.onGpsChanged();
                                }
                            } else if (action.equals("com.dradabex.device.BLUETOOTH_CHANGE")) {
                                fragment.onBluetoothChanged();
                            }
                        } else if (action.equals("com.dradabex.device.WIFI_CHANGE")) {
                            fragment.onWifiChanged();
                        }
                    }
                    return;
                }
            case 14:
                ((Executor) ((MapHolder) this.owner).executor).execute(new ContextTask(25, this, context));
                return;
            case 15:
                {
                    intent.getClass();
                    ((BroadcastRefreshFragment) this.owner).refresh();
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
                            // Updates go to the compact or the full layout, and then the list and
                            // controls are refreshed.
                            if (NewsPlaylistFragment.isCompactLayout()) {
                                fragment.updateCompactState(state, entityId);
                            } else {
                                fragment.updateFullState(state, entityId);
                            }
                            fragment.refreshList();
                            fragment.refreshControls();
                        }
                    }
                    return;
                }
            case 17:
                {
                    intent.getClass();
                    ((StateRefreshFragment) this.owner).refresh();
                    return;
                }
            case 18:
                {
                    intent.getClass();
                    NotificationSettingsFragment fragment = (NotificationSettingsFragment) this.owner;
                    // A reload is skipped while one is already in progress.
                    if (!fragment.isLoading()) {
                        fragment.reload();
                    }
                    return;
                }
            case 19:
                {
                    intent.getClass();
                    String action = intent.getAction();
                    if (action != null && action.hashCode() == -50879229
                            && action.equals("com.dradabex.menu.MENU_UPDATE")) {
                        PhoneMenuFragment fragment = (PhoneMenuFragment) this.owner;
                        UiScope scope = fragment.coroutineScope;
                        CoroutineDispatcherRef dispatcher = AppDispatchers.DEFAULT;
                        CoroutineLauncher.launch(scope, MainDispatcherHolder.INSTANCE, null,
                                new MenuCoroutineTask(fragment, null, 0), 2);
                    }
                    return;
                }
            case 23:
                {
                    intent.getClass();
                    ((StatusPanelFragment) this.owner).refresh();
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
                            // A missing station id becomes the empty string.
                            fragment.applyRadioState(state, stationId != null ? stationId : entityId);
                            fragment.refreshControls();
                        }
                    }
                    return;
                }
            case 26:
                handleHandwritingSearch(context, intent);
                return;
            case 27:
                handleServiceBubble(context, intent);
                return;
            case 28:
                {
                    intent.getClass();
                    ((WeatherFragment) this.owner).refresh();
                    return;
                }
            // Any kind not listed above lands here, and owner must be a RefreshableFragment.
            default:
                {
                    intent.getClass();
                    RefreshableFragment fragment = (RefreshableFragment) this.owner;
                    if (fragment.binding != null) {
                        if (context != null) {
                            AppNotifyHelper.refresh(context);
                        }
                        fragment.reload();
                    }
                    return;
                }
        }
    }
}

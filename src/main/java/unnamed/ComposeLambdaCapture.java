package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.format.Formatter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.data.tourguide.TourGuidePoiEntity;
import com.dradabex.service.location.navigation.PoiEntity;
import com.dradabex.service.location.navigation.incident.IncidentMeta;
import com.dradabex.service.location.navigation.incident.IncidentType;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.OnboardingActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;

import org.osmdroid.views.overlay.Marker;

/**
 * One callback type that holds two captured values and picks its behaviour by classId, so a single
 * class serves many call sites. Each case casts firstArg, secondArg and the invoke argument to the
 * types its constructor call supplied; pairing a classId with the wrong values fails with a
 * ClassCastException inside invoke, not at construction.
 */
public final class ComposeLambdaCapture implements kotlin.jvm.functions.Function1 {
    // Selects which captured lambda body invoke runs.
    public final int classId;
    /**
     * Role depends on classId; see the matching case in invoke.
     */
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Fixes classId to 23, the link-style case. The layout argument is accepted but not stored, so
     * only range and state are captured.
     */
    public ComposeLambdaCapture(TextLinkLayout layout, AnnotatedRange range, TextLinkState state) {
        classId = 23;
        this.firstArg = range;
        this.secondArg = state;
    }

    /**
     * Handles a map provider choice given as an index into labels. It always hides the traffic
     * state and returns kotlin.Unit.INSTANCE. The write, the Google-specific reset, the label update
     * and the activity restart happen only when the index differs from the stored provider.
     */
    private final Object applyMapProvider(Object p) {
        MapSettingsFragment fragment = (MapSettingsFragment) this.firstArg;
        List labels = (List) this.secondArg;
        int value = (Integer) p;
        fragment.showTrafficState.setValue(Boolean.FALSE);
        PreferenceHelper3 settings = fragment.mapSettings;
        // A missing mapSettings counts as provider 0. Choosing 0 with no settings therefore does
        // nothing beyond hiding the traffic state.
        if ((settings != null ? settings.getMapProvider() : 0) != value) {
            PreferenceHelper3 settings2 = fragment.mapSettings;
            if (settings2 != null) {
                Context context = settings2.context;
                // If the context is null, or opening the preferences throws, the value is written
                // to the fallback preferences, and the exception is swallowed.
                SharedPreferences prefs = DefaultPreferences.fallback;
                if (context != null) {
                    try {
                        SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                        preferences.getClass();
                        prefs = preferences;
                    } catch (Exception e) {}
                }
                com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_map_provider", value);
            }
            // Switching to Google clears the stored init attempt counter and the ready flag, so
            // map initialisation starts again from zero.
            if (value == MapProvider.GOOGLE.getValue()) {
                BackupOptionDialog dialog = BackupOptionDialog.INSTANCE;
                Context requireContext = fragment.requireContext();
                // Holds the dialog's monitor so the counter reset and the static flag update are
                // not interleaved with other code that locks the same object.
                synchronized (dialog) {
                    Context applicationContext = requireContext.getApplicationContext();
                    SharedPreferences prefs = DefaultPreferences.fallback;
                    if (applicationContext != null) {
                        try {
                            SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(applicationContext);
                            preferences.getClass();
                            prefs = preferences;
                        } catch (Exception e) {}
                    }
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.getClass();
                    editor.putInt("maps_init_attempts", 0);
                    // commit writes synchronously, so the zeroed counter is on disk before the
                    // activity restarts below.
                    editor.commit();
                    BackupOptionDialog.mapsReady = false;
                    BackupOptionDialog.resetInitAttempts(0, false);
                }
            }
            NavigationMapBinding binding = fragment.binding;
            binding.getClass();
            // An index outside labels shows an empty string rather than throwing. For example,
            // value 5 with 3 labels gives "".
            binding.relativeLayout.setText((CharSequence) (value >= 0 && value < labels.size() ? labels.get(value) : ""));
            // The restart is skipped when the host is not a MainActivity, which includes a null
            // host.
            androidx.fragment.app.FragmentActivity host = fragment.getHostActivity();
            MainActivity mainActivity;
            if (host instanceof MainActivity) {
                mainActivity = (MainActivity) host;
            } else {
                mainActivity = null;
            }
            if (mainActivity != null) {
                mainActivity.restartActivity();
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Records why a job shut down and moves its state to ShutDown. Both steps run under
     * holder.lock.
     */
    private final Object completeShutdown(Object p) {
        ResultHolder holder = (ResultHolder) this.firstArg;
        Throwable cause = (Throwable) this.secondArg;
        Throwable th = (Throwable) p;
        synchronized (holder.lock) {
            if (cause != null) {
                if (th != null) {
                    // A CancellationException passed in is dropped, not attached as suppressed.
                    // Any other throwable is added to cause, but only when cause is non-null.
                    if (th instanceof CancellationException) {
                        th = null;
                    }
                    if (th != null) {
                        ThrowableUtils.addSuppressed(cause, th);
                    }
                }
            } else {
                // With no captured cause, the shutdown cause is stored as null, even when p is a
                // non-null throwable.
                cause = null;
            }
            holder.shutdownCause = cause;
            StateCell state = holder.state;
            ProgressState progressState = ProgressState.ShutDown;
            state.getClass();
            // Sets ShutDown only if no state has been set, so a state set earlier is kept.
            state.compareAndSet(null, progressState);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o) {
        int id = this.classId;
        float zero = 0.0F;
        long noTime = 0L;
        int index = 0;
        Integer routeIndex = null;
        TextSpanStyle pressedStyle = null;
        PathShape shape = null;
        Object result = null;
        switch (id) {
            case 0:
                {
                    RadioSettingsFragment fragment = (RadioSettingsFragment) this.firstArg;
                    androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) this.secondArg;
                    // The cache size is in bytes and is formatted with the activity's locale into
                    // the description string. The text is skipped once the binding is cleared.
                    long cacheSize = (Long) o;
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    RadioSettingsBinding binding = fragment.binding;
                    if (binding != null) {
                        ((TextView) binding.cacheSizeText)
                                .setText(fragment.formatString(new Object[]{Formatter.formatShortFileSize(activity, cacheSize)},
                                R.string.radio_remove_cache_desc));
                    }
                    return unit;
                }
            case 1:
                {
                    RadioSettingsFragment fragment = (RadioSettingsFragment) this.firstArg;
                    List labels = (List) this.secondArg;
                    int value = (Integer) o;
                    fragment.dialogVisible.setValue(Boolean.FALSE);
                    List codes = RadioCountries.CODES;
                    // An out-of-range index maps to "AUTO" rather than throwing.
                    String code = (String) (value >= 0 && value < codes.size() ? codes.get(value) : "AUTO");
                    RadioPreferences radioPreferences = fragment.radioPreferences;
                    // Nothing is written or cleared when the chosen code equals the stored code. A
                    // missing radioPreferences compares as null, so any code counts as a change.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(radioPreferences != null ? radioPreferences.getCountryCode() : result, code)) {
                        RadioRepository repository = RadioRepository.INSTANCE;
                        androidx.fragment.app.FragmentActivity host = fragment.getHostActivity();
                        host.getClass();
                        // The host must be a MainActivity here; any other host throws
                        // ClassCastException.
                        MainActivity activity = (MainActivity) host;
                        code.getClass();
                        SharedPreferences fallback = DefaultPreferences.fallback;
                        SharedPreferences preferences;
                        try {
                            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
                            preferences.getClass();
                        } catch (Exception e) {
                            preferences = fallback;
                        }
                        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_radio_country_code", code);
                        RadioSource source = repository.getSource(activity, RadioSourceType.LOCAL);
                        // Drops in-memory stations and resets fetchedAt to 0 so the next read
                        // fetches again for the new country.
                        source.stations = EmptyItems.INSTANCE;
                        source.fetchedAt = 0L;
                        Context sourceContext = source.context;
                        RadioSourceType type = source.type;
                        type.getClass();
                        try {
                            SharedPreferences sourcePreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(sourceContext);
                            sourcePreferences.getClass();
                            fallback = sourcePreferences;
                        } catch (Exception e) {}
                        SharedPreferences.Editor editor = fallback.edit();
                        editor.getClass();
                        String typeName = type.name();
                        Locale locale = Locale.ROOT;
                        // Locale.ROOT keeps the key suffix stable, for example LOCAL gives "local"
                        // regardless of the device language.
                        String jsonSuffix = typeName.toLowerCase(locale);
                        jsonSuffix.getClass();
                        // Removes the persisted JSON and timestamp for this source type so a stale
                        // list for the old country is not restored.
                        editor.remove("pref_app_radio_json_cache_".concat(jsonSuffix));
                        String tsSuffix = type.name().toLowerCase(locale);
                        tsSuffix.getClass();
                        editor.remove("pref_app_radio_cache_ts_".concat(tsSuffix));
                        editor.apply();
                        RadioSettingsBinding binding = fragment.binding;
                        binding.getClass();
                        ((TextView) binding.countryValue)
                                .setText((CharSequence) (value >= 0 && value < labels.size() ? labels.get(value) : ""));
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    EventCollector collector = (EventCollector) this.firstArg;
                    Marker2 marker = (Marker2) this.secondArg;
                    // Records the event together with the marker it belongs to, in arrival order.
                    collector.events.add(new CollectedEvent(marker, o));
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    UsernameFragment fragment = (UsernameFragment) this.firstArg;
                    List names = (List) this.secondArg;
                    int position = (Integer) o;
                    UsernameBinding binding = fragment.binding;
                    binding.getClass();
                    ItemsAdapter adapter = ((RecyclerView) binding.recyclerView).getAdapter();
                    adapter.getClass();
                    SelectableAdapter selectable = (SelectableAdapter) adapter;
                    // Refreshes both the old and new rows so only one shows as selected. A
                    // negative index means no row is refreshed for that side.
                    int previous = selectable.selectedIndex;
                    selectable.selectedIndex = position;
                    if (previous >= 0) {
                        selectable.refreshItem(previous);
                    }
                    if (position >= 0) {
                        selectable.refreshItem(position);
                    }
                    UsernameBinding binding2 = fragment.binding;
                    binding2.getClass();
                    ((RecyclerView) binding2.recyclerView).c0(position);
                    UsernameViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // position must be a valid index into names; a negative position throws here
                    // after the adapter has already been updated.
                    String name = (String) names.get(position);
                    name.getClass();
                    // Reloads only when the name changed or the current state is not loaded. The
                    // reload itself also requires an active session.
                    if (!name.equals(viewModel.selectedName) || !(viewModel.uiState.getValue() instanceof LoadedState)) {
                        viewModel.selectedName = name;
                        if (((SessionManager) viewModel.services.session).state.status.getValue() instanceof ActiveSession) {
                            viewModel.reload(true);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    NavigationMapFragment fragment = (NavigationMapFragment) this.firstArg;
                    MapDelegate map = (MapDelegate) this.secondArg;
                    // A tapped marker is checked first as an incident, then as a tour guide point,
                    // then as a general or POI marker.
                    String incidentId = (String) fragment.incidentMarkerIds.get(o);
                    String noType = null;
                    if (incidentId != null) {
                        IncidentMeta meta = (IncidentMeta) fragment.incidentMetas.get(incidentId);
                        if (fragment.incidentPreviewBinding != null) {
                            IncidentType type = IncidentType.Companion.fromKey(meta != null ? meta.getType() : noType);
                            IncidentPreviewBinding preview = fragment.incidentPreviewBinding;
                            preview.getClass();
                            TextView titleText = (TextView) preview.titleText;
                            Resources resources = fragment.requireResources();
                            resources.getClass();
                            String typeLabel = IncidentFormatting.typeLabel(resources, type);
                            Resources resources1 = fragment.requireResources();
                            resources1.getClass();
                            titleText.setText(fragment.formatString(new Object[]{typeLabel, IncidentFormatting.detailLabel(resources1, meta)},
                                    R.string.nav_incident_preview_line1_format));
                            IncidentPreviewBinding preview2 = fragment.incidentPreviewBinding;
                            preview2.getClass();
                            ((ImageView) preview2.iconView).setImageResource(IncidentFormatting.iconRes(type));
                            IncidentPreviewBinding preview3 = fragment.incidentPreviewBinding;
                            preview3.getClass();
                            ((MaterialButton) preview3.confirmButton).setOnClickListener(new IncidentActionListener(fragment, incidentId, 0));
                            IncidentPreviewBinding preview4 = fragment.incidentPreviewBinding;
                            preview4.getClass();
                            ((MaterialButton) preview4.dismissButton).setOnClickListener(new IncidentActionListener(fragment, incidentId, 1));
                            IncidentPreviewBinding preview5 = fragment.incidentPreviewBinding;
                            preview5.getClass();
                            View card = (CardView) preview5.previewCard;
                            card.setVisibility(0);
                            // Starts the card one full height below its place and slides it up
                            // over 250 ms. Before the first layout the height is 0, so there is no
                            // visible slide.
                            card.setTranslationY(card.getHeight());
                            card.animate().translationY(0.0F).setDuration(250L)
                                    .setInterpolator(new AccelerateDecelerateInterpolator()).start();
                        }
                    } else {
                        TourGuidePoiEntity entity = (TourGuidePoiEntity) fragment.tourGuideMarkers.get(o);
                        if (entity != null) {
                            LinkedHashMap tapTimes = fragment.tourGuideTapTimes;
                            PenguinSpeaker speaker = fragment.tourGuideSpeaker;
                            SpeechState speechState;
                            // A tap is ignored while the speaker is still talking, so one
                            // narration is not cut off by another.
                            if (speaker != null && (speechState = speaker.speechState) != null && (Boolean) speechState.speaking.getValue()) {
                                Log.d("NavigationMapFragment", "Tour Guide tap ignored \u2014 Penguin already speaking");
                            } else {
                                long currentTimeMillis = System.currentTimeMillis();
                                Long lastTap = (Long) tapTimes.get(entity.getId());
                                // With no earlier tap the last time counts as 0, so the first tap
                                // always passes. A second tap on the same point within 10000 ms is
                                // ignored; for example, a tap after 3500 ms logs 6s remaining.
                                long elapsed = currentTimeMillis - (lastTap != null ? lastTap.longValue() : noTime);
                                if (elapsed < 10000L) {
                                    Log.d("NavigationMapFragment",
                                            "Tour Guide tap debounced \u2014 " + (10000L - elapsed) / 1000L
                                            + "s remaining for '" + entity.getTitle() + "'");
                                } else {
                                    // The tap time is stored before the dispatcher check, so a tap
                                    // with no dispatcher still starts the 10 second wait.
                                    tapTimes.put(entity.getId(), currentTimeMillis);
                                    LogUtils.debug3("Tour Guide: manual tap \u2192 '", entity.getTitle(), "'",
                                            "NavigationMapFragment");
                                    TourGuideDispatcher dispatcher = fragment.tourGuideDispatcher;
                                    if (dispatcher == null) {
                                        Log.w("NavigationMapFragment",
                                                "Tour Guide: dispatcher null \u2014 feature not initialised");
                                    } else {
                                        AudioPlayer player = fragment.audioPlayer;
                                        if (player != null) {
                                            // Stops any current audio before the new narration is
                                            // launched.
                                            player.stop();
                                        }
                                        Coroutines.launch(LifecycleScopes.scopeOf(fragment.getViewOwner()), null, null,
                                                new SuspendBlock(fragment, entity, dispatcher, null, 25), 3);
                                    }
                                }
                            }
                        } else {
                            boolean isMapMarker = o instanceof MapMarker;
                            MapMarker mapMarker;
                            if (isMapMarker) {
                                mapMarker = (MapMarker) o;
                            } else {
                                mapMarker = null;
                            }
                            if (mapMarker != null) {
                                mapMarker.showInfo();
                            }
                            // Clears the previous selection first, so the POI details opened below
                            // are the only ones shown.
                            fragment.clearSelection();
                            HashMap poiMarkers = fragment.poiMarkers;
                            // A second tap on the already selected marker opens no details and
                            // does not move the camera.
                            if (poiMarkers != null && !poiMarkers.isEmpty() && !kotlin.jvm.internal.Intrinsics.areEqual(o, fragment.selectedMarker)) {
                                HashMap markers = fragment.poiMarkers;
                                markers.getClass();
                                for (Object key : markers.keySet()) {
                                    key.getClass();
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(o, key)) {
                                        HashMap markers2 = fragment.poiMarkers;
                                        markers2.getClass();
                                        Object poi = markers2.get(key);
                                        poi.getClass();
                                        fragment.showPoiDetails((PoiEntity) poi);
                                    }
                                }
                                if (isMapMarker) {
                                    androidx.fragment.app.FragmentActivity host = fragment.getHostActivity();
                                    host.getClass();
                                    // The host must be a MainActivity with a map; otherwise this
                                    // throws.
                                    MapController googleMap = ((MainActivity) host).googleMap;
                                    googleMap.getClass();
                                    MapMarker tapped = (MapMarker) o;
                                    MapProjection projection = googleMap.getProjection();
                                    LatLng position = tapped.getPosition();
                                    position.getClass();
                                    Point point;
                                    try {
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        RemoteDelegate delegate = projection.delegate;
                                        Parcel parcel = delegate.obtainParcel();
                                        ParcelWriter.writeParcelable(parcel, position);
                                        // Asks the map projection for the marker's screen point
                                        // through a binder call.
                                        Parcel reply = delegate.transact(parcel, 2);
                                        WrappedHandle handle = WrappedObject.asInterface(reply.readStrongBinder());
                                        reply.recycle();
                                        point = (Point) WrappedObject.unwrap(handle);
                                    } catch (RemoteException e) {
                                        RemoteErrors.rethrow(e);
                                        // A RemoteException is passed to rethrow; if that returns,
                                        // the method returns null instead of TRUE.
                                        return result;
                                    }
                                    point.getClass();
                                    int x = point.x;
                                    int y = point.y;
                                    // Turns the screen point back into a coordinate, which becomes
                                    // the camera target.
                                    LatLng target = projection.fromScreenLocation(new Point(x, y));
                                    target.getClass();
                                    CameraMove move;
                                    try {
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        RemoteDelegate delegate = CameraUpdates.delegate;
                                        // Throws if the camera update factory has not been set up
                                        // yet.
                                        Precondition.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
                                        Parcel parcel = delegate.obtainParcel();
                                        ParcelWriter.writeParcelable(parcel, target);
                                        Parcel reply = delegate.transact(parcel, 8);
                                        WrappedHandle handle = WrappedObject.asInterface(reply.readStrongBinder());
                                        reply.recycle();
                                        move = new CameraMove(handle);
                                    } catch (RemoteException e) {
                                        RemoteErrors.rethrow(e);
                                        return result;
                                    }
                                    // Moves the camera to the tapped marker over 1000 ms.
                                    googleMap.animateCamera(move, 1000, null);
                                } else if (o instanceof Marker) {
                                    Marker marker = (Marker) o;
                                    double latitude = marker.getPosition().getLatitude();
                                    double longitude = marker.getPosition().getLongitude();
                                    // osmdroid markers keep the current zoom and set bearing 0.
                                    map.animateCamera(new LatLng(latitude, longitude), map.getCameraZoom(), 0.0F, null);
                                }
                            }
                        }
                    }
                    // Returns TRUE for every path, so the tap counts as handled and default marker
                    // behaviour does not run.
                    result = Boolean.TRUE;
                    return result;
                }
            case 5:
                return applyMapProvider(o);
            case 8:
                {
                    NavigationLogSettingsFragment fragment = (NavigationLogSettingsFragment) this.firstArg;
                    List labels = (List) this.secondArg;
                    int value = (Integer) o;
                    fragment.dialogVisible.setValue(Boolean.FALSE);
                    UnitPreferences settings = fragment.settings;
                    settings.getClass();
                    if (settings.getLoggingLimit() != value) {
                        UnitPreferences settings2 = fragment.settings;
                        if (settings2 != null) {
                            Context context = settings2.context;
                            SharedPreferences prefs = DefaultPreferences.fallback;
                            if (context != null) {
                                try {
                                    SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                                    preferences.getClass();
                                    prefs = preferences;
                                } catch (Exception e) {}
                            }
                            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_config_logging_limit", value);
                        }
                        LogSettingsBinding binding = fragment.binding;
                        binding.getClass();
                        binding.loggingLimitValue.setText((CharSequence) (value >= 0 && value < labels.size() ? labels.get(value) : ""));
                        int initialLimit = fragment.initialLoggingLimit;
                        UnitPreferences settings3 = fragment.settings;
                        settings3.getClass();
                        // index is still 0 here, so changed is true only when the stored limit
                        // differs from the one the screen opened with.
                        fragment.changed = initialLimit != settings3.getLoggingLimit() ? true : index != 0;
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 9:
                {
                    UnitPreferences preferences = (UnitPreferences) this.firstArg;
                    OnboardingActivity activity = (OnboardingActivity) this.secondArg;
                    int value = (Integer) o;
                    // Writes and refreshes the onboarding screen only when the unit system
                    // actually changes.
                    if (preferences.getUnitSystem() != value) {
                        preferences.setUnitSystem(value);
                        OnboardingRefresher.refresh(activity);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 10:
                {
                    ScrollAnimationState state = (ScrollAnimationState) this.firstArg;
                    LayoutNode node = (LayoutNode) this.secondArg;
                    ScrollableLayout layout = (ScrollableLayout) o;
                    boolean rtlAware = state.rtlAware;
                    float offsetX = state.offsetX;
                    // placeRelative mirrors x in right-to-left layouts, while place keeps the raw
                    // offset. Both offsets are rounded to whole pixels.
                    if (rtlAware) {
                        layout.getClass();
                        ScrollableLayout.placeRelative(layout, node, PixelRounding.roundToPx(layout, offsetX),
                                PixelRounding.roundToPx(layout, state.offsetY));
                    } else {
                        layout.getClass();
                        ScrollableLayout.place(layout, node, PixelRounding.roundToPx(layout, offsetX),
                                PixelRounding.roundToPx(layout, state.offsetY));
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 11:
                {
                    kotlin.jvm.functions.Function2 callback = (kotlin.jvm.functions.Function2) this.firstArg;
                    ComponentHelper helper = (ComponentHelper) this.secondArg;
                    callback.invoke(((ScrollEvent) o).value, helper.getState().position);
                    return kotlin.Unit.INSTANCE;
                }
            case 12:
                {
                    ValueHolder holder = (ComputedValue) this.firstArg;
                    ArrayList items = (ArrayList) this.secondArg;
                    ScrollableLayout layout = (ScrollableLayout) o;
                    CaptureLambda lambda = new CaptureLambda(items, 4);
                    // The flag is set only for the duration of the lambda call, so placement
                    // inside it sees approach mode. The value is read afterwards.
                    layout.inApproachPass = true;
                    lambda.invoke(layout);
                    layout.inApproachPass = false;
                    holder.getValue();
                    return kotlin.Unit.INSTANCE;
                }
            case 13:
                {
                    MultiRoleHolder holder = (MultiRoleHolder) this.firstArg;
                    MotionDispatcher dispatcher = (MotionDispatcher) this.secondArg;
                    MotionEvent event = (MotionEvent) o;
                    // Action 0 is ACTION_DOWN. Only the down event decides whether the gesture is
                    // dispatched; later events just pass through.
                    if (event.getActionMasked() == 0) {
                        holder.dispatchState = ((Boolean) ((EventHandler) dispatcher.getHandler()).invoke(event)).booleanValue()
                                ? DispatchState.Dispatching
                                : DispatchState.NotDispatching;
                    } else {
                        ((EventHandler) dispatcher.getHandler()).invoke(event);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 14:
                {
                    PremiumUnlockFragment fragment = (PremiumUnlockFragment) this.firstArg;
                    Context context = (androidx.fragment.app.FragmentActivity) this.secondArg;
                    boolean unlocked = (Boolean) o;
                    // Clears the loading flag on success and failure alike.
                    fragment.adLoading = false;
                    if (unlocked) {
                        kotlin.jvm.functions.Function0 pending = BackupOptionDialog.pendingFeature;
                        // The pending feature is taken and cleared before it runs, so it runs at
                        // most once. A failure is logged and not rethrown.
                        BackupOptionDialog.pendingFeature = null;
                        if (pending != null) {
                            try {
                                pending.invoke();
                            } catch (Exception e) {
                                Log.e("PremiumProvider", "Resuming feature after ad unlock failed", e);
                            }
                        } else {
                            int minutes = context.getResources().getInteger(R.integer.ad_unlock_duration_minutes);
                            // The minute count is at least 1, so the plural and the message never
                            // show zero.
                            if (minutes < 1) {
                                minutes = 1;
                            }
                            Toasts.show(context, context.getResources()
                                    .getQuantityString(R.plurals.premium_unlock_granted, minutes,
                                    Integer.valueOf(minutes)));
                        }
                        if (fragment.isDialogShown()) {
                            fragment.dismissInternal(true, false);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 15:
                {
                    kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.firstArg;
                    androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) this.secondArg;
                    File file = (File) o;
                    // Hands the file to the main thread before the callback touches views.
                    MainThread.HANDLER.post(new ThreeArgRunnable(file, callback, activity, 11));
                    return kotlin.Unit.INSTANCE;
                }
            case 16:
                {
                    ImageView imageView = (ImageView) this.firstArg;
                    String path = (String) this.secondArg;
                    File file = (File) o;
                    MainThread.HANDLER.post(new ThreeArgRunnable(imageView, path, file, 12));
                    return kotlin.Unit.INSTANCE;
                }
            case 17:
                {
                    ResultDispatcher dispatcher = (ResultDispatcher) this.firstArg;
                    ResultCallback callback = (ResultCallback) this.secondArg;
                    dispatcher.deliver(o);
                    // The dispatcher always receives the result; the callback is optional.
                    if (callback != null) {
                        callback.onResult(o);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 18:
                return completeShutdown(o);
            case 19:
                {
                    DecayCalculator calculator = (DecayCalculator) this.firstArg;
                    PlaybackController controller = (PlaybackController) this.secondArg;
                    VelocityEvent event = (VelocityEvent) o;
                    // A reversed event flips the sign. The axis chooses which packed component of
                    // delta is used.
                    float sign = event.reversed ? -1.0F : 1.0F;
                    long delta = event.delta;
                    calculator.dispatch(1, PackedFloats.times(sign, controller.orientation == ScrollAxis.Horizontal
                            ? PackedFloats.select(1, delta) : PackedFloats.select(2, delta)));
                    return kotlin.Unit.INSTANCE;
                }
            case 20:
                {
                    WeatherProviderFragment fragment = (WeatherProviderFragment) this.firstArg;
                    List labels = (List) this.secondArg;
                    int value = (Integer) o;
                    fragment.dialogVisible.setValue(Boolean.FALSE);
                    com.dradabex.extension.preference.WeatherPrefs weatherPrefs = fragment.weatherPrefs;
                    if (weatherPrefs != null) {
                        Context context = fragment.getContext();
                        SharedPreferences prefs = DefaultPreferences.fallback;
                        if (context != null) {
                            try {
                                SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                                preferences.getClass();
                                prefs = preferences;
                            } catch (Exception e) {}
                        }
                        // Stored even when unchanged; there is no compare step here, unlike the
                        // map provider case.
                        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_weather_provider", value);
                    }
                    WeatherSettingsBinding binding = fragment.binding;
                    binding.getClass();
                    binding.providerValue.setText((CharSequence) (value >= 0 && value < labels.size() ? labels.get(value) : ""));
                    return kotlin.Unit.INSTANCE;
                }
            case 21:
                {
                    SpeedLimitFragment fragment = (SpeedLimitFragment) this.firstArg;
                    List labels = (List) this.secondArg;
                    int value = (Integer) o;
                    fragment.dialogVisible.setValue(Boolean.FALSE);
                    NotificationHelper helper = fragment.notificationHelper;
                    if (helper != null) {
                        Context context = helper.context;
                        SharedPreferences prefs = DefaultPreferences.fallback;
                        if (context != null) {
                            try {
                                SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                                preferences.getClass();
                                prefs = preferences;
                            } catch (Exception e) {}
                        }
                        // Stored unconditionally, like the weather provider case.
                        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_notification_speed_limit", value);
                    }
                    SpeedLimitBinding binding = fragment.binding;
                    binding.getClass();
                    binding.limitValue.setText((CharSequence) (value >= 0 && value < labels.size() ? labels.get(value) : ""));
                    return kotlin.Unit.INSTANCE;
                }
            case 22:
                {
                    LayoutNode node = (LayoutNode) this.firstArg;
                    OffsetHolder holder = (OffsetHolder) this.secondArg;
                    ScrollableLayout.placeWithLayer((ScrollableLayout) o, node, holder.layerBlock);
                    return kotlin.Unit.INSTANCE;
                }
            case 23:
                {
                    AnnotatedRange range = (AnnotatedRange) this.firstArg;
                    InteractionFlags interaction = ((TextLinkState) this.secondArg).interaction;
                    LinkStyleScope scope = (LinkStyleScope) o;
                    TextLink link = (TextLink) range.item;
                    LinkStyles styles = link.getStyles();
                    TextSpanStyle baseStyle;
                    if (styles != null) {
                        baseStyle = styles.style;
                    } else {
                        baseStyle = null;
                    }
                    TextSpanStyle focusedStyle;
                    LinkStyles focusedStyles;
                    // Flags are bit 1 focused, bit 2 hovered and bit 4 pressed. Styles layer as
                    // base, then focused, then hovered, then pressed, each merged over the one
                    // before.
                    if ((interaction.getFlags() & 1) != 0 && (focusedStyles = link.getStyles()) != null) {
                        focusedStyle = focusedStyles.focusedStyle;
                    } else {
                        focusedStyle = null;
                    }
                    if (baseStyle != null) {
                        focusedStyle = baseStyle.merge(focusedStyle);
                    }
                    TextSpanStyle hoveredStyle;
                    LinkStyles hoveredStyles;
                    if ((interaction.getFlags() & 2) != 0 && (hoveredStyles = link.getStyles()) != null) {
                        hoveredStyle = hoveredStyles.hoveredStyle;
                    } else {
                        hoveredStyle = null;
                    }
                    if (focusedStyle != null) {
                        hoveredStyle = focusedStyle.merge(hoveredStyle);
                    }
                    if ((interaction.getFlags() & 4) != 0) {
                        LinkStyles pressedStyles = link.getStyles();
                        if (pressedStyles != null) {
                            pressedStyle = pressedStyles.pressedStyle;
                            result = pressedStyle;
                        }
                    }
                    Object mergedStyle = hoveredStyle != null ? hoveredStyle.merge(pressedStyle) : result;
                    // The counter is shared by every annotation mapped below.
                    IntHolder counter = new IntHolder(0);
                    scope.styledText = scope.text.mapAnnotations(new TripleCaptureLambda(counter, range, mergedStyle, 18));
                    return kotlin.Unit.INSTANCE;
                }
            case 24:
                {
                    TextLinkLayout layout = (TextLinkLayout) this.firstArg;
                    AnnotatedRange range = (AnnotatedRange) this.secondArg;
                    LayerScope layer = (LayerScope) o;
                    AnnotatedText text = layout.text;
                    ObservableValue layoutState = layout.layoutState;
                    TextLayout value = (TextLayout) layoutState.getValue();
                    AnnotatedText layoutText;
                    LayoutInput input;
                    if (value != null && (input = value.input) != null) {
                        layoutText = input.text;
                    } else {
                        layoutText = null;
                    }
                    TextLayout current;
                    PathWrapper wrapper;
                    AnnotatedRange visibleRange;
                    // The clip shape is built only when the layout is for this same text and the
                    // range is visible in it. Otherwise no clip is set.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(text, layoutText) && (current = (TextLayout) layoutState.getValue()) != null
                            && (visibleRange = TextLinkLayout.rangeInLayout(range, current)) != null) {
                        int end = visibleRange.end;
                        int start = visibleRange.start;
                        wrapper = current.getPathForRange(start, end);
                        Bounds firstBounds = current.getBoundingBox(start);
                        int last = end - 1;
                        Bounds lastBounds = current.getBoundingBox(last);
                        // For a range on a single line, the path starts at the leftmost glyph. For
                        // a range across lines, x starts at 0, so only the top is shifted.
                        float left = current.getLineForOffset(start) == current.getLineForOffset(last)
                                ? Math.min(lastBounds.left, firstBounds.left) : zero;
                        float top = firstBounds.top;
                        // Packs (left, top) and flips both sign bits, giving (-left, -top).
                        long offset = ((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL)
                                ^ 0x8000000080000000L;
                        Matrix matrix = wrapper.matrix;
                        // The matrix is reused when present, which saves allocating one per draw.
                        if (matrix == null) {
                            wrapper.matrix = new Matrix();
                        } else {
                            matrix.reset();
                        }
                        Matrix matrix1 = wrapper.matrix;
                        matrix1.getClass();
                        matrix1.setTranslate(Float.intBitsToFloat((int) (offset >> 32)),
                                Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                        Path path = wrapper.path;
                        Matrix matrix2 = wrapper.matrix;
                        matrix2.getClass();
                        // Moves the path so the link's box starts at the origin of the layer.
                        path.transform(matrix2);
                    } else {
                        wrapper = null;
                    }
                    if (wrapper != null) {
                        shape = new PathShape(wrapper);
                        result = shape;
                    }
                    if (result != null) {
                        layer.setShape(shape);
                        layer.setClip(true);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 25:
                {
                    List fixedOffsets = (List) this.firstArg;
                    List lazyOffsets = (List) this.secondArg;
                    ScrollableLayout layout = (ScrollableLayout) o;
                    // Fixed offsets are placed before lazy ones; a null list is skipped. A null
                    // provider places the node at a packed offset of 0.
                    if (fixedOffsets != null) {
                        int size = fixedOffsets.size();
                        for (int i = 0; i < size; i++) {
                            ValuePair pair = (ValuePair) fixedOffsets.get(i);
                            ScrollableLayout.placeAtOffset(layout, (LayoutNode) pair.first, ((PackedOffset) pair.second).packed);
                        }
                    }
                    if (lazyOffsets != null) {
                        int size = lazyOffsets.size();
                        for (; index < size; index++) {
                            ValuePair pair = (ValuePair) lazyOffsets.get(index);
                            LayoutNode node = (LayoutNode) pair.first;
                            kotlin.jvm.functions.Function0 offsetProvider = (kotlin.jvm.functions.Function0) pair.second;
                            ScrollableLayout.placeAtOffset(layout, node,
                                    offsetProvider != null ? ((PackedOffset) offsetProvider.invoke()).packed : 0L);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 26:
                {
                    TaskScope scope = (TaskScope) this.firstArg;
                    ChildRegistry registry = (ChildRegistry) this.secondArg;
                    ResultValue value = (ResultValue) o;
                    // Starts undispatched, so the child job begins at once on the calling thread.
                    Coroutines.launch(scope, null, StartMode.UNDISPATCHED, new ChildJob(registry, null), 1);
                    return new NoOpDisposable();
                }
            case 27:
                {
                    ChildRegistry parent = (ChildRegistry) this.firstArg;
                    ChildRegistry child = (ChildRegistry) this.secondArg;
                    ResultValue value = (ResultValue) o;
                    // The returned handle removes this child again.
                    parent.children.add(child);
                    return new RemovalHandle(4, parent, child);
                }
            case 28:
                {
                    ChildRegistry registry = (ChildRegistry) this.firstArg;
                    StateOwner owner = (StateOwner) this.secondArg;
                    ResultValue value = (ResultValue) o;
                    return new RemovalHandle(5, registry, owner);
                }
            default:
                {
                    LockedHolder holder = (LockedHolder) this.firstArg;
                    TypefaceRequestKey key = (TypefaceRequestKey) this.secondArg;
                    CompletionHandle completion = (CompletionHandle) o;
                    CacheLock lock = (CacheLock) holder.lock;
                    synchronized (lock) {
                        // Under the lock, a cacheable result replaces the entry for the key; any
                        // other result evicts it so it is not served again.
                        boolean cacheable = completion.isCacheable();
                        ResultCache cache = (ResultCache) holder.cache;
                        if (cacheable) {
                            cache.put(key, completion);
                        } else {
                            cache.remove(key);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    public ComposeLambdaCapture(int classId, Object firstArg, Object secondArg) {
        this.classId = classId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}

/*
 * Shows a single saved drive log on the shared map hosted by MainActivity, with a stats panel for
 * date, time, speeds, distance and duration below or beside the map. onCreateView binds the layout
 * and registers the broadcast receiver. onViewCreated fills the panel, builds the map viewport and
 * calls loadLogRoute, which clears the map and starts a coroutine in scope to load the route from
 * the file named in preferences. refreshMapState rebuilds the viewport later, for example on
 * rotation. toggleMapMode and updateToggleState switch between the table and map presentations.
 * onDestroyView cancels jobs, clears the map and drops every view reference, so fields holding
 * views are only valid between onCreateView and onDestroyView.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.dradabex.R;
import com.dradabex.service.location.navigation.OsmMapAdapter;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class MapFragment extends androidx.fragment.app.Fragment {

    /**
     * Starts true and is recomputed from the activity configuration in onCreateView and
     * refreshMapState; ORIENTATION_LANDSCAPE is 2, so any other or missing orientation gives
     * false.
     */
    public boolean isLandscape = true;
    /**
     * Outer layout binding built in onCreateView; the many getClass() calls on it throw
     * NullPointerException if it is used after onDestroyView has set it to null.
     */
    public CarDataBinding2 navLogMapBinding;
    /**
     * Binding over the included stats panel, used by onViewCreated for every unit, value and date
     * label.
     */
    public CarDataBinding includeLogMapBinding;
    public com.dradabex.extension.preference.ConfigPrefs unitPreferences;
    public AppSettings logMapSettings;
    /**
     * Viewport built by MapHelper.createMapLayout for Section.LOG; onViewCreated and
     * refreshMapState replace it, and loadLogRoute and refreshMapState apply it to the map
     * container and the map.
     */
    public MapViewport routeOverlay;
    /**
     * The map container's layout params as captured in onViewCreated, before any viewport layout
     * is applied, and handed back to applyContainerLayout on every later pass.
     */
    public ViewGroup.LayoutParams savedLayoutParams;
    /**
     * Floating action layout returned by MainActivity.setFabOption; kept so onDestroyView can
     * remove its click listener.
     */
    public FrameLayout toggleLayout;
    /**
     * Lives as long as the fragment instance. onDestroyView cancels its jobs. The route loading
     * job runs here.
     */
    public final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault().plus(kotlinx.coroutines.JobKt.Job(null)).plus(new FragmentContextElement(this)));

    /**
     * Registered in onCreateView for the map-loaded, menu-update and resize-complete actions, and
     * unregistered in onDestroyView.
     */
    public final BroadcastRouter mapReceiver = new BroadcastRouter(this, 8);

    /**
     * Rasterizes ic_marker_icon at its intrinsic size into an ARGB_8888 bitmap and adds it as a
     * marker at latLng. The OSM adapter receives the raw Bitmap, and any other adapter receives a
     * BitmapDescriptor wrapping it. Returns without doing anything when the activity has no map
     * adapter. Throws if the fragment is not attached, because getActivity() is null-checked
     * through getClass().
     */
    public static final void addMarker(MapFragment mapFragment, LatLng latLng) {
        Object marker;
        com.dradabex.service.location.navigation.IMapAdapter mapView = mapFragment.getMapView();
        if (mapView == null) return;
        if (mapView instanceof OsmMapAdapter) {
            androidx.fragment.app.FragmentActivity l2 = mapFragment.getActivity();
            l2.getClass();
            Drawable drawable = ((MainActivity) l2).getDrawable(R.drawable.ic_marker_icon);
            drawable.getClass();
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            bitmapCreateBitmap.getClass();
            Canvas canvas = new Canvas(bitmapCreateBitmap);
            // Bounds must match the canvas or the drawable draws at its own bounds, which may be
            // empty.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            marker = bitmapCreateBitmap;
        } else {
            androidx.fragment.app.FragmentActivity l3 = mapFragment.getActivity();
            l3.getClass();
            Drawable drawable2 = ((MainActivity) l3).getDrawable(R.drawable.ic_marker_icon);
            drawable2.getClass();
            Bitmap bitmapCreateBitmap2 = Bitmap.createBitmap(drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            bitmapCreateBitmap2.getClass();
            Canvas canvas2 = new Canvas(bitmapCreateBitmap2);
            drawable2.setBounds(0, 0, canvas2.getWidth(), canvas2.getHeight());
            drawable2.draw(canvas2);
            // Non-OSM adapters get a Google Maps BitmapDescriptor instead of the raw bitmap.
            marker = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmapCreateBitmap2);
        }
        mapView.addMarker(latLng, null, null, marker);
    }

    /**
     * Shows frameLayout and the optional view only when arrayList has entries, then writes the
     * integer mean of the entries into textView. On an empty list both views are set to GONE and
     * the text is left as it was, which also avoids a division by zero. The sum is an int and the
     * division truncates: for example 3, 4 and 4 sum to 11, and 11 / 3 shows 3. Each element must
     * be a Number, or the cast throws.
     */
    public static void updateAverageView(ArrayList arrayList, FrameLayout frameLayout, View view, TextView textView) {
        boolean z = !arrayList.isEmpty();
        frameLayout.setVisibility(!z ? 8 : 0);
        if (view != null) {
            view.setVisibility(!z ? 8 : 0);
        }
        if (z) {
            int iT = 0;
            for (Object obj : arrayList) {
                iT += ((Number) obj).intValue();
            }
            int size = iT / arrayList.size();
            textView.setText(String.valueOf(size));
        }
    }

    /**
     * Rebuilds the viewport and reapplies it to the container and the map. Bits of i select the
     * two padding flags: a clear bit 1 gives the first flag and a clear bit 2 gives the second.
     * For example, i = 0 passes true, true; i = 1 passes false, true; i = 3 passes false, false.
     * onViewCreated's fixed true, false matches i = 2. The orientation is refreshed first, so
     * every later step sees the current value.
     */
    public static void refreshMapState(MapFragment mapFragment, int i) {
        boolean z = (i & 1) == 0;
        boolean z2 = (i & 2) == 0;
        androidx.fragment.app.FragmentActivity l2 = mapFragment.getActivity();
        MainActivity mainActivity = l2 instanceof MainActivity ? (MainActivity) l2 : null;
        if (mainActivity != null) {
            Resources resources = mainActivity.getResources();
            Configuration configuration = resources != null ? resources.getConfiguration() : null;
            Integer orientation = configuration != null ? Integer.valueOf(configuration.orientation) : null;
            // Only updated when attached to a MainActivity; otherwise the previous value stays.
            mapFragment.isLandscape = orientation != null && orientation.intValue() == 2;
        }
        androidx.fragment.app.FragmentActivity l3 = mapFragment.getActivity();
        l3.getClass();
        // The casts here and below throw if the host is not a MainActivity, even though the
        // orientation step above tolerated that.
        mapFragment.routeOverlay = MapHelper.createMapLayout((MainActivity) l3, Section.LOG);
        // Navigation bar sizing needs the inflated view, so it is skipped when the fragment has no
        // view yet.
        if (mapFragment.contentView != null) {
            mapFragment.updateNavigationBars();
        }
        MapViewport mapViewport = mapFragment.routeOverlay;
        if (mapViewport != null) {
            androidx.fragment.app.FragmentActivity l4 = mapFragment.getActivity();
            l4.getClass();
            MainActivity mainActivity2 = (MainActivity) l4;
            CarDataBinding2 carDataBinding2 = mapFragment.navLogMapBinding;
            carDataBinding2.getClass();
            // navLogMapBinding must still be set here; calling this after onDestroyView throws on
            // getClass().
            MapHelper.applyLayoutPadding(mainActivity2, mapViewport, carDataBinding2.frameSlot7, z, z2);
        }
        MapViewport mapViewport2 = mapFragment.routeOverlay;
        if (mapViewport2 != null) {
            ViewGroup.LayoutParams layoutParams = mapFragment.savedLayoutParams;
            androidx.fragment.app.FragmentActivity l5 = mapFragment.getActivity();
            l5.getClass();
            FrameLayout fragmentContainerView = ((MainActivity) l5).getGetFrameMapContainer();
            fragmentContainerView.getClass();
            // Restores the container from the saved params before fitting it to the new
            // orientation.
            mapViewport2.applyContainerLayout(layoutParams, fragmentContainerView, mapFragment.isLandscape);
        }
        // Without a map adapter the viewport is only applied to the container, not to the map.
        com.dradabex.service.location.navigation.IMapAdapter mapView = mapFragment.getMapView();
        if (mapView == null) return;
        MapViewport mapViewport3 = mapFragment.routeOverlay;
        if (mapViewport3 != null) {
            mapViewport3.applyToMap(mapView, mapFragment.isLandscape);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        androidx.fragment.app.FragmentActivity l2 = getActivity();
        l2.getClass();
        MainActivity mainActivity = (MainActivity) l2;
        androidx.fragment.app.FragmentActivity l3 = getActivity();
        l3.getClass();
        this.unitPreferences = new com.dradabex.extension.preference.ConfigPrefs((MainActivity) l3);
        androidx.fragment.app.FragmentActivity l4 = getActivity();
        l4.getClass();
        this.logMapSettings = new AppSettings((MainActivity) l4, false);
        androidx.fragment.app.FragmentActivity l5 = getActivity();
        l5.getClass();
        MainActivity mainActivity2 = (MainActivity) l5;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dradabex.location.service.LOC_MAP_LOADED");
        intentFilter.addAction("com.dradabex.menu.MENU_UPDATE");
        intentFilter.addAction("com.dradabex.resize.RESIZE_COMPLETE");
        // Registration happens on every view creation; onDestroyView is the matching unregister,
        // so the two must stay paired or duplicate registrations and errors follow.
        ApplicationProvider.registerReceiverCompat(mainActivity2, this.mapReceiver, intentFilter);
        androidx.fragment.app.FragmentActivity l6 = getActivity();
        l6.getClass();
        Resources resources = ((MainActivity) l6).getResources();
        Configuration configuration = resources != null ? resources.getConfiguration() : null;
        this.isLandscape = (configuration != null ? Integer.valueOf(configuration.orientation) : null) != null && (configuration.orientation == 2);
        // Inflates with getThemedInflater rather than the given inflater, so the fragment's theme
        // applies to the layout.
        View viewInflate = getThemedInflater(layoutInflater).inflate(R.layout.fragment_navigation_preview, viewGroup, false);
        // Views that only exist in some layout variants may be null
        CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.card_map_log_anchor_drawer);
        CardView cardView2 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.card_map_log_anchor_menu);
        CardView cardView3 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.card_map_log_anchor_option);
        CardView cardView4 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.card_route_anchor_voice);
        // i always holds the id of the next required view, so the exception at the end reports the
        // first one that failed.
        int i = R.id.constraint_nav_log_map;
        ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.constraint_nav_log_map);
        if (constraintLayout != null) {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) viewInflate;
            FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.frame_map_guide_navbar);
            FrameLayout frameLayout2 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.frame_map_log_anchor_drawer);
            FrameLayout frameLayout3 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.frame_map_log_anchor_menu);
            FrameLayout frameLayout4 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.frame_map_log_anchor_option);
            FrameLayout frameLayout5 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.frame_map_log_guide_cover_bar);
            FrameLayout frameLayout6 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.frame_map_log_guide_nested);
            i = R.id.frame_map_log_guide_stretch;
            FrameLayout frameLayout7 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.frame_map_log_guide_stretch);
            if (frameLayout7 != null) {
                i = R.id.frame_map_log_guide_top_bar;
                FrameLayout frameLayout8 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.frame_map_log_guide_top_bar);
                if (frameLayout8 != null) {
                    FrameLayout frameLayout9 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.frame_preview_cover);
                    FrameLayout frameLayout10 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.frame_route_anchor_voice);
                    ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.icon_map_log_anchor_drawer);
                    ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.icon_map_log_anchor_menu);
                    ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.icon_map_log_anchor_option);
                    ImageView imageView4 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.icon_route_anchor_voice);
                    i = R.id.include_log_map;
                    View viewB = androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.include_log_map);
                    if (viewB != null) {
                        // The include is bound as a stats panel; a missing include aborts the
                        // whole binding.
                        CarDataBinding carDataBindingBindObd2Stats = CarDataBinding.bindObd2Stats(viewB);
                        RelativeLayout relativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.relative_map_log_anchor_drawer);
                        RelativeLayout relativeLayout2 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.relative_map_log_anchor_menu);
                        RelativeLayout relativeLayout3 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.relative_map_log_anchor_option);
                        RelativeLayout relativeLayout4 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.relative_route_anchor_voice);
                        i = R.id.scroll_nav_log_map;
                        // The scroll view is required but not kept in the binding.
                        if ((ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.scroll_nav_log_map) != null) {
                            this.navLogMapBinding = new CarDataBinding2(constraintLayout2, cardView, cardView2, cardView3, cardView4, constraintLayout, frameLayout, frameLayout2, frameLayout3, frameLayout4, frameLayout5, frameLayout6, frameLayout7, frameLayout8, frameLayout9, frameLayout10, imageView3, carDataBindingBindObd2Stats);
                            // The stats binding actually used later is made again from the
                            // include's root layout rather than reusing the one passed to
                            // CarDataBinding2.
                            this.includeLogMapBinding = CarDataBinding.bindObd2Stats(carDataBindingBindObd2Stats.rootLayout);
                            CarDataBinding2 carDataBinding2 = this.navLogMapBinding;
                            carDataBinding2.getClass();
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) carDataBinding2.rootView;
                            constraintLayout3.getClass();
                            return constraintLayout3;
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; getResourceName turns the id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // Cancels only the child jobs, so the scope itself stays usable if the view is created
        // again, and a route load that is still running cannot touch views that are about to be
        // nulled.
        kotlinx.coroutines.JobKt.cancelChildren(this.scope.getCoroutineContext(), (java.util.concurrent.CancellationException) null);
        try {
            com.dradabex.service.location.navigation.IMapAdapter mapView = getMapView();
            if (mapView != null) {
                // The map is shared with the activity, so listeners and overlays added for this
                // log must be removed here or they stay on the map after leaving.
                mapView.clearOnMapClickListeners();
            }
        } catch (Exception ignored) {
        }
        try {
            com.dradabex.service.location.navigation.IMapAdapter mapView2 = getMapView();
            if (mapView2 != null) {
                mapView2.clear();
            }
        } catch (Exception ignored2) {
        }
        try {
            // unregisterReceiver throws IllegalArgumentException if the receiver is not
            // registered, for example if onCreateView failed before registering; the catch absorbs
            // that.
            requireHostActivity().unregisterReceiver(this.mapReceiver);
        } catch (Exception ignored3) {
        }
        FrameLayout frameLayout = this.toggleLayout;
        if (frameLayout != null) {
            frameLayout.setOnClickListener(null);
        }
        // Every view and settings reference is dropped, so any method that uses them through
        // getClass() throws after this point until onCreateView runs again.
        this.toggleLayout = null;
        this.includeLogMapBinding = null;
        this.navLogMapBinding = null;
        this.unitPreferences = null;
        this.logMapSettings = null;
        this.savedLayoutParams = null;
        this.routeOverlay = null;
        try {
            FragmentRegistry fragmentRegistry = getFragmentRegistry();
            fragmentRegistry.getClass();
            // An empty transaction is committed and flushed first so that pending transactions run
            // before the fragment list is read.
            FragmentTransaction emptyTransaction = new FragmentTransaction(fragmentRegistry);
            emptyTransaction.commit();
            emptyTransaction.flush();
            List fragmentsU = getFragmentRegistry().fragmentStore.getFragments();
            fragmentsU.getClass();
            // toList makes a snapshot, so removing fragments cannot disturb the list being
            // iterated.
            List listR0 = kotlin.collections.CollectionsKt.toList(fragmentsU);
            if (!listR0.isEmpty()) {
                FragmentRegistry fragmentRegistry2 = getFragmentRegistry();
                fragmentRegistry2.getClass();
                FragmentTransaction fragmentTransaction = new FragmentTransaction(fragmentRegistry2);
                Iterator it = listR0.iterator();
                while (it.hasNext()) {
                    // Each child must be a BaseFragment3, or the cast throws and the catch skips
                    // the removal.
                    fragmentTransaction.remove((BaseFragment3) it.next());
                }
                fragmentTransaction.commit();
                fragmentTransaction.flush();
            }
        } catch (Exception ignored4) {
        }
        // The superclass call comes last, after all map, receiver and child cleanup.
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        // Clears the two preference helpers again, in case onDetach runs without onDestroyView
        // having cleared them.
        this.unitPreferences = null;
        this.logMapSettings = null;
        this.superCalled = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        androidx.fragment.app.FragmentActivity l2 = getActivity();
        l2.getClass();
        ((MainActivity) l2).setBarsVisible(false);
        // Uses the fragment's themed context when present, otherwise the required context.
        Context context = this.themedContext;
        if (context == null) {
            context = requireContext();
        }
        Context context2 = context;
        CarDataBinding carDataBinding = this.includeLogMapBinding;
        carDataBinding.getClass();
        FrameLayout frameLayout = carDataBinding.logDateFrame;
        CarDataBinding carDataBinding2 = this.includeLogMapBinding;
        carDataBinding2.getClass();
        TextView textView = (TextView) carDataBinding2.logMapDate;
        CarDataBinding carDataBinding3 = this.includeLogMapBinding;
        carDataBinding3.getClass();
        LayoutProvider2.configureWithDefaults(context2, BarPlacement.DATA, frameLayout, textView, null, 0, (ImageView) carDataBinding3.logDateAccent, false, 176);
        updateNavigationBars();
        androidx.fragment.app.FragmentActivity l3 = getActivity();
        l3.getClass();
        this.routeOverlay = MapHelper.createMapLayout((MainActivity) l3, Section.LOG);
        androidx.fragment.app.FragmentActivity l4 = getActivity();
        l4.getClass();
        FrameLayout mapContainer = ((MainActivity) l4).getGetFrameMapContainer();
        mapContainer.getClass();
        // Captured before applyContainerLayout runs, so it holds the container's own layout and
        // not the log map's adjusted one.
        this.savedLayoutParams = mapContainer.getLayoutParams();
        MapViewport mapViewport = this.routeOverlay;
        if (mapViewport != null) {
            androidx.fragment.app.FragmentActivity l5 = getActivity();
            l5.getClass();
            MainActivity mainActivity = (MainActivity) l5;
            CarDataBinding2 carDataBinding2b = this.navLogMapBinding;
            carDataBinding2b.getClass();
            // Initial padding uses true, false, the same as refreshMapState(this, 2).
            MapHelper.applyLayoutPadding(mainActivity, mapViewport, carDataBinding2b.frameSlot7, true, false);
        }
        loadLogRoute();
        CarDataBinding2 carDataBinding23 = this.navLogMapBinding;
        carDataBinding23.getClass();
        CardView cardView = (CardView) carDataBinding23.viewSlot3;
        if (cardView != null) {
            // The integer passed to LogMapClickListener selects which action the listener runs; 0
            // is kept for the toggle button in updateToggleState.
            cardView.setOnClickListener(new LogMapClickListener(this, 1));
        }
        CarDataBinding2 carDataBinding24 = this.navLogMapBinding;
        carDataBinding24.getClass();
        CardView cardView2 = (CardView) carDataBinding24.viewSlot4;
        if (cardView2 != null) {
            cardView2.setOnClickListener(new LogMapClickListener(this, 2));
        }
        CarDataBinding2 carDataBinding25 = this.navLogMapBinding;
        carDataBinding25.getClass();
        CardView cardView3 = (CardView) carDataBinding25.viewSlot2;
        if (cardView3 != null) {
            cardView3.setOnClickListener(new LogMapClickListener(this, 3));
        }
        CarDataBinding2 carDataBinding26 = this.navLogMapBinding;
        carDataBinding26.getClass();
        CardView cardView4 = (CardView) carDataBinding26.viewSlot5;
        if (cardView4 != null) {
            cardView4.setOnClickListener(new LogMapClickListener(this, 4));
        }
        com.dradabex.extension.preference.ConfigPrefs unitPreferences = this.unitPreferences;
        unitPreferences.getClass();
        // true selects the km labels for both speed units and the distance unit; false selects the
        // mile labels. The duration unit is always the hours label.
        boolean zG = unitPreferences.loadConfigDistanceUnit();
        CharSequence charSequenceT = getText(R.string.frame_speedometer_km);
        charSequenceT.getClass();
        CharSequence charSequenceT2 = getText(R.string.frame_speedometer_mile);
        charSequenceT2.getClass();
        CharSequence charSequenceT3 = getText(R.string.frame_distance_km);
        charSequenceT3.getClass();
        CharSequence charSequenceT4 = getText(R.string.frame_distance_mile);
        charSequenceT4.getClass();
        CharSequence charSequenceT5 = getText(R.string.frame_calendar_hours);
        charSequenceT5.getClass();
        if (zG) {
            CarDataBinding carDataBinding4 = this.includeLogMapBinding;
            carDataBinding4.getClass();
            ((TextView) carDataBinding4.primarySpeedUnit).setText(charSequenceT);
            CarDataBinding carDataBinding5 = this.includeLogMapBinding;
            carDataBinding5.getClass();
            ((TextView) carDataBinding5.secondarySpeedUnit).setText(charSequenceT);
            CarDataBinding carDataBinding6 = this.includeLogMapBinding;
            carDataBinding6.getClass();
            ((TextView) carDataBinding6.distanceUnit).setText(charSequenceT3);
        } else {
            CarDataBinding carDataBinding7 = this.includeLogMapBinding;
            carDataBinding7.getClass();
            ((TextView) carDataBinding7.primarySpeedUnit).setText(charSequenceT2);
            CarDataBinding carDataBinding8 = this.includeLogMapBinding;
            carDataBinding8.getClass();
            ((TextView) carDataBinding8.secondarySpeedUnit).setText(charSequenceT2);
            CarDataBinding carDataBinding9 = this.includeLogMapBinding;
            carDataBinding9.getClass();
            ((TextView) carDataBinding9.distanceUnit).setText(charSequenceT4);
        }
        CarDataBinding carDataBinding10 = this.includeLogMapBinding;
        carDataBinding10.getClass();
        ((TextView) carDataBinding10.durationUnit).setText(charSequenceT5);
        AppSettings appSettings = this.logMapSettings;
        appSettings.getClass();
        Context context3 = appSettings.context;
        // Falls back to DefaultPreferences.fallback when the settings have no context or the
        // default preferences cannot be opened; loadLogRoute repeats the same lookup.
        SharedPreferences sharedPreferences = DefaultPreferences.fallback;
        if (context3 != null) {
            try {
                SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context3);
                preferences.getClass();
                sharedPreferences = preferences;
            } catch (Exception ignored) {
            }
        }
        String string = sharedPreferences.getString("pref_app_log_show_file", null);
        // The stored log file name minus its ".json" extension must be a number; a name like
        // 123.json becomes 123. A missing preference throws NullPointerException at the next
        // getClass(), and a non-numeric stem throws NumberFormatException.
        String strQ = string != null ? StringUtils.replace(string, ".json", "") : null;
        strQ.getClass();
        long j = Long.parseLong(strQ);
        Locale locale = Locale.getDefault();
        String bestDateTimePattern = DateFormat.getBestDateTimePattern(locale, "MMMM");
        // SimpleDateFormat formats a Number as milliseconds since the epoch, so the file stem is
        // read as the log's start time.
        String str = new SimpleDateFormat(bestDateTimePattern, locale).format(Long.valueOf(j));
        str.getClass();
        Locale locale2 = Locale.getDefault();
        String bestDateTimePattern2 = DateFormat.getBestDateTimePattern(locale2, "d");
        String str2 = new SimpleDateFormat(bestDateTimePattern2, locale2).format(Long.valueOf(j));
        str2.getClass();
        Locale locale3 = Locale.getDefault();
        String bestDateTimePattern3 = DateFormat.getBestDateTimePattern(locale3, "yyyy");
        String str3 = new SimpleDateFormat(bestDateTimePattern3, locale3).format(Long.valueOf(j));
        str3.getClass();
        CarDataBinding carDataBinding11 = this.includeLogMapBinding;
        carDataBinding11.getClass();
        TextView textView2 = (TextView) carDataBinding11.dateText;
        androidx.fragment.app.FragmentActivity l6 = getActivity();
        l6.getClass();
        // Month, day and year are each formatted with the locale's best pattern and passed to
        // day_month_year in the order day, month, year.
        textView2.setText(((MainActivity) l6).getString(R.string.day_month_year, str2, str, str3));
        androidx.fragment.app.FragmentActivity l7 = getActivity();
        l7.getClass();
        MainActivity mainActivity2 = (MainActivity) l7;
        // The time uses the pattern chosen by DateTimeFormatter.timePattern for the activity, and
        // the default locale.
        String hourMinuteSecondText = new SimpleDateFormat(DateTimeFormatter.timePattern(mainActivity2), Locale.getDefault()).format(Long.valueOf(j)).toString();
        CarDataBinding carDataBinding12 = this.includeLogMapBinding;
        carDataBinding12.getClass();
        ((TextView) carDataBinding12.timeText).setText(hourMinuteSecondText);
        androidx.fragment.app.FragmentActivity l8 = getActivity();
        l8.getClass();
        MainActivity mainActivity3 = (MainActivity) l8;
        CarDataBinding carDataBinding13 = this.includeLogMapBinding;
        carDataBinding13.getClass();
        // Each label is autoscaled separately after its text is set, so scaling is based on the
        // final content.
        LayoutProvider2.autoScaleText(mainActivity3, (TextView) carDataBinding13.dateText);
        androidx.fragment.app.FragmentActivity l9 = getActivity();
        l9.getClass();
        MainActivity mainActivity4 = (MainActivity) l9;
        CarDataBinding carDataBinding14 = this.includeLogMapBinding;
        carDataBinding14.getClass();
        LayoutProvider2.autoScaleText(mainActivity4, (TextView) carDataBinding14.timeText);
        androidx.fragment.app.FragmentActivity l10 = getActivity();
        l10.getClass();
        MainActivity mainActivity5 = (MainActivity) l10;
        CarDataBinding carDataBinding15 = this.includeLogMapBinding;
        carDataBinding15.getClass();
        LayoutProvider2.autoScaleText(mainActivity5, (TextView) carDataBinding15.primarySpeedValue);
        androidx.fragment.app.FragmentActivity l11 = getActivity();
        l11.getClass();
        MainActivity mainActivity6 = (MainActivity) l11;
        CarDataBinding carDataBinding16 = this.includeLogMapBinding;
        carDataBinding16.getClass();
        LayoutProvider2.autoScaleText(mainActivity6, (TextView) carDataBinding16.secondarySpeedValue);
        androidx.fragment.app.FragmentActivity l12 = getActivity();
        l12.getClass();
        MainActivity mainActivity7 = (MainActivity) l12;
        CarDataBinding carDataBinding17 = this.includeLogMapBinding;
        carDataBinding17.getClass();
        LayoutProvider2.autoScaleText(mainActivity7, (TextView) carDataBinding17.distanceValue);
        androidx.fragment.app.FragmentActivity l13 = getActivity();
        l13.getClass();
        MainActivity mainActivity8 = (MainActivity) l13;
        CarDataBinding carDataBinding18 = this.includeLogMapBinding;
        carDataBinding18.getClass();
        LayoutProvider2.autoScaleText(mainActivity8, (TextView) carDataBinding18.durationValue);
        androidx.fragment.app.FragmentActivity l14 = getActivity();
        l14.getClass();
        MainActivity mainActivity9 = (MainActivity) l14;
        CarDataBinding carDataBinding19 = this.includeLogMapBinding;
        carDataBinding19.getClass();
        LayoutProvider2.autoScaleText(mainActivity9, (TextView) carDataBinding19.summaryText);
        androidx.fragment.app.FragmentActivity l15 = getActivity();
        l15.getClass();
        MainActivity mainActivity10 = (MainActivity) l15;
        CarDataBinding carDataBinding20 = this.includeLogMapBinding;
        carDataBinding20.getClass();
        LayoutProvider2.autoScaleText(mainActivity10, (TextView) carDataBinding20.summaryTitle);
        androidx.fragment.app.FragmentActivity l16 = getActivity();
        l16.getClass();
        MainActivity mainActivity11 = (MainActivity) l16;
        CarDataBinding carDataBinding21 = this.includeLogMapBinding;
        carDataBinding21.getClass();
        LayoutProvider2.autoScaleText(mainActivity11, (TextView) carDataBinding21.detailTitle);
        androidx.fragment.app.FragmentActivity l17 = getActivity();
        l17.getClass();
        MainActivity mainActivity12 = (MainActivity) l17;
        CarDataBinding carDataBinding22 = this.includeLogMapBinding;
        carDataBinding22.getClass();
        LayoutProvider2.autoScaleText(mainActivity12, (TextView) carDataBinding22.detailText);
        // Sets the table or map presentation and the toggle button from the stored setting.
        updateToggleState();
    }

    /**
     * Returns null when the fragment is detached or hosted by another activity, so every caller
     * checks for null.
     */
    public final com.dradabex.service.location.navigation.IMapAdapter getMapView() {
        androidx.fragment.app.FragmentActivity l2 = getActivity();
        MainActivity mainActivity = l2 instanceof MainActivity ? (MainActivity) l2 : null;
        if (mainActivity != null) {
            return mainActivity.mapAdapter;
        }
        return null;
    }

    /**
     * Reads the stored table-layout flag. When it is set, viewSlot1 and the optional frameSlot9
     * are made visible and the activity's floating action option is set to MAP; otherwise both are
     * set to GONE and the option is INFO. The returned layout gets the toggle listener (code 0)
     * and is stored for cleanup. The icon is the list-map icon in table mode and the info icon
     * otherwise.
     */
    public final void updateToggleState() {
        FrameLayout frameLayoutShowStatusAction;
        AppSettings appSettings = this.logMapSettings;
        appSettings.getClass();
        boolean zIsLogLayoutTable = appSettings.isLogLayoutTable();
        if (zIsLogLayoutTable) {
            CarDataBinding2 carDataBinding2 = this.navLogMapBinding;
            carDataBinding2.getClass();
            ((ConstraintLayout) carDataBinding2.viewSlot1).setVisibility(0);
            CarDataBinding2 carDataBinding22 = this.navLogMapBinding;
            carDataBinding22.getClass();
            FrameLayout frameLayout = (FrameLayout) carDataBinding22.frameSlot9;
            if (frameLayout != null) {
                frameLayout.setVisibility(0);
            }
            androidx.fragment.app.FragmentActivity l2 = getActivity();
            l2.getClass();
            frameLayoutShowStatusAction = ((MainActivity) l2).setFabOption(com.dradabex.ui.activity.content.OptionType.MAP);
        } else {
            CarDataBinding2 carDataBinding23 = this.navLogMapBinding;
            carDataBinding23.getClass();
            ((ConstraintLayout) carDataBinding23.viewSlot1).setVisibility(8);
            CarDataBinding2 carDataBinding24 = this.navLogMapBinding;
            carDataBinding24.getClass();
            FrameLayout frameLayout2 = (FrameLayout) carDataBinding24.frameSlot9;
            if (frameLayout2 != null) {
                frameLayout2.setVisibility(8);
            }
            androidx.fragment.app.FragmentActivity l3 = getActivity();
            l3.getClass();
            frameLayoutShowStatusAction = ((MainActivity) l3).setFabOption(com.dradabex.ui.activity.content.OptionType.INFO);
        }
        // May be null, in which case no listener is attached and onDestroyView has nothing to
        // clear.
        this.toggleLayout = frameLayoutShowStatusAction;
        if (frameLayoutShowStatusAction != null) {
            frameLayoutShowStatusAction.setOnClickListener(new LogMapClickListener(this, 0));
        }
        CarDataBinding2 carDataBinding25 = this.navLogMapBinding;
        carDataBinding25.getClass();
        ImageView imageView = (ImageView) carDataBinding25.imageSlot;
        if (imageView != null) {
            AppSettings appSettings2 = this.logMapSettings;
            appSettings2.getClass();
            imageView.setImageResource(appSettings2.isLogLayoutTable() ? R.drawable.ic_fab_list_map : R.drawable.ic_fab_info);
        }
    }

    /**
     * Resizes the two navigation-bar frames only in landscape, with false for frameSlot1 and true
     * for frameSlot6. In portrait nothing is changed, so sizes from an earlier landscape pass
     * remain.
     */
    public final void updateNavigationBars() {
        if (this.isLandscape) {
            androidx.fragment.app.FragmentActivity l2 = getActivity();
            l2.getClass();
            MainActivity mainActivity = (MainActivity) l2;
            CarDataBinding2 carDataBinding2 = this.navLogMapBinding;
            carDataBinding2.getClass();
            LayoutProvider2.applyNavBarSize(mainActivity, carDataBinding2.frameSlot1, false);
            androidx.fragment.app.FragmentActivity l3 = getActivity();
            l3.getClass();
            MainActivity mainActivity2 = (MainActivity) l3;
            CarDataBinding2 carDataBinding22 = this.navLogMapBinding;
            carDataBinding22.getClass();
            LayoutProvider2.applyNavBarSize(mainActivity2, carDataBinding22.frameSlot6, true);
        }
    }

    /**
     * Does nothing until the activity reports its map is ready. When ready, it clears the map,
     * applies the LOG traffic settings, and fits the container and viewport to the current
     * orientation. It then launches a job on the Default dispatcher in scope with the files
     * directory, the stored log file name, the distance-unit flag and three empty lists for the
     * job to fill. The job is cancelled by onDestroyView.
     */
    public final void loadLogRoute() {
        androidx.fragment.app.FragmentActivity l2 = getActivity();
        l2.getClass();
        if (((MainActivity) l2).isMapReady) {
            com.dradabex.service.location.navigation.IMapAdapter mapView = getMapView();
            if (mapView != null) {
                // Clears markers and shapes from any earlier log before the new route is drawn.
                mapView.clear();
            }
            if (mapView != null) {
                androidx.fragment.app.FragmentActivity l3 = getActivity();
                l3.getClass();
                MapHelper.applyTrafficSettings((MainActivity) l3, mapView, Section.LOG);
            }
            MapViewport mapViewport = this.routeOverlay;
            if (mapViewport != null) {
                ViewGroup.LayoutParams layoutParams = this.savedLayoutParams;
                androidx.fragment.app.FragmentActivity l4 = getActivity();
                l4.getClass();
                FrameLayout fragmentContainerView = ((MainActivity) l4).getGetFrameMapContainer();
                fragmentContainerView.getClass();
                mapViewport.applyContainerLayout(layoutParams, fragmentContainerView, this.isLandscape);
            }
            com.dradabex.service.location.navigation.IMapAdapter mapView2 = getMapView();
            if (mapView2 != null) {
                MapViewport mapViewport2 = this.routeOverlay;
                if (mapViewport2 != null) {
                    mapViewport2.applyToMap(mapView2, this.isLandscape);
                }
            }
            // New lists on each call, so results from an earlier load are never mixed in.
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            com.dradabex.extension.preference.ConfigPrefs unitPreferences = this.unitPreferences;
            unitPreferences.getClass();
            boolean zG = unitPreferences.loadConfigDistanceUnit();
            AppSettings appSettings = this.logMapSettings;
            appSettings.getClass();
            Context context = appSettings.context;
            SharedPreferences sharedPreferences = DefaultPreferences.fallback;
            if (context != null) {
                try {
                    SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    preferences.getClass();
                    sharedPreferences = preferences;
                } catch (Exception ignored) {
                }
            }
            String string = sharedPreferences.getString("pref_app_log_show_file", null);
            Context contextN = getContext();
            Context applicationContext;
            // filesDir is null when the fragment has no context, and the file name is null when
            // the preference is missing; both are passed to the job as they are.
            File filesDir = (contextN == null || (applicationContext = contextN.getApplicationContext()) == null) ? null : applicationContext.getFilesDir();
            CoroutineLauncher.createDeferredCoroutineDefaults(this.scope, kotlinx.coroutines.Dispatchers.getDefault(), null, new FileTransferJob(null, this, filesDir, string, arrayList, arrayList2, arrayList3, zG), 2);
        }
    }

    /**
     * Flips the stored table-layout flag and then calls updateToggleState, so the views and the
     * floating action button follow the new value. The null checks before each write matter
     * because logMapSettings is cleared in onDestroyView and onDetach.
     */
    public final void toggleMapMode() {
        AppSettings appSettings = this.logMapSettings;
        appSettings.getClass();
        boolean zIsLogLayoutTable = appSettings.isLogLayoutTable();
        if (zIsLogLayoutTable) {
            AppSettings appSettings2 = this.logMapSettings;
            if (appSettings2 != null) {
                appSettings2.setLogLayoutTable(false);
            }
        } else {
            if (zIsLogLayoutTable) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            AppSettings appSettings3 = this.logMapSettings;
            if (appSettings3 != null) {
                appSettings3.setLogLayoutTable(true);
            }
        }
        updateToggleState();
    }
}

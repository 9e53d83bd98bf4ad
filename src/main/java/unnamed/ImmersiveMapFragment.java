/*
 * Shows a full-screen navigation map inside a fragment. The theme comes from a stored
 * night-channel setting, the layout is bound by id, and a Compose GoogleMap is hosted in its
 * ComposeView. ComposeLayoutNode keeps the location, bearing, speed, current directions and data
 * derived from them in remembered state, and refreshes them from location broadcasts. It also
 * launches effects keyed on the leg, the route, the location and the shared isMapInteracting flag.
 * The map draws the whole route and the part still ahead as two polylines, and a user gesture on
 * it sets isMapInteracting. Fields holding views, bitmaps and route progress are filled while the
 * view exists and cleared in onDestroyView.
 */
package unnamed;

import com.dradabex.ui.page.navigation.NavigationRouteFragment;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotDoubleStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.R;
import com.dradabex.databinding.IncludeMapCenterBinding;
import com.dradabex.extension.preference.ConfigPrefs;
import com.dradabex.service.location.navigation.DirectionEntity;
import com.dradabex.service.location.navigation.RouteEntity;
import com.dradabex.service.location.navigation.RouteLegEntity;
import com.dradabex.service.location.navigation.RouteStepEntity;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.shared.dummy.DummyFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.CameraPositionState;
import com.google.maps.android.compose.GoogleMapKt;
import com.google.maps.android.compose.MapEffectKt;
import com.google.maps.android.compose.MapProperties;
import com.google.maps.android.compose.MapType;
import com.google.maps.android.compose.MapUiSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ImmersiveMapFragment extends androidx.fragment.app.Fragment {

    public LayoutBindings navBinding;
    public IncludeMapCenterBinding centerBinding;
    public ControlPanelBinding mapBinding;
    public NavigationPreferences locationProvider;
    /**
     * Default theme, overwritten in onCreate before onCreateView reads it to wrap the inflater's
     * context.
     */
    public int themeResId = R.style.Dradabex_Dark;

    /**
     * Marker bitmaps built in onViewCreated and dropped again in onDestroyView.
     */
    public Bitmap backBitmap;
    public Bitmap forwardBitmap;
    public Marker navigationController;

    /**
     * Lives on the fragment, not in the composition, so it outlives a single composition. It is
     * set to TRUE by a map gesture, read as the key of the interaction effect, and reset to FALSE
     * in onDestroyView.
     */
    public final MutableState isMapInteracting = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public List<com.dradabex.service.location.navigation.SegmentEntity> routePoints = CollectionsKt.emptyList();

    /**
     * The leg effect sets the step index to 0 and isRouteActive to whether a leg exists;
     * onDestroyView puts all three back to zero or false.
     */
    public int currentStepIndex;
    public boolean isRouteActive;
    public float lastDistance;

    /**
     * Unboxes the stored Boolean; the shown code only ever stores TRUE or FALSE, so the cast never
     * meets null here.
     */
    public static final boolean readState(MutableState state) {
        return (Boolean) state.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the host activity to be a MainActivity; any other host fails this cast.
        MainActivity activity = (MainActivity) getActivity();

        SharedPreferences prefs;
        // If the helper throws or returns null (requireNonNull then throws), the shared fallback
        // preferences are used instead, so the theme lookup below always has preferences to read.
        try {
            prefs = Objects.requireNonNull(com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity));
        } catch (Exception ignored) {
            prefs = DefaultPreferences.fallback;
        }

        // Maps the channel to a theme: 0 gives Dark, 1 gives WarmDark, and any other value, e.g. 2
        // or -1, gives NavyDark.
        int nightChannel = prefs.getInt("pref_user_config_theme_night_channel", 0);
        this.themeResId = nightChannel != 0
                ? (nightChannel != 1 ? R.style.Dradabex_NavyDark : R.style.Dradabex_WarmDark)
                : R.style.Dradabex_Dark;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new NavigationPreferences is built on each view creation; onDestroyView drops it.
        this.locationProvider = new NavigationPreferences((MainActivity) getActivity());
        Context contextW = requireContext();
        MainActivity mainActivity = (MainActivity) getActivity();
        int themeResId = this.themeResId;
        Context contextThemeWrapper = new ContextThemeWrapper(contextW, themeResId);
        // Only views inflated through this cloned inflater get the chosen theme; the activity's
        // own theme is left as it is.
        LayoutInflater inflaterLocal = inflater.cloneInContext(contextThemeWrapper);
        // Not attached to the container here; the fragment manager attaches the returned view
        // itself.
        View view = inflaterLocal.inflate(R.layout.fragment_immersive_map, container, false);
        // i always holds the id of the view being looked up, so if a lookup returns null the
        // exception below can name that exact view.
        int i = R.id.compose_immersive_map;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_immersive_map);
        if (composeView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.frame_immersive_map_back;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_immersive_map_back);
            if (frameLayout != null) {
                i = R.id.frame_immersive_map_forward;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_immersive_map_forward);
                if (frameLayout2 != null) {
                    i = R.id.img_view_immersive_map_back;
                    // These two image views and the layouts checked further down are only required
                    // to exist; no reference to them is kept.
                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.img_view_immersive_map_back)) != null) {
                        i = R.id.img_view_immersive_map_forward;
                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.img_view_immersive_map_forward)) != null) {
                            i = R.id.img_view_immersive_map_maneuver;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_view_immersive_map_maneuver);
                            if (imageView != null) {
                                i = R.id.include_immersive_map_center;
                                View view2 = ViewBindings.findChildViewById(view, R.id.include_immersive_map_center);
                                if (view2 != null) {
                                    // Local bindings for the two includes; the fields of the same
                                    // names are assigned only in onViewCreated.
                                    IncludeMapCenterBinding centerBinding = IncludeMapCenterBinding.bind(view2);
                                    i = R.id.include_immersive_map_nav;
                                    View view3 = ViewBindings.findChildViewById(view, R.id.include_immersive_map_nav);
                                    if (view3 != null) {
                                        LayoutBindings navBinding = LayoutBindings.bindMapMarker(view3);
                                        i = R.id.linear_immersive_map_direction;
                                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_immersive_map_direction)) != null) {
                                            i = R.id.relative_immersive_center;
                                            if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.relative_immersive_center)) != null) {
                                                i = R.id.text_immersive_map_step_counter;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_immersive_map_step_counter);
                                                if (textView != null) {
                                                    i = R.id.text_immersive_map_title;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.text_immersive_map_title);
                                                    if (textView2 != null) {
                                                        i = R.id.view_immersive_map_title_background;
                                                        View view4 = ViewBindings.findChildViewById(view, R.id.view_immersive_map_title_background);
                                                        if (view4 != null) {
                                                            // The root ConstraintLayout is passed twice, as the
                                                            // binding root and as its secondary view, which
                                                            // onViewCreated later uses for the root click
                                                            // listener.
                                                            this.mapBinding = new ControlPanelBinding(constraintLayout, composeView, constraintLayout, frameLayout, frameLayout2, imageView, centerBinding, navBinding, textView, textView2, view4);
                                                            return constraintLayout;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null; for example, a layout without the
        // title text fails with "Missing required view with ID: " followed by that id's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // Everything set while the view existed is reset, so a later view starts with no route
        // progress, no cached bitmaps and the map not marked as touched.
        this.locationProvider = null;
        this.backBitmap = null;
        this.forwardBitmap = null;
        this.navigationController = null;
        // isMapInteracting belongs to the fragment and survives view recreation, so it must be
        // reset explicitly.
        this.isMapInteracting.setValue(Boolean.FALSE);
        this.routePoints = CollectionsKt.emptyList();
        this.currentStepIndex = 0;
        this.isRouteActive = false;
        this.lastDistance = 0.0f;
        this.navBinding = null;
        this.centerBinding = null;
        this.mapBinding = null;
        // The superclass runs last, after all view references are released.
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ControlPanelBinding immersiveMapBinding = this.mapBinding;
        // The nav and center fields are filled here from the includes stored in the binding built
        // by onCreateView; the code below needs them.
        this.navBinding = LayoutBindings.bindMapMarker((FrameLayout) ((LayoutBindings) immersiveMapBinding.fifthView).rootView);
        ControlPanelBinding immersiveMapBinding2 = this.mapBinding;
        // After the center binding, the root's click listener is cleared (passing null still makes
        // a view clickable, so taps on the root stop there). The two arrow frames then get
        // listeners with indices 0 and 1.
        this.centerBinding = IncludeMapCenterBinding.bind((CardView) ((IncludeMapCenterBinding) immersiveMapBinding2.quaternaryView).getRoot());
        ((ConstraintLayout) this.mapBinding.secondaryView).setOnClickListener(null);
        ((FrameLayout) this.mapBinding.footerView).setOnClickListener(new FragmentClickListener(this, 0));
        ((FrameLayout) this.mapBinding.headerView).setOnClickListener(new FragmentClickListener(this, 1));

        // Same preference lookup and fallback as in onCreate, read again here.
        MainActivity activity = (MainActivity) getActivity();
        SharedPreferences prefs;
        try {
            prefs = Objects.requireNonNull(com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity));
        } catch (Exception ignored) {
            prefs = DefaultPreferences.fallback;
        }
        // A stored direction of 0 hides the footer frame, any other value hides the header frame;
        // INVISIBLE keeps the hidden frame's space in the layout.
        if (prefs.getInt("pref_user_config_direction", 0) == 0) {
            ((FrameLayout) this.mapBinding.footerView).setVisibility(View.INVISIBLE);
        } else {
            ((FrameLayout) this.mapBinding.headerView).setVisibility(View.INVISIBLE);
        }

        // Index 2 goes to the center option; the same listener class serves all three clicks.
        this.centerBinding.linearOptionCenter.setOnClickListener(new FragmentClickListener(this, 2));
        ((TextView) this.mapBinding.secondaryLabel).setText(getString(R.string.nav_route_immersive));

        // The maneuver icon starts at the none maneuver before any route data arrives.
        com.dradabex.service.location.navigation.ManeuverType none = com.dradabex.service.location.navigation.ManeuverType.none;
        MapHelper.setManeuverIconDay(none, this.mapBinding.iconView, false, 8);
        MainActivity activity1 = (MainActivity) getActivity();
        // One marker icon is built with false and one with true; they are kept in fields and set
        // on the nav include's second and fourth views.
        this.backBitmap = MapHelper.createNavMarkerIcon(activity1, false);
        MainActivity activity2 = (MainActivity) getActivity();
        this.forwardBitmap = MapHelper.createNavMarkerIcon(activity2, true);

        ((ImageView) this.navBinding.secondView).setImageBitmap(this.backBitmap);
        ((ImageView) this.navBinding.fourthView).setImageBitmap(this.forwardBitmap);

        ((ComposeView) this.mapBinding.tertiaryView).setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        ((ComposeView) this.mapBinding.tertiaryView).setContent((Function2) ComposableLambdaKt.composableLambdaInstance(2083776463, true, (Function2<Composer, Integer, Unit>) (c, f) -> {
            // The ComposeView's composition is disposed when the view tree's lifecycle ends. This
            // block skips when its inputs are unchanged and the composer allows skipping, and
            // otherwise composes the map.
            if ((f & 3) == 2 && c.getSkipping()) {
                c.skipToGroupEnd();
            } else {
                ComposeLayoutNode(c, 0);
            }
            return Unit.INSTANCE;
        }));
    }

    /**
     * Builds the map screen as a restartable composable. Each remembered value is created on first
     * composition and reused afterwards, unless a dependency checked just before it has changed.
     * Location broadcasts write into these states, and effects keyed on them react. The GoogleMap
     * at the end reads the camera state, the route and the trail.
     */
    public final void ComposeLayoutNode(Composer composeNode, int changed) {
        Composer composer = composeNode;
        composer = composer.startRestartGroup(1018806892);
        // The receiver instance is folded into the change bits: 4 if this fragment differs from
        // the last composition, 2 if it is the same; together with the caller's bits this decides
        // whether the body can be skipped.
        int dirty = changed | (composer.changedInstance(this) ? 4 : 2);
        if ((dirty & 3) != 2 || !composer.getSkipping()) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // rememberedValue returns the next slot in call order, so every remember below must
            // run in the same order on every pass; reordering or adding one conditionally would
            // hand a slot's value to the wrong read.
            Object cachedHelper = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Slot pattern used throughout: the sentinel Composer.Empty means nothing is stored yet, so the
            // value is created once and remembered.
            if (cachedHelper == empty) {
                // A composition-owned NavigationPreferences, separate from the locationProvider
                // field; the broadcast callback and the tracking effect read the stored fix
                // through this one.
                cachedHelper = new NavigationPreferences(context);
                composer.updateRememberedValue(cachedHelper);
            }
            NavigationPreferences preferenceHelper = (NavigationPreferences) cachedHelper;
            Object cachedScope = composer.rememberedValue();
            if (cachedScope == empty) {
                // This coroutine scope belongs to the composition and is cancelled when the
                // composition leaves; it is remembered so the same scope is reused on
                // recomposition.
                cachedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(cachedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) cachedScope;
            Object cachedLatitude = composer.rememberedValue();
            if (cachedLatitude == empty) {
                // The coordinate is stored as the raw bits of a double in a long, so
                // longBitsToDouble restores the exact value.
                double latitude = Double.longBitsToDouble(preferenceHelper.getAppLocLatitude());
                MutableDoubleState latitudeHolder = SnapshotDoubleStateKt.mutableDoubleStateOf(latitude);
                composer.updateRememberedValue(latitudeHolder);
                cachedLatitude = latitudeHolder;
            }
            MutableDoubleState doubleStateHolder = (MutableDoubleState) cachedLatitude;
            Object cachedLongitude = composer.rememberedValue();
            if (cachedLongitude == empty) {
                double longitude = Double.longBitsToDouble(preferenceHelper.getAppLocLongitude());
                MutableDoubleState longitudeHolder = SnapshotDoubleStateKt.mutableDoubleStateOf(longitude);
                composer.updateRememberedValue(longitudeHolder);
                cachedLongitude = longitudeHolder;
            }
            MutableDoubleState doubleStateHolder2 = (MutableDoubleState) cachedLongitude;
            Object cachedBearing = composer.rememberedValue();
            if (cachedBearing == empty) {
                float bearing = preferenceHelper.getAppLocCurrentBearing();
                // A negative stored bearing starts the state at 0; the broadcast callback clamps
                // new values the same way.
                float clampedBearing = bearing < 0.0f ? 0.0f : bearing;
                MutableFloatState bearingHolder = PrimitiveSnapshotStateKt.mutableFloatStateOf(clampedBearing);
                composer.updateRememberedValue(bearingHolder);
                cachedBearing = bearingHolder;
            }
            MutableFloatState floatStateHolder = (MutableFloatState) cachedBearing;
            Object cachedSpeed = composer.rememberedValue();
            if (cachedSpeed == empty) {
                // Worked example for the conversion below: a stored 10 m/s becomes 36 km/h (10 ×
                // 18 / 5); a negative speed shows as 0.
                float speed = preferenceHelper.getAppLocCurrentSpeed();
                float clampedSpeed = speed < 0.0f ? 0.0f : speed;
                // m/s to km/h
                MutableFloatState speedHolder = PrimitiveSnapshotStateKt.mutableFloatStateOf(clampedSpeed * 18.0f / 5.0f);
                composer.updateRememberedValue(speedHolder);
                cachedSpeed = speedHolder;
            }
            MutableFloatState floatStateHolder2 = (MutableFloatState) cachedSpeed;
            Object cachedFollowZoom = composer.rememberedValue();
            if (cachedFollowZoom == empty) {
                // The follow-zoom, bearing calculator and heading filter instances are created
                // once and kept for the life of the composition, so any state they hold carries
                // across recompositions.
                cachedFollowZoom = new FollowCameraZoom();
                composer.updateRememberedValue(cachedFollowZoom);
            }
            FollowCameraZoom followZoom = (FollowCameraZoom) cachedFollowZoom;
            Object cachedBearingCalculator = composer.rememberedValue();
            if (cachedBearingCalculator == empty) {
                cachedBearingCalculator = new BearingCalculator();
                composer.updateRememberedValue(cachedBearingCalculator);
            }
            BearingCalculator bearingCalculator2 = (BearingCalculator) cachedBearingCalculator;
            Object cachedHeadingFilter = composer.rememberedValue();
            if (cachedHeadingFilter == empty) {
                cachedHeadingFilter = new HeadingFilter();
                composer.updateRememberedValue(cachedHeadingFilter);
            }
            HeadingFilter headingFilter2 = (HeadingFilter) cachedHeadingFilter;
            Object cachedInitialBearing = composer.rememberedValue();
            if (cachedInitialBearing == empty) {
                float initialBearing = floatStateHolder.getFloatValue();
                // A second bearing state starts equal to the stored bearing but is a distinct
                // state object, so writes to one never change the other.
                MutableFloatState floatStateHolder3 = PrimitiveSnapshotStateKt.mutableFloatStateOf(initialBearing);
                composer.updateRememberedValue(floatStateHolder3);
                cachedInitialBearing = floatStateHolder3;
            }
            MutableFloatState floatStateHolder4 = (MutableFloatState) cachedInitialBearing;
            Object cachedLocation = composer.rememberedValue();
            if (cachedLocation == empty) {
                // Seeded once from the two coordinate states; after that only code holding this
                // state changes it, not the coordinate states themselves.
                cachedLocation = SnapshotStateKt.mutableStateOf(new LatLng(doubleStateHolder.getDoubleValue(), doubleStateHolder2.getDoubleValue()), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedLocation);
            }
            MutableState mapStateFlow = (MutableState) cachedLocation;
            Object cachedFlag = composer.rememberedValue();
            if (cachedFlag == empty) {
                cachedFlag = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedFlag);
            }
            MutableState mapStateFlow2 = (MutableState) cachedFlag;
            Object cachedMaxValue = composer.rememberedValue();
            if (cachedMaxValue == empty) {
                // Starts at the largest float value and is passed to both the tracking and the
                // interaction lambdas.
                cachedMaxValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(Float.MAX_VALUE);
                composer.updateRememberedValue(cachedMaxValue);
            }
            MutableFloatState floatStateHolder6 = (MutableFloatState) cachedMaxValue;
            Object cachedDirection = composer.rememberedValue();
            if (cachedDirection == empty) {
                // Holds the stored directions; the recalculation broadcast replaces its value.
                cachedDirection = SnapshotStateKt.mutableStateOf(preferenceHelper.getDirectionsRoutes(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedDirection);
            }
            MutableState directionState = (MutableState) cachedDirection;
            // changed compares with equals against the last value seen here, so the leg is
            // recomputed only when the directions actually differ.
            boolean directionChanged = composer.changed((DirectionEntity) directionState.getValue());
            Object cachedLeg = composer.rememberedValue();
            if (directionChanged || cachedLeg == empty) {
                DirectionEntity directionEntity = (DirectionEntity) directionState.getValue();
                ArrayList<RouteEntity> listOfRoutes;
                RouteEntity routeEntity;
                ArrayList<RouteLegEntity> listOfLegs;
                // The leg is the first leg of the first route. A null directions value, a null
                // list or an empty list at any level gives null, because getOrNull returns null
                // for a missing index.
                if (directionEntity != null && (listOfRoutes = directionEntity.getListOfRoutes()) != null
                        && (routeEntity = (RouteEntity) CollectionsKt.getOrNull(listOfRoutes, 0)) != null
                        && (listOfLegs = routeEntity.getListOfLegs()) != null) {
                    cachedLeg = (RouteLegEntity) CollectionsKt.getOrNull(listOfLegs, 0);
                } else {
                    cachedLeg = null;
                }
                composer.updateRememberedValue(cachedLeg);
            }
            RouteLegEntity routeLegEntity = (RouteLegEntity) cachedLeg;
            boolean directionChanged2 = composer.changed((DirectionEntity) directionState.getValue());
            Object cachedPoints = composer.rememberedValue();
            // One empty list serves as the fallback for the points, each step's points and the
            // trail's initial value.
            List emptyList = CollectionsKt.emptyList();
            if (directionChanged2 || cachedPoints == empty) {
                DirectionEntity directionEntity2 = (DirectionEntity) directionState.getValue();
                ArrayList<RouteEntity> listOfRoutes2;
                RouteEntity routeEntity2;
                List<LatLng> points;
                // The same chain as for the leg, yielding the first route's points, or the empty
                // list when any link is missing.
                if (directionEntity2 != null && (listOfRoutes2 = directionEntity2.getListOfRoutes()) != null
                        && (routeEntity2 = (RouteEntity) CollectionsKt.getOrNull(listOfRoutes2, 0)) != null
                        && (points = routeEntity2.getPoints()) != null) {
                    cachedPoints = points;
                } else {
                    cachedPoints = emptyList;
                }
                composer.updateRememberedValue(cachedPoints);
            }
            List routePointList = (List) cachedPoints;
            boolean legChanged = composer.changed(routeLegEntity);
            Object cachedStepPoints = composer.rememberedValue();
            if (legChanged || cachedStepPoints == empty) {
                // Concatenates every step's points in step order; a null step or null points add
                // nothing. For example, steps with 3 points, null and 2 points give 5 points, and
                // no leg gives the empty list.
                List<RouteStepEntity> listOfSteps = routeLegEntity != null ? routeLegEntity.getListOfSteps() : null;
                if (listOfSteps != null) {
                    ArrayList arrayList = new ArrayList();
                    Iterator<RouteStepEntity> it = listOfSteps.iterator();
                    while (it.hasNext()) {
                        RouteStepEntity next = it.next();
                        List points2 = next != null ? next.getPoints() : null;
                        if (points2 == null) {
                            points2 = emptyList;
                        }
                        CollectionsKt.addAll(arrayList, points2);
                    }
                    cachedStepPoints = arrayList;
                } else {
                    cachedStepPoints = null;
                }
                if (cachedStepPoints == null) {
                    cachedStepPoints = emptyList;
                }
                composer.updateRememberedValue(cachedStepPoints);
            }
            List stepPointList = (List) cachedStepPoints;
            boolean pointsChanged = composer.changed(routePointList);
            Object cachedEndPoint = composer.rememberedValue();
            if (pointsChanged || cachedEndPoint == empty) {
                // The last route point, used as the destination; null when the route has no
                // points.
                cachedEndPoint = (LatLng) CollectionsKt.lastOrNull(routePointList);
                composer.updateRememberedValue(cachedEndPoint);
            }
            LatLng latLng = (LatLng) cachedEndPoint;
            // changedInstance compares by identity, so this lambda is rebuilt for a new fragment
            // or a new leg object.
            boolean legEffectChanged = composer.changedInstance(this) | composer.changedInstance(routeLegEntity);
            Object cachedLegEffect = composer.rememberedValue();
            if (legEffectChanged || cachedLegEffect == empty) {
                // A new leg starts at its first step; without a leg no route is active.
                cachedLegEffect = (Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object>) (scope, continuation) -> {
                    this.currentStepIndex = 0;
                    this.isRouteActive = routeLegEntity != null;
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(cachedLegEffect);
            }
            // Keyed on the leg, so the effect runs on first composition and again, cancelling the
            // previous run, whenever the leg changes by equals.
            EffectsKt.LaunchedEffect(routeLegEntity, (Function2) cachedLegEffect, composer, 0);
            Object cachedTrail = composer.rememberedValue();
            if (cachedTrail == empty) {
                cachedTrail = SnapshotStateKt.mutableStateOf(emptyList, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedTrail);
            }
            MutableState mapStateFlow3 = (MutableState) cachedTrail;
            Object cachedFilter = composer.rememberedValue();
            if (cachedFilter == empty) {
                // One filter covers both actions. It is created once, so the observer receives the
                // same filter object on every pass.
                IntentFilter intentFilter = new IntentFilter("com.dradabex.location.service.LOC_CHANGE");
                cachedFilter = intentFilter;
                intentFilter.addAction("com.dradabex.location.service.LOC_RECALCULATE_RESULTS");
                composer.updateRememberedValue(cachedFilter);
            }
            IntentFilter intentFilter2 = (IntentFilter) cachedFilter;
            // The callback is rebuilt when the scope, the preferences helper or the fragment
            // instance changes; the states it writes are fixed slots and need no check.
            boolean receiverChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(preferenceHelper) | composer.changedInstance(this);
            Object cachedReceiver = composer.rememberedValue();
            if (receiverChanged || cachedReceiver == empty) {
                // A location update refreshes the position, bearing and speed from the stored fix;
                // recalculation results bring a new direction, whose route replaces the trail.
                cachedReceiver = (Function1<android.content.Intent, Unit>) intent -> {
                    // Any action other than these two is ignored.
                    String action = intent.getAction();
                    if ("com.dradabex.location.service.LOC_CHANGE".equals(action)) {
                        doubleStateHolder.setDoubleValue(Double.longBitsToDouble(preferenceHelper.getAppLocLatitude()));
                        doubleStateHolder2.setDoubleValue(Double.longBitsToDouble(preferenceHelper.getAppLocLongitude()));
                        float newBearing = preferenceHelper.getAppLocCurrentBearing();
                        floatStateHolder.setFloatValue(newBearing < 0.0f ? 0.0f : newBearing);
                        float newSpeed = preferenceHelper.getAppLocCurrentSpeed();
                        floatStateHolder2.setFloatValue((newSpeed < 0.0f ? 0.0f : newSpeed) * 18.0f / 5.0f);
                    } else if ("com.dradabex.location.service.LOC_RECALCULATE_RESULTS".equals(action)) {
                        // The new directions change directionState, which makes the leg, the
                        // points and the steps above be recomputed on the next pass. The trail is
                        // emptied until the route effect, relaunched for the new point list, fills
                        // it again.
                        directionState.setValue(preferenceHelper.getDirectionsRoutes());
                        mapStateFlow3.setValue(CollectionsKt.emptyList());
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(cachedReceiver);
            }
            // Hands the filter and the callback to the observer effect, which runs the callback
            // for received intents.
            BroadcastReceiverEffect.observe(intentFilter2, (Function1) cachedReceiver, composer, 0);
            // Read here so the route effect below is keyed on the current location value.
            LatLng currentLocation = (LatLng) mapStateFlow.getValue();
            boolean routeChanged = composer.changedInstance(routePointList);
            Object cachedRouteEffect = composer.rememberedValue();
            if (routeChanged || cachedRouteEffect == empty) {
                // The trail is the part of the route still ahead: from the route point nearest to
                // the current location to the end.
                cachedRouteEffect = (Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object>) (scope, continuation) -> {
                    LatLng here = (LatLng) mapStateFlow.getValue();
                    // Linear search for the route point nearest to the current position. The
                    // strict comparison keeps the earliest index on ties. For example, with 10
                    // points and the nearest at index 3, the trail holds points 3 to 9, seven in
                    // all.
                    int nearest = 0;
                    float best = Float.MAX_VALUE;
                    float[] result = new float[1];
                    // With no current position the loop does nothing and nearest stays 0, so the
                    // trail becomes the whole route.
                    for (int index = 0; here != null && index < routePointList.size(); index++) {
                        LatLng point = (LatLng) routePointList.get(index);
                        android.location.Location.distanceBetween(here.latitude, here.longitude, point.latitude, point.longitude, result);
                        if (result[0] < best) {
                            best = result[0];
                            nearest = index;
                        }
                    }
                    // The sublist is copied into a new ArrayList, so the trail does not stay a
                    // view backed by the route list.
                    mapStateFlow3.setValue(routePointList.isEmpty() ? CollectionsKt.emptyList() : new ArrayList(routePointList.subList(nearest, routePointList.size())));
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(cachedRouteEffect);
            }
            // Relaunched whenever the location or the route points change. The lambda reads the
            // location state when it runs, so it sees the current value even if it was built
            // earlier.
            EffectsKt.LaunchedEffect(currentLocation, routePointList, (Function2) cachedRouteEffect, composer, 0);
            // The tracking effect below is keyed on both coordinates, so a change in either one
            // relaunches it.
            Double latitudeKey = doubleStateHolder.getDoubleValue();
            Double longitudeKey = doubleStateHolder2.getDoubleValue();
            boolean trackingChanged = composer.changedInstance(headingFilter2) | composer.changedInstance(this) | composer.changedInstance(preferenceHelper)
                    | composer.changedInstance(latLng) | composer.changedInstance(stepPointList) | composer.changedInstance(routeLegEntity);
            Object cachedTracking = composer.rememberedValue();
            if (trackingChanged || cachedTracking == empty) {
                // Gets the destination, the flattened step points, the leg and the position,
                // bearing, speed and flag states; it is rebuilt whenever any of the instances
                // checked above changes.
                cachedTracking = new RouteTrackingLambda(this, latLng, preferenceHelper, stepPointList, routeLegEntity,
                        doubleStateHolder, doubleStateHolder2, mapStateFlow, mapStateFlow2, headingFilter2,
                        floatStateHolder, floatStateHolder2, floatStateHolder4, floatStateHolder6);
                composer.updateRememberedValue(cachedTracking);
            }
            EffectsKt.LaunchedEffect(latitudeKey, longitudeKey, (Function2) cachedTracking, composer, 0);
            Object cachedFirstDimension = composer.rememberedValue();
            if (cachedFirstDimension == empty) {
                // Two double states and a float state, all starting at zero, are shared by the
                // size-change callback and the interaction lambda.
                cachedFirstDimension = SnapshotDoubleStateKt.mutableDoubleStateOf(0.0);
                composer.updateRememberedValue(cachedFirstDimension);
            }
            MutableDoubleState dimensionSource = (MutableDoubleState) cachedFirstDimension;
            Object cachedSecondDimension = composer.rememberedValue();
            if (cachedSecondDimension == empty) {
                cachedSecondDimension = SnapshotDoubleStateKt.mutableDoubleStateOf(0.0);
                composer.updateRememberedValue(cachedSecondDimension);
            }
            MutableDoubleState dimensionSource2 = (MutableDoubleState) cachedSecondDimension;
            Object cachedOffset = composer.rememberedValue();
            if (cachedOffset == empty) {
                cachedOffset = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
                composer.updateRememberedValue(cachedOffset);
            }
            MutableFloatState floatStateHolder10 = (MutableFloatState) cachedOffset;
            Object cachedNullable = composer.rememberedValue();
            if (cachedNullable == empty) {
                // Starts empty and receives the GoogleMap object once the map effect first runs.
                cachedNullable = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedNullable);
            }
            MutableState mapStateFlow6 = (MutableState) cachedNullable;
            // Used only when no saved camera exists; it is given the follow zoom, the bearing
            // calculator, the location and the bearing state.
            DispatchFunction dispatchFunction = new DispatchFunction(followZoom, bearingCalculator2, mapStateFlow, floatStateHolder, 6);
            // rememberSaveable restores the camera through its Saver when saved state exists, and
            // then the factory, and so the initializer above, does not run.
            CameraPositionState cameraPositionState = (CameraPositionState) RememberSaveableKt.rememberSaveable(new Object[0],
                    CameraPositionState.Companion.getSaver(), (String) null, (kotlin.jvm.functions.Function0<CameraPositionState>) () -> { CameraPositionState created = new CameraPositionState(); dispatchFunction.invoke(created); return created; }, composer, 0, 4);
            MutableState mutableState = this.isMapInteracting;
            // The interaction effect is keyed on this value, so each change of the fragment's flag
            // relaunches it.
            Boolean interacting = readState(mutableState);
            boolean interactionChanged = composer.changedInstance(this) | composer.changed(mutableState) | composer.changedInstance(followZoom)
                    | composer.changedInstance(bearingCalculator2) | composer.changedInstance(cameraPositionState);
            Object cachedInteraction = composer.rememberedValue();
            if (interactionChanged || cachedInteraction == empty) {
                // The same lambda class as the tracking effect, built here with the interaction
                // inputs: the flag, the camera state, the map holder and the size and offset
                // states.
                cachedInteraction = new RouteTrackingLambda(this, mutableState, mapStateFlow, floatStateHolder4,
                        floatStateHolder2, mapStateFlow2, floatStateHolder6, followZoom, bearingCalculator2,
                        cameraPositionState, mapStateFlow6, floatStateHolder10, dimensionSource, dimensionSource2);
                composer.updateRememberedValue(cachedInteraction);
            }
            EffectsKt.LaunchedEffect(interacting, (Function2) cachedInteraction, composer, 0);
            Object cachedUiSettings = composer.rememberedValue();
            if (cachedUiSettings == empty) {
                // The map's built-in UI controls are switched off; the indoor level picker and the
                // scroll, tilt and zoom gestures keep their defaults (on).
                cachedUiSettings = new MapUiSettings(false, true, false, false, false, true, true, true, false, true);
                composer.updateRememberedValue(cachedUiSettings);
            }
            MapUiSettings mapUiSettings = (MapUiSettings) cachedUiSettings;
            Object cachedProperties = composer.rememberedValue();
            if (cachedProperties == empty) {
                // Building, indoor, my-location and traffic layers are off and no camera bounds
                // are set; the raw style is loaded once, with the normal map type and zoom
                // preferences of 21 (max) and 3 (min).
                cachedProperties = new MapProperties(false, false, false, false, null,
                        MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style_immersive), MapType.NORMAL, 21.0f, 3.0f);
                composer.updateRememberedValue(cachedProperties);
            }
            MapProperties mapProperties = (MapProperties) cachedProperties;
            // A fraction of 1.0 makes the map fill all available width and height.
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            boolean drawChanged = composer.changedInstance(this);
            Object cachedDraw = composer.rememberedValue();
            if (drawChanged || cachedDraw == empty) {
                // Rebuilt only for a new fragment instance; it receives the map's new size
                // whenever the layout size changes, together with the two dimension states and the
                // offset state.
                DispatchFunction drawFunction = new DispatchFunction(this, dimensionSource, dimensionSource2, floatStateHolder10, 7);
                composer.updateRememberedValue(drawFunction);
                cachedDraw = drawFunction;
            }
            // Hosts the map with the size callback, the saved camera state, the properties and the
            // settings; the content block below runs inside the map's composition.
            GoogleMapKt.GoogleMap(OnRemeasuredModifierKt.onSizeChanged(fillMaxSize, (Function1) cachedDraw), false, cameraPositionState, null,
                    mapProperties, mapUiSettings, null, null, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-947892668, true, (Function2<Composer, Integer, Unit>) (c, f) -> {
                        if ((f & 3) == 2 && c.getSkipping()) {
                            c.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                        // The map goes to the nullable state (the camera follow reads its projection);
                        // a gesture on it marks the map as touched, which stops the camera follow. The
                        // route is drawn in its border colour and the part still ahead on top of it.
                        List trail = (List) mapStateFlow3.getValue();
                        // Keyed on the route and the trail together, so the map is redrawn
                        // whenever either list changes.
                        MapEffectKt.MapEffect(CollectionsKt.listOf(routePointList, trail),
                                (kotlin.jvm.functions.Function3<CoroutineScope, GoogleMap, kotlin.coroutines.Continuation<? super Unit>, Object>) (scope, map, continuation) -> {
                                    mapStateFlow6.setValue(map);
                                    // Set again on each run, replacing the previous listener. Only
                                    // gesture-started moves mark the map as touched; camera moves
                                    // started by code leave the flag unchanged.
                                    map.setOnCameraMoveStartedListener(reason -> {
                                        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                                            mutableState.setValue(Boolean.TRUE);
                                        }
                                    });
                                    // Clears every shape on the map before redrawing, so repeated
                                    // runs never leave duplicate polylines.
                                    map.clear();
                                    // Both polylines use this width and differ only in colour; an
                                    // empty list draws no line.
                                    float width = context.getResources().getDimension(R.dimen.map_polyline_default_in);
                                    if (!routePointList.isEmpty()) {
                                        map.addPolyline(new PolylineOptions().addAll(routePointList).width(width)
                                                .color(context.getColor(R.color.map_polyline_default_border)));
                                    }
                                    if (!trail.isEmpty()) {
                                        map.addPolyline(new PolylineOptions().addAll(trail).width(width)
                                                .color(context.getColor(R.color.map_polyline_default)));
                                    }
                                    return Unit.INSTANCE;
                                }, c, 0);
                        return Unit.INSTANCE;
                    }, composer, 54),
                    composer,
                    CameraPositionState.$stable << 9 | MapProperties.$stable << 18 | MapUiSettings.$stable << 24);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only if this pass read state; the scope re-runs this
        // method when that state changes, with the low change bit set to force the re-run.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                ComposeLayoutNode(c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public final void showOverlays() {
        FragmentActivity currentActivity = getActivity();
        // Does nothing unless the host is a MainActivity.
        MainActivity mainActivity2 = currentActivity instanceof MainActivity ? (MainActivity) currentActivity : null;
        if (mainActivity2 != null) {
            androidx.fragment.app.FragmentManager fragmentManager = mainActivity2.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction2 = fragmentManager.beginTransaction();
            ConfigPrefs appSettings = new ConfigPrefs(mainActivity2);

            // The fade animations apply only when the stored config enables them; the pop
            // animations are 0, so nothing is animated on back.
            if (appSettings.loadConfigUseAnimation()) {
                fragmentTransaction2.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
            }
            // Replaces both the screen frame (with an empty page, which closes this one) and the
            // overlap frame in one transaction, committed allowing state loss.
            fragmentTransaction2.replace(R.id.frame_screen, new DummyFragment(), null);
            fragmentTransaction2.replace(R.id.frame_overlap, new NavigationRouteFragment(), null);
            // Allowing state loss lets the commit run even after the activity has saved its state,
            // at the cost that this change can be lost if that state is later restored.
            fragmentTransaction2.commitAllowingStateLoss();
        }
    }
}

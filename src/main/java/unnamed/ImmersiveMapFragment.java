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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.R;
import com.dradabex.service.location.navigation.DirectionEntity;
import com.dradabex.service.location.navigation.RouteEntity;
import com.dradabex.service.location.navigation.RouteLegEntity;
import com.dradabex.service.location.navigation.RouteStepEntity;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.CameraPositionState;
import com.google.maps.android.compose.GoogleMapKt;
import com.google.maps.android.compose.MapProperties;
import com.google.maps.android.compose.MapUiSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Full-screen map fragment that follows the device along the current route and draws a
 * step-by-step maneuver overlay.
 */
public final class ImmersiveMapFragment extends androidx.fragment.app.Fragment {

    public LayoutBindings navBinding;
    public IncludeCenterBinding centerBinding;
    public ControlPanelBinding mapBinding;
    public PreferenceHelper3 locationProvider;
    public int themeResId = R.style.Dradabex_Dark;

    public Bitmap backBitmap;
    public Bitmap forwardBitmap;
    public MapMarker navigationController;

    public final bi5 isMapInteracting = cra.j(Boolean.FALSE);

    public List routePoints = t02.a;

    public int currentStepIndex;
    public boolean isRouteActive;
    public float lastDistance;

    /**
     * Unboxes the state's value, so a null value throws a NullPointerException here.
     */
    public static final boolean readState(uu4 state) {
        return (Boolean) state.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity activity = (MainActivity) l();

        SharedPreferences prefs;
        try {
            // Any failure getting the preferences, including a null result, falls back to
            // MockPrefs so the theme choice always has a source.
            prefs = Objects.requireNonNull(pu2.e(activity));
        } catch (Exception ignored) {
            prefs = MockPrefs.prefs;
        }

        // Night channel 0 or missing gives Dark, 1 gives WarmDark, and any other value gives
        // NavyDark.
        int nightChannel = prefs.getInt("pref_user_config_theme_night_channel", 0);
        this.themeResId = nightChannel != 0
                ? (nightChannel != 1 ? R.style.Dradabex_NavyDark : R.style.Dradabex_WarmDark)
                : R.style.Dradabex_Dark;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.locationProvider = new PreferenceHelper3((MainActivity) l());
        Context contextW = W();
        MainActivity mainActivity = (MainActivity) l();
        int themeResId = this.themeResId;
        Context contextThemeWrapper = new ContextThemeWrapper(contextW, themeResId);
        LayoutInflater inflaterLocal = inflater.cloneInContext(contextThemeWrapper);
        View view = inflaterLocal.inflate(R.layout.fragment_immersive_map, container, false);
        // i always holds the id being looked up, so the error below names the first view that was
        // missing.
        int i = R.id.compose_immersive_map;
        ComposeView composeView = (ComposeView) rkd.b(view, R.id.compose_immersive_map);
        if (composeView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.frame_immersive_map_back;
            FrameLayout frameLayout = (FrameLayout) rkd.b(view, R.id.frame_immersive_map_back);
            if (frameLayout != null) {
                i = R.id.frame_immersive_map_forward;
                FrameLayout frameLayout2 = (FrameLayout) rkd.b(view, R.id.frame_immersive_map_forward);
                if (frameLayout2 != null) {
                    i = R.id.img_view_immersive_map_back;
                    // These views are only checked for presence, and ControlPanelBinding never
                    // receives them.
                    if (((ImageView) rkd.b(view, R.id.img_view_immersive_map_back)) != null) {
                        i = R.id.img_view_immersive_map_forward;
                        if (((ImageView) rkd.b(view, R.id.img_view_immersive_map_forward)) != null) {
                            i = R.id.img_view_immersive_map_maneuver;
                            ImageView imageView = (ImageView) rkd.b(view, R.id.img_view_immersive_map_maneuver);
                            if (imageView != null) {
                                i = R.id.include_immersive_map_center;
                                View view2 = rkd.b(view, R.id.include_immersive_map_center);
                                if (view2 != null) {
                                    IncludeCenterBinding centerBinding = IncludeCenterBinding.bind(view2);
                                    i = R.id.include_immersive_map_nav;
                                    View view3 = rkd.b(view, R.id.include_immersive_map_nav);
                                    if (view3 != null) {
                                        LayoutBindings navBinding = LayoutBindings.bind(view3);
                                        i = R.id.linear_immersive_map_direction;
                                        if (((LinearLayout) rkd.b(view, R.id.linear_immersive_map_direction)) != null) {
                                            i = R.id.relative_immersive_center;
                                            if (((RelativeLayout) rkd.b(view, R.id.relative_immersive_center)) != null) {
                                                i = R.id.text_immersive_map_step_counter;
                                                TextView textView = (TextView) rkd.b(view, R.id.text_immersive_map_step_counter);
                                                if (textView != null) {
                                                    i = R.id.text_immersive_map_title;
                                                    TextView textView2 = (TextView) rkd.b(view, R.id.text_immersive_map_title);
                                                    if (textView2 != null) {
                                                        i = R.id.view_immersive_map_title_background;
                                                        View view4 = rkd.b(view, R.id.view_immersive_map_title_background);
                                                        if (view4 != null) {
                                                            // constraintLayout is passed twice, once as the root
                                                            // and once as the constraintLayout field.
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
        // Reached only when some required view is absent; the caller then gets null and no binding
        // is stored.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        this.locationProvider = null;
        this.backBitmap = null;
        this.forwardBitmap = null;
        this.navigationController = null;
        // Resetting this shared state also resets anything that was composed from it.
        this.isMapInteracting.setValue(Boolean.FALSE);
        this.routePoints = t02.a;
        this.currentStepIndex = 0;
        this.isRouteActive = false;
        this.lastDistance = 0.0f;
        this.navBinding = null;
        this.centerBinding = null;
        this.mapBinding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ControlPanelBinding immersiveMapBinding = this.mapBinding;
        // Rebinds the included layouts from mapBinding's roots, replacing any earlier bindings.
        this.navBinding = LayoutBindings.bind((FrameLayout) ((LayoutBindings) immersiveMapBinding.includeNav).rootFrame);
        ControlPanelBinding immersiveMapBinding2 = this.mapBinding;
        this.centerBinding = IncludeCenterBinding.bind((CardView) ((IncludeCenterBinding) immersiveMapBinding2.includeCenter).rootCard);
        ((ConstraintLayout) this.mapBinding.constraintLayout).setOnClickListener(null);
        ((FrameLayout) this.mapBinding.frameForward).setOnClickListener(new FragmentClickListener(this, 0));
        ((FrameLayout) this.mapBinding.frameBack).setOnClickListener(new FragmentClickListener(this, 1));

        MainActivity activity = (MainActivity) l();
        SharedPreferences prefs;
        try {
            prefs = Objects.requireNonNull(pu2.e(activity));
        } catch (Exception ignored) {
            prefs = MockPrefs.prefs;
        }
        // Direction preference 0 shows only the back control, and any other value shows only the
        // forward control.
        if (prefs.getInt("pref_user_config_direction", 0) == 0) {
            ((FrameLayout) this.mapBinding.frameForward).setVisibility(View.INVISIBLE);
        } else {
            ((FrameLayout) this.mapBinding.frameBack).setVisibility(View.INVISIBLE);
        }

        ((LinearLayout) this.centerBinding.linearCenter).setOnClickListener(new FragmentClickListener(this, 2));
        ((TextView) this.mapBinding.textTitle).setText(r(R.string.nav_route_immersive));

        com.dradabex.service.location.navigation.ManeuverType none = com.dradabex.service.location.navigation.ManeuverType.none;
        // Starts with the "none" maneuver icon until step data arrives.
        MapHelper.setManeuverIconDay(none, this.mapBinding.imgManeuver, false, 8);
        MainActivity activity1 = (MainActivity) l();
        // The back and forward marker icons are built once per view and released in H().
        this.backBitmap = MapHelper.createNavMarkerIcon(activity1, false);
        MainActivity activity2 = (MainActivity) l();
        this.forwardBitmap = MapHelper.createNavMarkerIcon(activity2, true);

        ((ImageView) this.navBinding.imageBack).setImageBitmap(this.backBitmap);
        ((ImageView) this.navBinding.imageForward).setImageBitmap(this.forwardBitmap);

        ((ComposeView) this.mapBinding.composeMap).setViewCompositionStrategy(l03.V);
        ((ComposeView) this.mapBinding.composeMap).setContent(new az0(2083776463, true, new ContentLambda(this, 0, (byte) 0)));
    }

    /**
     * Composable body for the map. Every remembered value is stored in the composer's slot table,
     * in a fixed order, so this call order must stay the same on every recomposition.
     */
    public final void ComposeLayoutNode(b01 composeNode, int changed) {
        sr2 composer = (sr2) composeNode;
        composer.Z(1018806892);
        // Marks whether this fragment instance changed since the last composition (4 means
        // changed, 2 means same), which decides whether the body can be skipped.
        int dirty = changed | (composer.h(this) ? 4 : 2);
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            Context context = (Context) composer.j(lf.b);
            Object cachedHelper = composer.K();
            iz1 empty = a01.a;
            // Slot pattern used throughout: the sentinel a01.a means nothing is stored yet, so the
            // value is created once and remembered.
            if (cachedHelper == empty) {
                cachedHelper = new PreferenceHelper3(context);
                composer.i0(cachedHelper);
            }
            PreferenceHelper3 preferenceHelper = (PreferenceHelper3) cachedHelper;
            Object cachedScope = composer.K();
            if (cachedScope == empty) {
                cachedScope = r9a.j(composer);
                composer.i0(cachedScope);
            }
            h81 coroutineScope = (h81) cachedScope;
            Object cachedLatitude = composer.K();
            if (cachedLatitude == empty) {
                // The last known latitude and longitude are stored as raw long bits and turned
                // back into doubles.
                double latitude = Double.longBitsToDouble(preferenceHelper.getLastLatitudeBits());
                wh5 latitudeHolder = new wh5(latitude);
                composer.i0(latitudeHolder);
                cachedLatitude = latitudeHolder;
            }
            wh5 doubleStateHolder = (wh5) cachedLatitude;
            Object cachedLongitude = composer.K();
            if (cachedLongitude == empty) {
                double longitude = Double.longBitsToDouble(preferenceHelper.getLastLongitudeBits());
                wh5 longitudeHolder = new wh5(longitude);
                composer.i0(longitudeHolder);
                cachedLongitude = longitudeHolder;
            }
            wh5 doubleStateHolder2 = (wh5) cachedLongitude;
            Object cachedBearing = composer.K();
            if (cachedBearing == empty) {
                float bearing = preferenceHelper.getLastBearing();
                // A negative stored bearing or speed is treated as 0.
                float clampedBearing = bearing < 0.0f ? 0.0f : bearing;
                xh5 bearingHolder = new xh5(clampedBearing);
                composer.i0(bearingHolder);
                cachedBearing = bearingHolder;
            }
            xh5 floatStateHolder = (xh5) cachedBearing;
            Object cachedSpeed = composer.K();
            if (cachedSpeed == empty) {
                float speed = preferenceHelper.getLastSpeed();
                float clampedSpeed = speed < 0.0f ? 0.0f : speed;
                // m/s to km/h
                xh5 speedHolder = new xh5(clampedSpeed * 18.0f / 5.0f);
                composer.i0(speedHolder);
                cachedSpeed = speedHolder;
            }
            xh5 floatStateHolder2 = (xh5) cachedSpeed;
            Object cachedLocationSource = composer.K();
            if (cachedLocationSource == empty) {
                cachedLocationSource = new LocationSourceBase();
                composer.i0(cachedLocationSource);
            }
            LocationSourceBase locationSourceBase2 = (LocationSourceBase) cachedLocationSource;
            Object cachedBearingCalculator = composer.K();
            if (cachedBearingCalculator == empty) {
                cachedBearingCalculator = new BearingCalculator();
                composer.i0(cachedBearingCalculator);
            }
            BearingCalculator bearingCalculator2 = (BearingCalculator) cachedBearingCalculator;
            Object cachedHeadingFilter = composer.K();
            if (cachedHeadingFilter == empty) {
                cachedHeadingFilter = new HeadingFilter();
                composer.i0(cachedHeadingFilter);
            }
            HeadingFilter headingFilter2 = (HeadingFilter) cachedHeadingFilter;
            Object cachedInitialBearing = composer.K();
            if (cachedInitialBearing == empty) {
                // Seeded from the bearing when first composed and not linked to it afterwards.
                float initialBearing = floatStateHolder.h();
                xh5 floatStateHolder3 = new xh5(initialBearing);
                composer.i0(floatStateHolder3);
                cachedInitialBearing = floatStateHolder3;
            }
            xh5 floatStateHolder4 = (xh5) cachedInitialBearing;
            Object cachedLocation = composer.K();
            if (cachedLocation == empty) {
                cachedLocation = cra.j(new LatLng(doubleStateHolder.h(), doubleStateHolder2.h()));
                composer.i0(cachedLocation);
            }
            uu4 mapStateFlow = (uu4) cachedLocation;
            Object cachedFlag = composer.K();
            if (cachedFlag == empty) {
                cachedFlag = cra.j(Boolean.FALSE);
                composer.i0(cachedFlag);
            }
            uu4 mapStateFlow2 = (uu4) cachedFlag;
            Object cachedMaxValue = composer.K();
            if (cachedMaxValue == empty) {
                // Float.MAX_VALUE works as an "unset" starting value for a tracked distance or
                // threshold.
                cachedMaxValue = new xh5(Float.MAX_VALUE);
                composer.i0(cachedMaxValue);
            }
            xh5 floatStateHolder6 = (xh5) cachedMaxValue;
            Object cachedDirection = composer.K();
            if (cachedDirection == empty) {
                cachedDirection = cra.j(preferenceHelper.getCurrentDirection());
                composer.i0(cachedDirection);
            }
            uu4 directionState = (uu4) cachedDirection;
            // Recomputes the leg whenever the direction changes by equality, or when nothing is
            // stored yet.
            boolean directionChanged = composer.f((DirectionEntity) directionState.getValue());
            Object cachedLeg = composer.K();
            if (directionChanged || cachedLeg == empty) {
                DirectionEntity directionEntity = (DirectionEntity) directionState.getValue();
                ArrayList<RouteEntity> listOfRoutes;
                RouteEntity routeEntity;
                ArrayList<RouteLegEntity> listOfLegs;
                // Uses only the first route and its first leg; any null along the way gives a null
                // leg.
                if (directionEntity != null && (listOfRoutes = directionEntity.getListOfRoutes()) != null
                        && (routeEntity = (RouteEntity) cu0.V(0, listOfRoutes)) != null
                        && (listOfLegs = routeEntity.getListOfLegs()) != null) {
                    cachedLeg = (RouteLegEntity) cu0.V(0, listOfLegs);
                } else {
                    cachedLeg = null;
                }
                composer.i0(cachedLeg);
            }
            RouteLegEntity routeLegEntity = (RouteLegEntity) cachedLeg;
            boolean directionChanged2 = composer.f((DirectionEntity) directionState.getValue());
            Object cachedPoints = composer.K();
            t02 emptyList = t02.a;
            if (directionChanged2 || cachedPoints == empty) {
                DirectionEntity directionEntity2 = (DirectionEntity) directionState.getValue();
                ArrayList<RouteEntity> listOfRoutes2;
                RouteEntity routeEntity2;
                List<LatLng> points;
                // Any null along the chain gives the empty list rather than null, so later list
                // calls are safe.
                if (directionEntity2 != null && (listOfRoutes2 = directionEntity2.getListOfRoutes()) != null
                        && (routeEntity2 = (RouteEntity) cu0.V(0, listOfRoutes2)) != null
                        && (points = routeEntity2.getPoints()) != null) {
                    cachedPoints = points;
                } else {
                    cachedPoints = emptyList;
                }
                composer.i0(cachedPoints);
            }
            List routePointList = (List) cachedPoints;
            boolean legChanged = composer.f(routeLegEntity);
            Object cachedStepPoints = composer.K();
            if (legChanged || cachedStepPoints == empty) {
                // Joins the points of all steps in order; a null step or a step with null points
                // adds nothing.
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
                        hu0.H(arrayList, points2);
                    }
                    cachedStepPoints = arrayList;
                } else {
                    cachedStepPoints = null;
                }
                // A leg without steps gives the empty list instead of null.
                if (cachedStepPoints == null) {
                    cachedStepPoints = emptyList;
                }
                composer.i0(cachedStepPoints);
            }
            List stepPointList = (List) cachedStepPoints;
            boolean pointsChanged = composer.f(routePointList);
            Object cachedEndPoint = composer.K();
            if (pointsChanged || cachedEndPoint == empty) {
                // The end point is the last route point, or null when the route is empty.
                cachedEndPoint = (LatLng) cu0.c0(routePointList);
                composer.i0(cachedEndPoint);
            }
            LatLng latLng = (LatLng) cachedEndPoint;
            boolean legEffectChanged = composer.h(this) | composer.h(routeLegEntity);
            Object cachedLegEffect = composer.K();
            if (legEffectChanged || cachedLegEffect == empty) {
                cachedLegEffect = new SuspendEffect(this, routeLegEntity, null, 6);
                composer.i0(cachedLegEffect);
            }
            // Restarts the leg effect each time the leg changes.
            r9a.c(composer, (mn2) cachedLegEffect, routeLegEntity);
            Object cachedTrail = composer.K();
            if (cachedTrail == empty) {
                cachedTrail = cra.j(emptyList);
                composer.i0(cachedTrail);
            }
            uu4 mapStateFlow3 = (uu4) cachedTrail;
            Object cachedFilter = composer.K();
            if (cachedFilter == empty) {
                // Listens both for location updates and for route recalculation results.
                IntentFilter intentFilter = new IntentFilter("com.dradabex.location.service.LOC_CHANGE");
                cachedFilter = intentFilter;
                intentFilter.addAction("com.dradabex.location.service.LOC_RECALCULATE_RESULTS");
                composer.i0(cachedFilter);
            }
            IntentFilter intentFilter2 = (IntentFilter) cachedFilter;
            // The receiver is rebuilt when the scope, the helper or the fragment changes;
            // observeBroadcasts is keyed on it.
            boolean receiverChanged = composer.h(coroutineScope) | composer.h(preferenceHelper) | composer.h(this);
            Object cachedReceiver = composer.K();
            if (receiverChanged || cachedReceiver == empty) {
                cachedReceiver = new PermissionState(coroutineScope, preferenceHelper, this, mapStateFlow3, directionState,
                        doubleStateHolder, doubleStateHolder2, floatStateHolder, floatStateHolder2, 0);
                composer.i0(cachedReceiver);
            }
            ComposableLambdaCreator.observeBroadcasts(intentFilter2, (ym2) cachedReceiver, composer, 0);
            LatLng currentLocation = (LatLng) mapStateFlow.getValue();
            boolean routeChanged = composer.h(routePointList);
            Object cachedRouteEffect = composer.K();
            if (routeChanged || cachedRouteEffect == empty) {
                cachedRouteEffect = new StateEffect(routePointList, mapStateFlow, mapStateFlow3, null, 11);
                composer.i0(cachedRouteEffect);
            }
            // Keyed on the current location and the route, so the trail effect restarts when
            // either changes.
            r9a.d(currentLocation, routePointList, (mn2) cachedRouteEffect, composer);
            Double latitudeKey = doubleStateHolder.h();
            Double longitudeKey = doubleStateHolder2.h();
            boolean trackingChanged = composer.h(headingFilter2) | composer.h(this) | composer.h(preferenceHelper)
                    | composer.h(latLng) | composer.h(stepPointList) | composer.h(routeLegEntity);
            Object cachedTracking = composer.K();
            if (trackingChanged || cachedTracking == empty) {
                cachedTracking = new RouteTrackingLambda(this, latLng, preferenceHelper, stepPointList, routeLegEntity,
                        doubleStateHolder, doubleStateHolder2, mapStateFlow, mapStateFlow2, headingFilter2,
                        floatStateHolder, floatStateHolder2, floatStateHolder4, floatStateHolder6, null);
                composer.i0(cachedTracking);
            }
            // Tracking restarts whenever the stored latitude or longitude changes.
            r9a.d(latitudeKey, longitudeKey, (mn2) cachedTracking, composer);
            Object cachedFirstDimension = composer.K();
            if (cachedFirstDimension == empty) {
                cachedFirstDimension = new yh5(0);
                composer.i0(cachedFirstDimension);
            }
            yh5 dimensionSource = (yh5) cachedFirstDimension;
            Object cachedSecondDimension = composer.K();
            if (cachedSecondDimension == empty) {
                cachedSecondDimension = new yh5(0);
                composer.i0(cachedSecondDimension);
            }
            yh5 dimensionSource2 = (yh5) cachedSecondDimension;
            Object cachedOffset = composer.K();
            if (cachedOffset == empty) {
                cachedOffset = new xh5(0.0f);
                composer.i0(cachedOffset);
            }
            xh5 floatStateHolder10 = (xh5) cachedOffset;
            Object cachedNullable = composer.K();
            if (cachedNullable == empty) {
                cachedNullable = cra.j(null);
                composer.i0(cachedNullable);
            }
            uu4 mapStateFlow6 = (uu4) cachedNullable;
            DispatchFunction dispatchFunction = new DispatchFunction(locationSourceBase2, bearingCalculator2, mapStateFlow, floatStateHolder, 6);
            // The camera position is saved across configuration changes and starts from
            // dispatchFunction's initial position.
            CameraPositionState cameraPositionState = (CameraPositionState) k39.d(new Object[0],
                    CameraPositionState.Companion.getSaver(), new CameraSaverLambda(dispatchFunction), composer, 0);
            bi5 mutableState = this.isMapInteracting;
            Boolean interacting = readState(mutableState);
            boolean interactionChanged = composer.h(this) | composer.f(mutableState) | composer.h(locationSourceBase2)
                    | composer.h(bearingCalculator2) | composer.h(cameraPositionState);
            Object cachedInteraction = composer.K();
            if (interactionChanged || cachedInteraction == empty) {
                cachedInteraction = new RouteTrackingLambda(this, mutableState, mapStateFlow, floatStateHolder4,
                        floatStateHolder2, mapStateFlow2, floatStateHolder6, locationSourceBase2, bearingCalculator2,
                        cameraPositionState, mapStateFlow6, floatStateHolder10, dimensionSource, dimensionSource2, null);
                composer.i0(cachedInteraction);
            }
            // Keyed on the interaction flag, so the camera-follow effect restarts when the user
            // starts or stops touching the map.
            r9a.c(composer, (mn2) cachedInteraction, interacting);
            Object cachedUiSettings = composer.K();
            if (cachedUiSettings == empty) {
                // The map's built-in UI controls are switched off; 738 is the mask of which
                // arguments take their defaults.
                cachedUiSettings = new MapUiSettings(false, false, false, false, false, false, false, false, false, false, 738, null);
                composer.i0(cachedUiSettings);
            }
            MapUiSettings mapUiSettings = (MapUiSettings) cachedUiSettings;
            Object cachedProperties = composer.K();
            if (cachedProperties == empty) {
                cachedProperties = new MapProperties(false, false, false, false, null,
                        RawResourceReader.readStyle(context, R.raw.map_style_immersive), null, 0.0f, 0.0f, 479, null);
                composer.i0(cachedProperties);
            }
            MapProperties mapProperties = (MapProperties) cachedProperties;
            ca2 fillMaxSize = ww6.c;
            boolean drawChanged = composer.h(this);
            Object cachedDraw = composer.K();
            if (drawChanged || cachedDraw == empty) {
                DispatchFunction drawFunction = new DispatchFunction(this, dimensionSource, dimensionSource2, floatStateHolder10, 7);
                composer.i0(drawFunction);
                cachedDraw = drawFunction;
            }
            GoogleMapKt.GoogleMap(r9d.b(fillMaxSize, (ym2) cachedDraw), false, false, cameraPositionState, null, null,
                    mapProperties, null, mapUiSettings, null, null, null, null, null, null, null, null, null, null,
                    hjd.g(-947892668, new MapContentLambda(this, mutableState, routePointList, context, mapStateFlow6,
                            mapStateFlow, floatStateHolder4, floatStateHolder2, mapStateFlow3), composer),
                    composer,
                    CameraPositionState.$stable << 9 | MapProperties.$stable << 18 | MapUiSettings.$stable << 24,
                    805306368, 523958);
        } else {
            // Skipped composition: nothing changes and the stored slots are reused.
            composer.Q();
        }
        m46 scope = composer.r();
        if (scope != null) {
            // Registers the same content to run again when the scope recomposes, with the original
            // changed flags.
            scope.d = new ContentLambda(this, changed);
        }
    }

    /**
     * Does nothing unless the fragment is attached to a MainActivity.
     */
    public final void showOverlays() {
        jj2 currentActivity = l();
        MainActivity mainActivity2 = currentActivity instanceof MainActivity ? (MainActivity) currentActivity : null;
        if (mainActivity2 != null) {
            ik2 fragmentManager = mainActivity2.fragmentManager;
            k30 fragmentTransaction2 = new k30(fragmentManager);
            AlarmScheduler appSettings = mainActivity2.appSettings;

            // Fade animations are applied only when the app setting enables animations.
            if (appSettings.isAnimationEnabled()) {
                fragmentTransaction2.l(R.anim.fade_in, R.anim.fade_out, 0, 0);
            }
            // Replaces both the screen frame and the overlap frame in one transaction; the true
            // argument is passed straight to commit.
            fragmentTransaction2.k(R.id.frame_screen, new ScreenFragment(), null);
            fragmentTransaction2.k(R.id.frame_overlap, new NavigationRouteFragment(), null);
            fragmentTransaction2.e(true);
        }
    }
}

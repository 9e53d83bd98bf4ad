/*
 * Runs an Android bound service that turns location updates into trip statistics, navigation state
 * and side effects. An update reaching onLocationChanged is used as is or, while navigation
 * simulation is on and started, replaced by the next point of the stored route; unless the screen
 * is off or a route change stops it early, the result updates the in-memory totals, statsStore,
 * the user log, the current-location preferences, the speed alert and the media volume, and ends
 * with a LOC_CHANGE broadcast. Broadcast commands registered in onCreate reset totals, start place
 * and directions lookups, or pause update handling. onCreate must run before onBind, which builds
 * the location request, moves the previous session's statistics into their "last" values, starts
 * updates and posts the timer; onUnbind and onDestroy undo these steps.
 */
package com.dradabex.service.location;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.dradabex.provider.LocationProvider;
import com.dradabex.service.location.log.LocationEntity;
import com.dradabex.service.location.navigation.DirectionEntity;
import com.dradabex.service.location.navigation.RouteEntity;
import com.dradabex.service.location.navigation.RouteLegEntity;
import com.dradabex.service.location.navigation.RouteStepEntity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import unnamed.RoadSnapshot;
import unnamed.ConnectionStates;
import unnamed.PreferenceHelper;
import unnamed.BackgroundTaskLambda;
import com.dradabex.extension.preference.ConfigPrefs;
import com.dradabex.extension.preference.NotifyPrefs;
import unnamed.NavigationPreferences;
import unnamed.UpdateTask;
import unnamed.AppSettings;
import unnamed.LocationUtils;
import unnamed.LocationServiceLambda;
import unnamed.MediaPreferences;
import unnamed.TripTracker;
import unnamed.LocalBinder;
import unnamed.ConnectionStatus;
import unnamed.DirectionsSearchTask;
import unnamed.MapHelper;
import unnamed.LocationResultListener;
import unnamed.InfoLoadTask;
import unnamed.LocationLookupTask;
import unnamed.DefaultPreferences;
import unnamed.MultiStepSuspendLambda;

/**
 * The LocationListener overrides below (location changes, provider on and off) drive the service.
 * All state lives in public fields that the overrides, the broadcast handler and the timer task
 * share without locking, apart from the trip tracker in onDestroy.
 */
public final class LocationService extends Service implements LocationListener {
    /**
     * Request interval in milliseconds, passed to the LocationRequest builder in onBind.
     */
    public final long updateIntervalMillis;
    /**
     * Read only in onBind, where Math.min caps it by the request interval.
     */
    public final long minUpdateIntervalMillis;
    /**
     * Built in onBind; requestLocationUpdates throws while it is still null.
     */
    public LocationRequest locationRequest;

    /**
     * Set by requestLocationUpdates and null before that, so searchDirections, onProviderDisabled
     * and onUnbind test it before use.
     */
    public FusedLocationProviderClient locationClient;
    /**
     * loadConfigDistanceUnit picks the speed unit for the alert and volume checks: true keeps
     * km/h, false scales km/h by 0.6214 into miles per hour.
     */
    public ConfigPrefs unitSettings;
    /**
     * Read on every update for the simulation flags and stored routes, and written with the
     * current accuracy, bearing, speed, distance and coordinates.
     */
    public NavigationPreferences navigationState;
    /**
     * Metres added since the last distance reset. A reset, or a disabled provider, folds it into
     * baseDistance, so the all-time figure (totalDistance + baseDistance) stays the same while
     * this counter restarts.
     */
    public float totalDistance;
    /**
     * Metres added in this service instance; no broadcast command resets it, and it is written as
     * the session distance and logged with each user log entry.
     */
    public float sessionDistance;

    /**
     * One LocationEntity is appended for each moving update while the user log is enabled, and a
     * background write is launched after every append.
     */
    public final ArrayList userLogEntries;
    // The location log file (<millis>.json), named when BackgroundTaskLambda kind 12 first writes it.
    public String logFileName;
    /**
     * Its context selects the preferences that hold the user log switch.
     */
    public AppSettings userLogger;
    public final Gson gson;
    public String description;
    /**
     * previousLocation and currentLocation are the ends of the distance step added per update;
     * previousLocation takes currentLocation's value at the end of onLocationChanged.
     */
    public Location previousLocation;
    /**
     * Set from lastLocation on every handled update; also the origin for place lookups when there
     * is no simulated location.
     */
    public Location currentLocation;
    /**
     * The location handled this callback: the simulated one when it replaced the real update,
     * otherwise the real one.
     */
    public Location lastLocation;

    /**
     * Wall-clock time of the latest handled update; the all-time duration is lastUpdateTime -
     * tripStartTime in whole minutes plus baseMinutes.
     */
    public long lastUpdateTime;
    /**
     * Set in onBind and moved forward by LOC_TIME_RESET after the elapsed minutes are folded into
     * baseMinutes.
     */
    public long tripStartTime;

    /**
     * Metres per second from lastLocation; converted to km/h (× 18 / 5) for the alert and volume
     * checks.
     */
    public float speed;
    public float bearing;
    public float accuracy;

    /**
     * loadNotificationSpeedLimit returns an index; 0 turns the speed alert off.
     */
    public NotifyPrefs speedLimitProvider;
    /**
     * Latch so that LOC_SPEED_LIMIT is sent once per crossing of the limit rather than on every
     * fast update; it clears once the speed drops below the limit.
     */
    public boolean speedLimitExceeded;

    /**
     * getUserMediaPlayRaiseOnSpeed switches the speed-based volume raise; setMediaRaiseCancel is
     * written from the raised state.
     */
    public MediaPreferences volumeController;
    /**
     * Speed threshold and step, reloaded from preferences on every update while the volume raise
     * is on.
     */
    public int volumeRaiseStart;
    public int volumeStep;
    /**
     * When true, the volume branch cancels the raise and forgets the saved volume instead of
     * raising again.
     */
    public boolean volumeRaised;
    /**
     * Media volume saved before the first raise; -1 means nothing is saved and nothing needs
     * restoring.
     */
    public int originalVolume;

    /**
     * True once the route points are loaded; cleared by clearSimulation.
     */
    public boolean simulationActive;
    /**
     * Flattened route points (LatLng) in leg, step and point order.
     */
    public ArrayList simulationPoints;
    /**
     * Position in simulationPoints of the last point handed out; -1 means the next update takes
     * the first point.
     */
    public int simulationIndex;
    /**
     * Request time of the directions result the points came from; a different stored time means
     * the route changed.
     */
    public long simulationRequestTime;
    /**
     * Latest simulated Location, also used as the origin for place lookups and directions
     * searches.
     */
    public Location simulatedLocation;
    /**
     * Built lazily on the first getValue, so the TripTracker is not created until an update or
     * onDestroy needs it.
     */
    public final Lazy tripTrackerHolder;
    /**
     * One-shot flag: the first handled update launches MultiStepSuspendLambda, later ones do not.
     */
    public boolean trackingStarted;
    /**
     * Last real, non-mock location fed to the trip tracker; reset to null by any simulated or mock
     * update so the next real one starts at distance 0.
     */
    public Location previousTrackedLocation;
    public long serviceStartTime;
    /**
     * All-time minutes and metres from before this session, loaded from statsStore in onBind; the
     * per-update totals add onto them.
     */
    public int baseMinutes;
    public float baseDistance;
    /**
     * Converted to whole minutes for the session duration written on every update.
     */
    public long idleTime;

    /**
     * Statistics store; created in onCreate and dereferenced without checks in onBind and
     * onLocationChanged, so onCreate must run first.
     */
    public PreferenceHelper statsStore;
    /**
     * timerRunning guards against posting a second timer task; stopTimer clears the handler and
     * task.
     */
    public boolean timerRunning;
    public Handler timerHandler;
    /**
     * Default dispatcher with a SupervisorJob, so a failing child coroutine does not cancel its
     * siblings; cancelled in onDestroy.
     */
    public final CoroutineScope coroutineScope;
    /**
     * Returned from onBind to clients.
     */
    public final LocalBinder binder;
    public UpdateTask timerTask;
    /**
     * Forwards the action of every broadcast matching the filter in onCreate to onServiceAction.
     */
    public final BroadcastReceiver broadcastReceiver;
    /**
     * The same instance has to be passed to removeLocationUpdates, which is why it is a final
     * field.
     */
    public final LocationResultListener locationCallback;
    /**
     * Set while the screen is off; onLocationChanged then drops updates before any state changes.
     */
    public boolean ignoreUpdates;
    public static final int NO_STATE = 0;

    {
        updateIntervalMillis = 100L;
        minUpdateIntervalMillis = 2000L;
        userLogEntries = new ArrayList();
        gson = new Gson();
        // -1 sentinels: no saved volume, no simulation point taken yet, no route request time.
        originalVolume = -1;
        simulationIndex = -1;
        simulationRequestTime = -1L;
        // SupervisorJob keeps one failed background task from cancelling the rest of the scope.
        coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(SupervisorKt.SupervisorJob(null)));
        LocationServiceLambda function = new LocationServiceLambda(this, 0);
        // LazyKt.lazy defers the trip tracker until its first getValue.
        tripTrackerHolder = LazyKt.lazy(function);
        binder = new LocalBinder(this);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A null action is ignored by onServiceAction.
                onServiceAction(intent.getAction());
            }
        };
        // Kept in a field so the same listener object can be both registered and removed.
        locationCallback = new LocationResultListener(this);
    }

    /**
     * Starts a DirectionsSearchTask from the simulated location when navigation simulation is on
     * and one exists, otherwise from the fused client's last known location; without a client it
     * does nothing.
     */
    public static final void searchDirections(LocationService locationService) {
        NavigationPreferences nav = locationService.navigationState;
        // Both conditions are needed: the simulation flag alone is not enough until a simulated
        // location has been produced by onLocationChanged.
        if (nav != null && nav.isNavSimulation() && locationService.simulatedLocation != null) {
            double latitude = locationService.simulatedLocation.getLatitude();
            double longitude = locationService.simulatedLocation.getLongitude();
            String message = new StringBuilder("searchDirections: using simulated origin ").append(latitude).append(", ")
                    .append(longitude).toString();
            Log.d("LocationService", message);
            Context context = locationService.getApplicationContext();
            // getClass throws NullPointerException if the context is null, before any task is
            // created.
            context.getClass();
            Location simOrigin = locationService.simulatedLocation;
            DirectionsSearchTask task = new DirectionsSearchTask(simOrigin, context);
            // The task gets its origin and context through the constructor, so the execute
            // arguments are empty.
            task.execute(new String[0]);
            return;
        }
        FusedLocationProviderClient client = locationService.locationClient;
        // The client exists only after requestLocationUpdates has run.
        if (client == null) return;
        Task<Location> lastLoc = client.getLastLocation();
        if (lastLoc != null) {
            // From the last known fix, as from the simulated origin above; no fix, no search.
            Task<Location> success = lastLoc.addOnSuccessListener(origin -> {
                if (origin != null) {
                    new DirectionsSearchTask(origin, locationService.getApplicationContext()).execute(new String[0]);
                }
            });
            // The failure listener is chained onto the task returned by addOnSuccessListener; a
            // failure is only logged.
            if (success != null) {
                success.addOnFailureListener(e -> Log.w("LocationService", "searchDirections: no last location: " + e.getMessage()));
            }
        }
    }

    /**
     * The service's broadcast commands (see the filter in onCreate): the trip resets, the API
     * lookups around the current (or simulated) fix, whose tasks broadcast their results, and the
     * screen state, which pauses the handling of fixes while the screen is off.
     */
    public final void onServiceAction(String action) {
        // Unknown actions fall through to the default branch and change nothing.
        if (action == null) {
            return;
        }
        Context context = getApplicationContext();
        // May be null before the first handled update; the lookup tasks receive it as is.
        Location origin = simulatedLocation != null ? simulatedLocation : currentLocation;
        switch (action) {
            case "com.dradabex.location.service.LOC_DISTANCE_RESET":
                // Example: baseDistance 1000 and totalDistance 250 become 1250 and 0, so the
                // all-time value written on the next update is still 1250.
                baseDistance += totalDistance;
                totalDistance = 0.0f;
                break;
            case "com.dradabex.location.service.LOC_TIME_RESET":
                // Whole minutes only: 150 s since tripStartTime adds 2 to baseMinutes, and the
                // clock restarts at now, so the remaining 30 s are not carried over.
                baseMinutes += (int) ((System.currentTimeMillis() - tripStartTime) / 60000L);
                tripStartTime = System.currentTimeMillis();
                break;
            case "com.dradabex.location.service.LOC_STATS_RESET":
                // Zeroes only the bases; totalDistance and tripStartTime still count on, so the
                // next all-time values restart from this session's figures.
                baseMinutes = 0;
                baseDistance = 0.0f;
                break;
            case "com.dradabex.location.service.LOC_VOLUME_RESET":
                // The saved media volume is put back, as when the speed falls below the threshold.
                if (originalVolume != -1) {
                    AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    if (am != null) {
                        am.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
                    }
                }
                // Cleared even when nothing was saved, so the next fast update saves the current
                // volume afresh.
                originalVolume = -1;
                volumeRaised = false;
                break;
            case "com.dradabex.location.service.LOC_POI_SEARCH":
                // Lookup kind 1 here and 0 below; the task receives the same origin and context in
                // both cases.
                new LocationLookupTask(context, origin, 1).execute(new String[0]);
                break;
            case "com.dradabex.location.service.LOC_PLACE_AUTO_REQUEST":
                new LocationLookupTask(context, origin, 0).execute(new String[0]);
                break;
            case "com.dradabex.location.service.LOC_PLACE_DETAILS":
                // Info tasks take only the context and a kind, with no origin.
                new InfoLoadTask(context, 0).execute(new String[0]);
                break;
            case "com.dradabex.location.service.LOC_POINT_SEARCH":
                new InfoLoadTask(context, 1).execute(new String[0]);
                break;
            case "com.dradabex.location.service.LOC_DIRECTIONS_REQUEST":
            case "com.dradabex.location.service.LOC_RECALCULATE_REQUEST":
                // Directions and recalculation requests go the same way, picking the origin as
                // searchDirections does.
                searchDirections(this);
                break;
            case "com.dradabex.location.service.LOC_SCREEN_OFF":
                // The LOC_SCREEN_OFF and LOC_SCREEN_ON pair toggles whether onLocationChanged
                // handles anything at all.
                ignoreUpdates = true;
                break;
            case "com.dradabex.location.service.LOC_SCREEN_ON":
                ignoreUpdates = false;
                break;
            default:
                break;
        }
    }

    // Initial great-circle bearing from one point to another, in degrees [0, 360)
    public static float bearingBetween(LatLng from, LatLng to) {
        double latKnownRad = Math.toRadians(from.latitude);
        double latCurrRad = Math.toRadians(to.latitude);
        double deltaLng = Math.toRadians(to.longitude - from.longitude);
        // Computes atan2(sin Δλ · cos φ2, cos φ1 · sin φ2 − sin φ1 · cos φ2 · cos Δλ), with φ1 and
        // φ2 the latitudes and Δλ the longitude difference. Example: from (0, 0) to (0, 1), y =
        // sin 1° > 0 and x = 0, so atan2 gives 90, due east.
        double y = Math.sin(deltaLng);
        double cosLatCurr = Math.cos(latCurrRad);
        y = cosLatCurr * y;
        double x = Math.cos(latKnownRad);
        return (float)((Math.toDegrees(Math.atan2(y, Math.sin(latCurrRad) * x
                        - Math.cos(deltaLng) * (cosLatCurr * Math.sin(latKnownRad))))
                        + 360.0) % 360.0);
    }

    /**
     * Returns all simulation fields to their idle values, so the next simulated update loads the
     * route again; it is safe to call when nothing is active.
     */
    public final void clearSimulation() {
        boolean wasActive = this.simulationActive;
        ArrayList points = this.simulationPoints;
        int pointCount = 0;
        if (points != null) {
            // The point count is taken before the list is emptied so the log line can report it.
            pointCount = points.size();
        }
        ArrayList points2 = this.simulationPoints;
        if (points2 != null) {
            points2.clear();
        }
        this.simulationPoints = (ArrayList) null;
        this.simulationIndex = -1;
        this.simulationActive = false;
        this.simulationRequestTime = -1L;
        this.simulatedLocation = (Location) null;
        // Logging only when something was active or loaded keeps the call from onCreate quiet.
        if (wasActive || pointCount > 0) {
            StringBuilder sb = new StringBuilder("Simulation cleared (wasActive=");
            sb.append(wasActive);
            sb.append(", hadPoints=");
            sb.append(pointCount);
            sb.append(")");
            Log.d("LocationService", sb.toString());
        }
    }

    /**
     * The fused client is created and kept for the updates and for removeLocationUpdates later.
     * The request must already be built by onBind, or this throws.
     */
    public final void requestLocationUpdates() {
        if (this.locationRequest == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLocationRequest");
            throw null;
        }
        this.locationClient = LocationServices.getFusedLocationProviderClient(this.getApplicationContext());
        // Updates are delivered on the calling thread's looper; a thread without one gives null,
        // and getClass then throws.
        Looper myLooper = Looper.myLooper();
        myLooper.getClass();
        // A new client is created on every call, so a call after onProviderEnabled replaces the
        // one stored before.
        this.locationClient.requestLocationUpdates(this.locationRequest, this.locationCallback, myLooper);
    }

    /**
     * Returns at once when no timer runs, so calling it twice, as onUnbind and onDestroy may, does
     * no harm.
     */
    public final void stopTimer() {
        if (!this.timerRunning) return;
        Log.d("LocationService", "Stopping timer");
        this.timerRunning = false;
        UpdateTask task = this.timerTask;
        if (task != null) {
            Handler handler = this.timerHandler;
            if (handler != null) {
                // Removes any pending post of the task so it does not run again after the timer is
                // stopped.
                handler.removeCallbacks(task);
            }
        }
        this.timerHandler = (Handler) null;
        this.timerTask = (UpdateTask) null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        navigationState = new NavigationPreferences(this.getApplicationContext());
        unitSettings = new ConfigPrefs(this.getApplicationContext());
        statsStore = new PreferenceHelper(this.getApplicationContext(), (byte) 0);
        speedLimitProvider = new NotifyPrefs(this.getApplicationContext());
        volumeController = new MediaPreferences(this.getApplicationContext());
        userLogger = new AppSettings(this.getApplicationContext(), false);
        // Starts from a clean simulation state regardless of what the fields held.
        clearSimulation();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dradabex.location.service.LOC_DISTANCE_RESET");
        filter.addAction("com.dradabex.location.service.LOC_TIME_RESET");
        filter.addAction("com.dradabex.location.service.LOC_STATS_RESET");
        filter.addAction("com.dradabex.location.service.LOC_VOLUME_RESET");
        filter.addAction("com.dradabex.location.service.LOC_POI_SEARCH");
        filter.addAction("com.dradabex.location.service.LOC_POINT_SEARCH");
        filter.addAction("com.dradabex.location.service.LOC_PLACE_DETAILS");
        filter.addAction("com.dradabex.location.service.LOC_PLACE_AUTO_REQUEST");
        filter.addAction("com.dradabex.location.service.LOC_DIRECTIONS_REQUEST");
        filter.addAction("com.dradabex.location.service.LOC_RECALCULATE_REQUEST");
        filter.addAction("com.dradabex.location.service.LOC_SCREEN_ON");
        filter.addAction("com.dradabex.location.service.LOC_SCREEN_OFF");
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts from
        // other apps do not reach it; older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            return;
        }
        registerReceiver(this.broadcastReceiver, filter);
    }

    @Override
    public final void onDestroy() {
        Log.d("LocationService", "On destroy - cleaning up timer and resources");
        stopTimer();
        TripTracker tracker = (TripTracker) this.tripTrackerHolder.getValue();
        // Locking on the tracker keeps reset and flush from interleaving with other code that
        // synchronizes on it.
        synchronized (tracker) {
            tracker.reset();
            tracker.flush();
        }
        // Cancelling the scope stops pending user log writes and the coroutine launched on the
        // first update.
        CoroutineScopeKt.cancel(this.coroutineScope, null);
        super.onDestroy();
        this.unregisterReceiver(this.broadcastReceiver);
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Throws NullPointerException at once on a null location.
        location.getClass();

        // While the screen is off nothing is recorded, so the distance between the last handled
        // update and the first one after the screen comes on is added in a single step.
        if (this.ignoreUpdates) {
            return;
        }

        boolean isNavSimulation = this.navigationState != null && this.navigationState.isNavSimulation();

        boolean isNavStarted = this.navigationState != null && this.navigationState.isNavStarted();

        Location updatedLocation;

        // Simulation replaces real updates only when both flags are set; any other combination
        // clears an active simulation in the else branch.
        if (isNavSimulation && isNavStarted) {
            // Navigation simulation enabled
            boolean wasActive = this.simulationActive;
            NavigationPreferences prefHelper = this.navigationState;
            if (!wasActive) {
                // Initialize simulation when not active
                try {
                    DirectionEntity availableRoutes = prefHelper != null ? prefHelper.getDirectionsRoutes() : null;
                    // A map route index of -1 means no route is selected, which is treated like
                    // missing route data.
                    if (availableRoutes == null || (this.navigationState != null && this.navigationState.getMapRouteIndex() == -1)) {
                        Log.w("LocationService", "Cannot initialize simulation: no route data available");
                        this.clearSimulation();
                    } else {
                        DirectionEntity routes = this.navigationState != null ? this.navigationState.getDirectionsRoutes() : null;
                        int index = this.navigationState != null ? this.navigationState.getMapRouteIndex() : -1;
                        ArrayList<RouteEntity> listOfRoutes = routes != null ? routes.getListOfRoutes() : null;
                        // The route index is read again here and checked against the route count
                        // before get, so an index past the end clears the simulation instead of
                        // throwing.
                        if (listOfRoutes == null || listOfRoutes.isEmpty()
                                || index >= routes.getListOfRoutes().size()) {
                            Log.w("LocationService", "Cannot initialize simulation: invalid route index");
                            this.clearSimulation();
                        } else {
                            RouteEntity selectedRoute = routes.getListOfRoutes().get(index);
                            ArrayList<RouteLegEntity> legs = selectedRoute != null ? selectedRoute.getListOfLegs() : null;
                            if (legs == null || legs.isEmpty()) {
                                Log.w("LocationService", "Cannot initialize simulation: no route legs available");
                                this.clearSimulation();
                            } else {
                                // Steps or legs that are null or empty are skipped, so the list
                                // holds only real points in travel order.
                                this.simulationPoints = new ArrayList();
                                // Collect every point of every step of every leg
                                for (RouteLegEntity leg : legs) {
                                    ArrayList<RouteStepEntity> steps = leg != null ? leg.getListOfSteps() : null;
                                    if (steps == null || steps.isEmpty()) {
                                        continue;
                                    }
                                    for (RouteStepEntity step : steps) {
                                        List<LatLng> points = step != null ? step.getPoints() : null;
                                        if (points == null) {
                                            continue;
                                        }
                                        for (LatLng pt : points) {
                                            this.simulationPoints.add(pt);
                                        }
                                    }
                                }
                                // A route whose steps all lack points ends as an empty list and is
                                // cleared rather than activated.
                                if (this.simulationPoints.isEmpty()) {
                                    Log.w("LocationService", "Cannot initialize simulation: no points in route");
                                    this.clearSimulation();
                                } else {
                                    // The request time lets later updates notice that a new
                                    // directions result has replaced this route.
                                    this.simulationRequestTime = routes.getRequestTime();
                                    // Starting at -1 makes the next step below hand out the first
                                    // point exactly.
                                    this.simulationIndex = -1;
                                    this.simulationActive = true;
                                    Log.i("LocationService",
                                            "Simulation initialized with " + this.simulationPoints.size()
                                                    + " points across " + legs.size() + " legs"
                                                    + " (requestTime=" + this.simulationRequestTime + ")");
                                }
                            }
                        }
                    }
                } catch (Exception err) {
                    // Any exception while loading the route leaves the simulation cleared and this
                    // update falls back to the real location below.
                    Log.e("LocationService", "Error initializing simulation: " + err.getMessage(), err);
                    this.clearSimulation();
                }
            } else {
                // Simulation already active — validate that the route hasn't changed
                long currentRequestTime = -1L;
                if (prefHelper != null) {
                    DirectionEntity directionsRoutes = prefHelper.getDirectionsRoutes();
                    currentRequestTime = directionsRoutes != null ? directionsRoutes.getRequestTime() : -1L;
                }

                long activeRequestTime = this.simulationRequestTime;
                // A missing directions result (-1) does not count as a change; only a different
                // known request time triggers the reload.
                if (currentRequestTime != activeRequestTime && currentRequestTime != -1L) {
                    // Route was updated — clear and reinitialize on next cycle
                    StringBuilder reinitSb = new StringBuilder("Route changed (timestamp ");
                    reinitSb.append(activeRequestTime);
                    reinitSb.append(" \u2192 ");
                    reinitSb.append(currentRequestTime);
                    reinitSb.append("), reinitializing simulation");
                    Log.d("LocationService", reinitSb.toString());
                    this.clearSimulation();
                    // The real location is stored in all three fields and the method returns, so
                    // no totals change now; the next update finds the simulation inactive and
                    // loads the new route.
                    this.lastLocation = location;
                    this.currentLocation = location;
                    this.previousLocation = location;
                    return;
                }
            }

            updatedLocation = null;
            if (this.simulationActive) {
                ArrayList activePoints = this.simulationPoints;
                if (activePoints != null && !activePoints.isEmpty()) {
                    try {
                        LatLng currentPoint;

                        int index = this.simulationIndex;
                        // Trace with three points: index -1 gives point 0 and index 0; then index
                        // 1 gives point 1, index 2 gives point 2; at the end index 2 equals size −
                        // 1, so index drops to 1 and point 2 is returned again, after which it
                        // alternates between 1 and 2 while staying on the last point.
                        if (index == -1) {
                            // First call — move to first point
                            this.simulationIndex = 0;
                            currentPoint = (LatLng) kotlin.collections.CollectionsKt.firstOrNull((java.util.List) this.simulationPoints);
                        } else {
                            LatLng nextPoint;
                            if (index == this.simulationPoints.size() - 1) {
                                // Reached the end — keep returning the last point
                                this.simulationIndex = this.simulationPoints.size() - 2;
                                nextPoint = (LatLng) this.simulationPoints.get(this.simulationPoints.size() - 1);
                            } else {
                                // Intermediate point — advance to the next
                                ++this.simulationIndex;
                                nextPoint = (LatLng) this.simulationPoints.get(this.simulationIndex);
                            }

                            nextPoint.getClass();
                            // Apart from the very first point, positions come from
                            // MapHelper.randomNearbyPoint of the chosen route point rather than
                            // the point itself.
                            currentPoint = MapHelper.randomNearbyPoint(nextPoint);
                        }

                        // Fixed accuracy of 10 m and speed 13.89 m/s, which is 50 km/h after ×
                        // 3.6, so the speed-driven features see a steady speed.
                        Location loc = new Location("simulation");
                        loc.setLatitude(currentPoint.latitude);
                        loc.setLongitude(currentPoint.longitude);
                        loc.setTime(System.currentTimeMillis());
                        loc.setAccuracy(10.0f);
                        loc.setSpeed(13.89f);

                        // Compute bearing from the previous point to the current point
                        int currentIndex = this.simulationIndex;
                        // Bearing runs from the previous route point to the one at
                        // simulationIndex; index 0 has no previous point and gets 0.
                        if (currentIndex > 0) {
                            if (currentIndex < this.simulationPoints.size()) {
                                LatLng prev = (LatLng) this.simulationPoints.get(this.simulationIndex - 1);
                                prev.getClass();

                                LatLng cur = (LatLng) this.simulationPoints.get(this.simulationIndex);
                                cur.getClass();

                                loc.setBearing(bearingBetween(prev, cur));
                            } else {
                                loc.setBearing(0.0f);
                            }
                        } else {
                            loc.setBearing(0.0f);
                        }

                        // Stored so place lookups and directions searches use the simulated
                        // position as their origin.
                        this.simulatedLocation = loc;
                        updatedLocation = loc;
                    } catch (Exception ex) {
                        Log.e("LocationService", "Error getting simulated location: " + ex.getMessage(), ex);
                        updatedLocation = null;
                    }
                }
            }

            if (updatedLocation != null) {
                double lat = updatedLocation.getLatitude();
                double lng = updatedLocation.getLongitude();
                StringBuilder sb = new StringBuilder("Using simulated location: ");
                sb.append(lat);
                sb.append(", ");
                sb.append(lng);
                Log.d("LocationService", sb.toString());
            } else {
                // If no point could be produced, the real location is used for this update and the
                // simulation stays as it is.
                Log.w("LocationService", "Simulation enabled but failed to get location, using real GPS");
                updatedLocation = location;
            }
        } else {
            if (this.simulationActive) {
                StringBuilder sb = new StringBuilder("Clearing simulation: simulationEnabled=");
                sb.append(isNavSimulation);
                sb.append(", navigationStarted=");
                sb.append(isNavStarted);
                Log.d("LocationService", sb.toString());
                // Leaving simulation mode drops the points so that turning it back on reloads the
                // current route.
                this.clearSimulation();
            }
            updatedLocation = location;
        }

        this.lastLocation = updatedLocation;
        this.lastUpdateTime = System.currentTimeMillis();
        // Reference comparison: true only when a simulated Location replaced the incoming one.
        boolean isSimulated = updatedLocation != location;

        try {
            boolean isMock;
            // isMock exists from API 31; earlier versions use isFromMockProvider. Both check the
            // incoming location, not the simulated one.
            if (Build.VERSION.SDK_INT >= 31) {
                isMock = location.isMock();
            } else {
                isMock = location.isFromMockProvider();
            }

            // Only real, non-mock data reaches the trip tracker; the step distance is measured
            // from the previous such location.
            if (!isSimulated && !isMock) {
                Location previousTracked = this.previousTrackedLocation;
                this.previousTrackedLocation = location;

                // The first tracked location after a gap contributes 0 m.
                float distanceMetres = previousTracked != null ? previousTracked.distanceTo(location) : 0.0f;

                // Use the latest snapshot only while connected and still fresh.
                RoadSnapshot stateSnapshot = null;
                // The snapshot is taken only while the connection state is CONNECTED; otherwise no
                // road data goes with this record.
                if (ConnectionStates.connectionState.flow.getValue() == ConnectionStatus.CONNECTED) {
                    stateSnapshot = (RoadSnapshot) ConnectionStates.snapshotState.flow.getValue();
                }

                // Fresh means no more than 3000 ms old; a stale snapshot leaves speed limit, road
                // name and trip id null.
                boolean roadFresh = stateSnapshot != null && System.currentTimeMillis() - stateSnapshot.timestampMillis <= 3000L;
                Integer speedLimit = roadFresh && stateSnapshot != null ? stateSnapshot.speedKmh : null;
                TripTracker tracker = (TripTracker) this.tripTrackerHolder.getValue();

                long fixTime = location.getTime();
                // A location time of 0 or less is replaced by the current time.
                Long timestampMillis = fixTime > 0L ? Long.valueOf(fixTime) : null;
                long timestamp = timestampMillis != null ? timestampMillis.longValue() : System.currentTimeMillis();
                float speed = location.hasSpeed() ? location.getSpeed() : 0.0f;

                // km/h to m/s: a limit of 50 becomes 50 / 3.6 ≈ 13.89.
                Float speedLimitMs = speedLimit != null ? Float.valueOf(speedLimit.intValue() / 3.6f) : null;

                String roadName = roadFresh && stateSnapshot != null ? stateSnapshot.roadName : null;
                String tripId = roadFresh && stateSnapshot != null ? stateSnapshot.tripId : null;

                tracker.record(
                        timestamp,
                        speed,
                        distanceMetres,
                        location.getLatitude(),
                        location.getLongitude(),
                        speedLimitMs,
                        roadName,
                        tripId
                );
            } else {
                this.previousTrackedLocation = null;
            }
        } catch (Exception exc) {
            Log.w("LocationService", "Trip tracker feed failed: " + exc.getMessage());
        }

        // On the first update both ends of the distance step are the same location, so the step is
        // 0 m.
        Location last = this.lastLocation;
        if (this.previousLocation == null) {
            if (last == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLastLocation");
                throw null;
            }
            this.previousLocation = last;
            this.currentLocation = last;
        } else {
            if (last == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLastLocation");
                throw null;
            }
            this.currentLocation = last;
        }

        this.speed = last.getSpeed();
        Location prevLoc = this.previousLocation;
        prevLoc.getClass();

        Location currLoc = this.currentLocation;
        currLoc.getClass();

        // Unlike the tracker, these totals also include simulated and mock steps.
        float distanceChange = prevLoc.distanceTo(currLoc);

        // Update totals
        this.totalDistance += distanceChange;
        this.sessionDistance += distanceChange;

        if (this.lastLocation == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLastLocation");
            throw null;
        }
        this.bearing = this.lastLocation.getBearing();
        if (this.lastLocation == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLastLocation");
            throw null;
        }
        this.accuracy = this.lastLocation.getAccuracy();
        Context ctx = this.getApplicationContext();
        ctx.getClass();
        if (this.lastLocation == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLastLocation");
            throw null;
        }

        this.statsStore.getClass();
        // -1 means the start time was never set; the first handled update stamps it.
        if (this.statsStore.getStartedOn() == -1L) {
            if (this.statsStore != null) {
                this.statsStore.setStartedOn(System.currentTimeMillis());
            }
        }

        float currentSpeed = this.speed;
        // Fallback preferences, used below whenever a helper has no context or resolving the
        // default preferences throws.
        SharedPreferences prefs = DefaultPreferences.fallback;
        // Speed statistics update only above 1 m/s (3.6 km/h), so standing still does not lower
        // the averages.
        if (currentSpeed > 1.0f) {
            this.statsStore.getClass();
            if (this.statsStore.getTopSpeedAllTime() < currentSpeed) {
                if (this.statsStore != null) {
                    this.statsStore.setTopSpeedAllTime(currentSpeed);
                }
            }

            SharedPreferences allTimePrefs = prefs;
            Context readCountCtx = this.statsStore.context;
            if (readCountCtx != null) {
                try {
                    SharedPreferences p = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(readCountCtx);
                    p.getClass();
                    allTimePrefs = p;
                } catch (Exception ignore) {
                    allTimePrefs = prefs;
                }
            }

            // The all-time average is a running sum over a count. Example: stored count 3 and sum
            // 30 m/s with a speed of 14 give count 4, sum 44 and average 11.
            int readCount = allTimePrefs.getInt("pref_app_stats_read_count", 0) + 1;
            if (this.statsStore != null) {
                this.statsStore.setReadCount(readCount);
            }

            SharedPreferences allSpeedPrefs = prefs;
            Context statsCtx = this.statsStore.context;
            if (statsCtx != null) {
                try {
                    SharedPreferences p = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(statsCtx);
                    p.getClass();
                    allSpeedPrefs = p;
                } catch (Exception ignore) {
                    allSpeedPrefs = prefs;
                }
            }

            float speedSum = allSpeedPrefs.getFloat("pref_app_stats_average_speed_count", 0.0f) + currentSpeed;
            if (this.statsStore != null) {
                this.statsStore.setAverageSpeedCount(speedSum);
            }

            float avgSpeed = speedSum / readCount;
            if (this.statsStore != null) {
                this.statsStore.setAverageAllTime(avgSpeed);
            }

            SharedPreferences allAvgPrefs = prefs;
            Context capturedCtx = this.statsStore.context;
            if (capturedCtx != null) {
                try {
                    SharedPreferences p = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(capturedCtx);
                    p.getClass();
                    allAvgPrefs = p;
                } catch (Exception ignore) {
                    allAvgPrefs = prefs;
                }
            }

            // The stored default of -1 lets the first fast update of a session become the
            // session's top speed.
            float savedTopSpeed = allAvgPrefs.getFloat("pref_app_stats_top_speed_save", -1.0f);
            if (savedTopSpeed < currentSpeed) {
                if (this.statsStore != null) {
                    this.statsStore.setTopSpeedSave(currentSpeed);
                }
            }

            SharedPreferences allSaveAvgPrefs = prefs;
            Context prefsCtx = this.statsStore.context;
            if (prefsCtx != null) {
                try {
                    SharedPreferences p = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(prefsCtx);
                    p.getClass();
                    allSaveAvgPrefs = p;
                } catch (Exception ignore) {
                    allSaveAvgPrefs = prefs;
                }
            }

            // The session count and sum are zeroed in onBind, so this average covers only the
            // current session.
            int saveReadCount = allSaveAvgPrefs.getInt("pref_app_stats_save_read_count", 0) + 1;
            if (this.statsStore != null) {
                this.statsStore.setSaveReadCount(saveReadCount);
            }

            SharedPreferences allSaveSpeedPrefs = prefs;
            Context appCtx = this.statsStore.context;
            if (appCtx != null) {
                try {
                    SharedPreferences p = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(appCtx);
                    p.getClass();
                    allSaveSpeedPrefs = p;
                } catch (Exception ignore) {
                    allSaveSpeedPrefs = prefs;
                }
            }

            float saveSpeedSum = allSaveSpeedPrefs.getFloat("pref_app_stats_average_speed_save_count", 0.0f) + currentSpeed;
            if (this.statsStore != null) {
                this.statsStore.setAverageSpeedSaveCount(saveSpeedSum);
            }

            float saveAvg = saveSpeedSum / saveReadCount;
            if (this.statsStore != null) {
                this.statsStore.setAverageSave(saveAvg);
            }
        }
        // All-time distance is this session's total plus the base loaded in onBind, written on
        // every update so onBind can reload it next time.
        float allDistance = this.totalDistance + this.baseDistance;
        float saveDistance = this.sessionDistance;

        if (this.statsStore != null) {
            this.statsStore.setDistanceAllTime(allDistance);
        }

        if (this.statsStore != null) {
            this.statsStore.setDistanceSave(saveDistance);
        }
        // Example: 125000 ms since tripStartTime is 2 whole minutes, added to baseMinutes.
        int allDuration = (int) ((this.lastUpdateTime - this.tripStartTime) / 60000L) + this.baseMinutes;
        if (this.statsStore != null) {
            this.statsStore.setDurationAllTime(allDuration);
        }

        int saveDuration = (int) (this.idleTime / 60000L);
        if (this.statsStore != null) {
            this.statsStore.setDurationSave(saveDuration);
        }

        AppSettings userLogger = this.userLogger;
        CoroutineScope scope = this.coroutineScope;
        if (userLogger != null) {
            Context userLogCtx = userLogger.context;
            SharedPreferences p = prefs;
            if (userLogCtx != null) {
                try {
                    SharedPreferences resolved = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(userLogCtx);
                    resolved.getClass();
                    p = resolved;
                } catch (Exception ignore) {
                    p = prefs;
                }
            }
            // The user log counts as enabled when the preference is absent.
            boolean userLogEnabled = p.getBoolean("pref_user_log_is_enabled", true);
            if (userLogEnabled) {
                Location lastFix = this.lastLocation;
                if (lastFix == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLastLocation");
                    throw null;
                }
                float logDistance = this.sessionDistance;
                // Milliseconds since tripStartTime at the time of this update.
                long accTime = this.lastUpdateTime - this.tripStartTime;
                // Entries are logged only when the handled speed is 1 m/s or more.
                if (!(lastFix.getSpeed() < 1.0F)) {
                    // Here the latest snapshot is used as is, with no connection or age check,
                    // unlike the tracker feed above.
                    RoadSnapshot snapshotState = (RoadSnapshot) ConnectionStates.snapshotState.flow.getValue();
                    Context userCtx = this.getApplicationContext();
                    SharedPreferences userPrefs = prefs;
                    if (userCtx != null) {
                        try {
                            SharedPreferences resolved = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(userCtx);
                            resolved.getClass();
                            userPrefs = resolved;
                        } catch (Exception ignore) {
                            userPrefs = prefs;
                        }
                    }

                    // The current user defaults to 1 when none is stored.
                    int user = userPrefs.getInt("pref_user_account_current_user", 1);

                    // Coordinates, speed, distance and elapsed time are stored as strings; the
                    // snapshot fields are null when there is no snapshot.
                    LocationEntity locationEntity = new LocationEntity(
                            String.valueOf(lastFix.getLatitude()),
                            String.valueOf(lastFix.getLongitude()),
                            String.valueOf(lastFix.getSpeed()),
                            String.valueOf(logDistance),
                            String.valueOf(accTime),
                            snapshotState != null ? snapshotState.tripId : null,
                            snapshotState != null ? snapshotState.roadName : null,
                            snapshotState != null ? snapshotState.areaName : null,
                            snapshotState != null ? snapshotState.speedKmh : null,
                            Integer.valueOf(user)
                    );
                    userLogEntries.add(locationEntity);

                    // Every appended entry launches its own IO coroutine in the service scope,
                    // which onDestroy cancels.
                    BuildersKt.launch(
                            scope,
                            Dispatchers.getIO(),
                            CoroutineStart.DEFAULT,
                            new BackgroundTaskLambda(this, null, 12)
                    );
                }
            }
        }

        // Persist the current location values
        if (this.navigationState != null) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            float acc = this.accuracy;
            Context accuracyCtx = this.navigationState.context;
            SharedPreferences writable = prefs;

            if (accuracyCtx != null) {
                try {
                    SharedPreferences p = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(accuracyCtx);
                    p.getClass();
                    writable = p;
                } catch (Exception ignore) {
                    writable = prefs;
                }
            }
            SharedPreferences.Editor editor = writable.edit();
            editor.getClass();
            editor.putFloat("pref_app_loc_current_accuracy", acc);
            editor.apply();
        }

        if (this.navigationState != null) {
            float bear = this.bearing;
            Context bearingCtx = this.navigationState.context;
            SharedPreferences writable = prefs;
            if (bearingCtx != null) {
                try {
                    SharedPreferences p = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(bearingCtx);
                    p.getClass();
                    writable = p;
                } catch (Exception ignore) {
                    writable = prefs;
                }
            }

            SharedPreferences.Editor editor = writable.edit();
            editor.getClass();
            editor.putFloat("pref_app_loc_current_bearing", bear);
            editor.apply();
        }

        if (this.navigationState != null) {
            float spdValue = this.speed;
            Context speedCtx = this.navigationState.context;
            SharedPreferences writable = prefs;
            if (speedCtx != null) {
                try {
                    SharedPreferences p = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(speedCtx);
                    p.getClass();
                    writable = p;
                } catch (Exception ignore) {
                    writable = prefs;
                }
            }

            SharedPreferences.Editor editor = writable.edit();
            editor.getClass();
            editor.putFloat("pref_app_loc_current_speed", spdValue);
            editor.apply();
        }
        if (this.navigationState != null) {
            this.navigationState.setAppLocCurrentDistance(this.totalDistance);
        }
        if (this.navigationState != null) {
            Location lastFix = this.lastLocation;
            if (lastFix == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLastLocation");
                throw null;
            }

            // SharedPreferences has no double type, so the latitude is stored as its raw IEEE
            // bits; readers must use Double.longBitsToDouble to get it back.
            long latBits = Double.doubleToRawLongBits(lastFix.getLatitude());
            Context latitudeCtx = this.navigationState.context;
            SharedPreferences writable = prefs;

            if (latitudeCtx != null) {
                try {
                    SharedPreferences p = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(latitudeCtx);
                    p.getClass();
                    writable = p;
                } catch (Exception ignore) {
                    writable = prefs;
                }
            }
            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(writable, "pref_app_loc_latitude", latBits);
        }

        if (this.navigationState != null) {
            Location lastFix = this.lastLocation;
            if (lastFix == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLastLocation");
                throw null;
            }

            // Same bit encoding as the latitude.
            long lngBits = Double.doubleToRawLongBits(lastFix.getLongitude());
            Context longitudeCtx = this.navigationState.context;
            SharedPreferences writable = prefs;

            if (longitudeCtx != null) {
                try {
                    SharedPreferences p = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(longitudeCtx);
                    p.getClass();
                    writable = p;
                } catch (Exception ignore) {
                    writable = prefs;
                }
            }
            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(writable, "pref_app_loc_longitude", lngBits);
        }

        /* Location update */
        Location lastFix = this.lastLocation;
        if (lastFix == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLastLocation");
            throw null;
        }

        // The flag is set before the launch, so later updates never start a second copy of this
        // coroutine.
        if (!this.trackingStarted) {
            this.trackingStarted = true;

            // EmptyCoroutineContext adds nothing, so the coroutine runs on the scope's Default
            // dispatcher.
            BuildersKt.launch(
                    scope,
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new MultiStepSuspendLambda(lastFix, this, null, 3)
            );
        }

        LocationService svc = LocationUtils.locationService;
        Context appContext = this.getApplicationContext();
        appContext.getClass();
        // Called on every handled update with this service's application context.
        LocationUtils.updateNightMode(appContext, true);

        /* Exces Speed Alert */
        float speedValue = this.speed;
        NotifyPrefs speedLimitHelper = this.speedLimitProvider;
        // Without a provider the index is 0, which skips the alert.
        int index = speedLimitHelper != null ? speedLimitHelper.loadNotificationSpeedLimit() : 0;

        if (index != 0) {
            this.unitSettings.getClass();
            int speedKph;
            // m/s × 18 / 5 is km/h, truncated by the int cast: 25 m/s gives 90; the other unit
            // scales it by 0.6214, giving 55.
            if (this.unitSettings.loadConfigDistanceUnit()) {
                speedKph = (int)(speedValue * 18.0F / 5.0F);
            } else {
                speedKph = (int)(speedValue * 18.0F / 5.0F * 0.6214);
            }

            int limitKph;
            // Indexes 1 to 9 pick a LocationProvider limit constant; any other value gives -1,
            // which skips the check and leaves the latch as it was.
            switch (index) {
                case 1:
                    limitKph = LocationProvider.SPEED_LIMIT_60;
                    break;
                case 2:
                    limitKph = LocationProvider.SPEED_LIMIT_70;
                    break;
                case 3:
                    limitKph = LocationProvider.SPEED_LIMIT_80;
                    break;
                case 4:
                    limitKph = LocationProvider.SPEED_LIMIT_90;
                    break;
                case 5:
                    limitKph = LocationProvider.SPEED_LIMIT_100;
                    break;
                case 6:
                    limitKph = LocationProvider.SPEED_LIMIT_110;
                    break;
                case 7:
                    limitKph = LocationProvider.SPEED_LIMIT_120;
                    break;
                case 8:
                    limitKph = LocationProvider.SPEED_LIMIT_130;
                    break;
                case 9:
                    limitKph = LocationProvider.SPEED_LIMIT_140;
                    break;
                default:
                    // Unknown index: no limit check
                    limitKph = -1;
                    break;
            }
            if (limitKph != -1) {
                // Equal to the limit counts as exceeded; the broadcast goes out once and waits
                // until the speed falls below the limit before it can be sent again.
                if (speedKph >= limitKph && !speedLimitExceeded) {
                    this.speedLimitExceeded = true;
                    Intent limitBroadcast = new Intent("com.dradabex.location.service.LOC_SPEED_LIMIT");
                    this.getApplicationContext().sendBroadcast(limitBroadcast);
                } else if (speedKph < limitKph) {
                    this.speedLimitExceeded = false;
                }
            }
        }

        /* Media volume control */
        float currentSpeedValue = this.speed;
        this.volumeController.getClass();
        // The whole volume block is skipped when the raise is turned off, leaving any saved volume
        // in place.
        boolean isVolumeEnabled = this.volumeController.getUserMediaPlayRaiseOnSpeed();

        if (isVolumeEnabled) {
            this.unitSettings.getClass();
            int speedKph;
            if (this.unitSettings.loadConfigDistanceUnit()) {
                speedKph = (int)(currentSpeedValue * 18.0F / 5.0F);
            } else {
                speedKph = (int)(currentSpeedValue * 18.0F / 5.0F * 0.6214);
            }

            AudioManager audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
            audioManager.getClass();
            // Read before any change so the first raise can save it as the original volume.
            int currentVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            Context tempContext = this.getApplicationContext();
            tempContext.getClass();
            SharedPreferences prefs1;
            try {
                SharedPreferences p = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(tempContext);
                p.getClass();
                prefs1 = p;
            } catch (Exception ignored) {
                prefs1 = prefs;
            }
            // Indexes 0 to 6 pick LocationProvider raise thresholds; the default 2 gives
            // SPEED_RAISE_40 and any other value gives -1.
            int startPref = prefs1.getInt("pref_user_media_raise_start", 2);
            int speedThreshold;
            if (startPref != 0) {
                if (startPref != 1) {
                    if (startPref != 2) {
                        if (startPref != 3) {
                            if (startPref != 4) {
                                if (startPref != 5) {
                                    if (startPref != 6) {
                                        speedThreshold = -1;
                                    } else {
                                        speedThreshold = LocationProvider.SPEED_RAISE_80;
                                    }
                                } else {
                                    speedThreshold = LocationProvider.SPEED_RAISE_70;
                                }
                            } else {
                                speedThreshold = LocationProvider.SPEED_RAISE_60;
                            }
                        } else {
                            speedThreshold = LocationProvider.SPEED_RAISE_50;
                        }
                    } else {
                        speedThreshold = LocationProvider.SPEED_RAISE_40;
                    }
                } else {
                    speedThreshold = LocationProvider.SPEED_RAISE_30;
                }
            } else {
                speedThreshold = LocationProvider.SPEED_RAISE_20;
            }
            this.volumeRaiseStart = speedThreshold;

            Context stepContext = this.getApplicationContext();
            stepContext.getClass();
            SharedPreferences prefs2 = prefs;
            try {
                SharedPreferences p = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(stepContext);
                p.getClass();
                prefs2 = p;
            } catch (Exception ignored) {
            }
            // Indexes 0 to 2 pick the step size; the default 1 gives SPEED_RAISE_EACH_10 and any
            // other value gives -1.
            int step = prefs2.getInt("pref_user_media_raise_each", 1);
            int stepValue;
            if (step != 0) {
                if (step != 1) {
                    if (step == 2) {
                        stepValue = LocationProvider.SPEED_RAISE_EACH_15;
                    } else {
                        stepValue = -1;
                    }
                } else {
                    stepValue = LocationProvider.SPEED_RAISE_EACH_10;
                }
            } else {
                stepValue = LocationProvider.SPEED_RAISE_EACH_5;
            }
            this.volumeStep = stepValue;

            // Speed and threshold are compared in the unit chosen by the distance setting.
            if (speedKph > this.volumeRaiseStart) {
                // Above the raise threshold
                boolean raisedFlag = this.volumeRaised;
                MediaPreferences volHelper2 = this.volumeController;

                if (raisedFlag) {
                    if (volHelper2 != null) {
                        volHelper2.setMediaRaiseCancel(true);
                    }
                    this.originalVolume = -1;
                } else {
                    if (volHelper2 != null) {
                        volHelper2.setMediaRaiseCancel(false);
                    }
                    // The original is saved once, so each new target is counted from the volume
                    // before any raise instead of compounding on the previous raise.
                    if (this.originalVolume == -1) {
                        this.originalVolume = currentVol;
                    }

                    AudioManager am = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
                    am.getClass();
                    int maxVol = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                    // Example with a threshold of 40, a step of 10 and an original volume of 5: 67
                    // km/h gives (67 − 40) / 10 = 2 steps and a target of 7, then capped at the
                    // stream maximum.
                    int incr = (speedKph - this.volumeRaiseStart) / this.volumeStep;
                    int target = this.originalVolume + incr;
                    if (target > maxVol) {
                        target = maxVol;
                    }

                    AudioManager am2 = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
                    if (am2 != null) {
                        am2.setStreamVolume(AudioManager.STREAM_MUSIC, target, 0);
                    }
                }
            } else {
                // Below (or equal to) the raise threshold
                int orig = this.originalVolume;
                // Restores the saved volume only if one was saved; the sentinel is reset either
                // way.
                if (orig != -1) {
                    AudioManager am = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
                    if (am != null) {
                        am.setStreamVolume(AudioManager.STREAM_MUSIC, orig, 0);
                    }
                }
                this.originalVolume = -1;
                this.volumeRaised = false;
            }
        }
        /* Media volume control */

        Intent changeBroadcast = new Intent("com.dradabex.location.service.LOC_CHANGE");
        this.getApplicationContext().sendBroadcast(changeBroadcast);

        // Reset for next callback comparison
        this.previousLocation = this.currentLocation;
    }

    @Override
    public final void onProviderDisabled(String provider) {
        provider.getClass();

        Log.d("LocationService", "On provider disabled");
        FusedLocationProviderClient client = this.locationClient;
        if (client != null) {
            client.removeLocationUpdates(this.locationCallback);
        }

        this.baseDistance += this.totalDistance;
        this.totalDistance = 0.0f;
    }

    @Override
    public final void onProviderEnabled(String provider) {
        provider.getClass();

        Log.d("LocationService", "On provider enabled");
        // Asks for a weather refresh, then restarts fused updates with a new client.
        sendBroadcast(new Intent("com.dradabex.service.weather.WEATHER_REFRESH"));

        requestLocationUpdates();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("LocationService", "Location service started");
        this.getApplicationContext().getClass();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        long interval = this.updateIntervalMillis;
        // The builder clamps the minimum to at most the interval and the max delay to at least
        // the interval, so with 2000 and 100 both end up as 100.
        this.locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, interval)
                .setMinUpdateIntervalMillis(Math.min(this.minUpdateIntervalMillis, interval))
                .setMaxUpdateDelayMillis(Math.max(this.updateIntervalMillis, interval))
                .build();
        this.serviceStartTime = System.currentTimeMillis();
        this.tripStartTime = System.currentTimeMillis();
        this.statsStore.getClass();
        // The stored all-time duration and distance are captured as bases that this session's
        // values add onto; a distance never stored (-1) is a base of 0.
        this.baseMinutes = this.statsStore.getDurationAllTime();
        // Example: a stored distance of -1 gives a base of 0, while 5000 stays 5000.
        this.baseDistance = Math.max(0.0f, this.statsStore.getDistanceAllTime());

        this.statsStore.getClass();

        SharedPreferences defaults = DefaultPreferences.fallback;
        Context ctx = this.statsStore.context;
        SharedPreferences statsPrefs = defaults;
        if (ctx != null) {
            try {
                statsPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
                statsPrefs.getClass();
            } catch (Exception ignore) {
                statsPrefs = defaults;
            }
        }

        // The previous session's start time is copied to lastStartedOn only if one was stored;
        // then the new session start is stamped.
        long timeStamp = statsPrefs.getLong("pref_app_stats_save_started_on", -1L);

        if (timeStamp != -1L) {
            this.statsStore.getClass();

            ctx = this.statsStore.context;
            statsPrefs = defaults;

            if (ctx != null) {
                try {
                    statsPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
                    statsPrefs.getClass();
                } catch (Exception ignore) {
                    statsPrefs = defaults;
                }
            }

            long lastStartedOn = statsPrefs.getLong("pref_app_stats_save_started_on", -1L);
            if (this.statsStore != null) {
                this.statsStore.setLastStartedOn(lastStartedOn);
            }
        }

        if (this.statsStore != null) {
            this.statsStore.setSaveStartedOn(System.currentTimeMillis());
        }

        this.statsStore.getClass();

        ctx = this.statsStore.context;
        statsPrefs = defaults;

        if (ctx != null) {
            try {
                statsPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
                statsPrefs.getClass();
            } catch (Exception ignore) {
                statsPrefs = defaults;
            }
        }

        // The stored session top speed (default -1) becomes the last-session value before the
        // session value is reset to -1.
        float allTopSpeed = statsPrefs.getFloat("pref_app_stats_top_speed_save", -1.0F);
        if (this.statsStore != null) {
            this.statsStore.setTopSpeedLast(allTopSpeed);
        }

        if (this.statsStore != null) {
            this.statsStore.setTopSpeedSave(-1F);
        }

        this.statsStore.getClass();

        ctx = this.statsStore.context;
        statsPrefs = defaults;

        if (ctx != null) {
            try {
                statsPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
                statsPrefs.getClass();
            } catch (Exception ignore) {
                statsPrefs = defaults;
            }
        }

        // The same move-then-reset for the session average speed.
        float allAverageSpeed = statsPrefs.getFloat("pref_app_stats_average_save", -1.0F);
        if (this.statsStore != null) {
            this.statsStore.setAverageLast(allAverageSpeed);
        }

        if (this.statsStore != null) {
            this.statsStore.setAverageSave(-1.0F);
        }

        // Zeroing the session count and sum restarts the session average from the next fast
        // update.
        if (this.statsStore != null) {
            this.statsStore.setSaveReadCount(0);
        }

        if (this.statsStore != null) {
            this.statsStore.setAverageSpeedSaveCount(0.0F);
        }

        this.statsStore.getClass();

        ctx = this.statsStore.context;
        statsPrefs = defaults;

        if (ctx != null) {
            try {
                statsPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
                statsPrefs.getClass();
            } catch (Exception ignore) {
                statsPrefs = defaults;
            }
        }

        // The same move-then-reset for the session distance.
        float allDistance = statsPrefs.getFloat("pref_app_stats_distance_save", -1.0F);
        if (this.statsStore != null) {
            this.statsStore.setDistanceLast(allDistance);
        }

        if (this.statsStore != null) {
            this.statsStore.setDistanceSave(-1.0F);
        }

        this.statsStore.getClass();

        ctx = this.statsStore.context;
        statsPrefs = defaults;

        if (ctx != null) {
            try {
                statsPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
                statsPrefs.getClass();
            } catch (Exception ignore) {
                statsPrefs = defaults;
            }
        }

        // The same move-then-reset for the session duration, with 0 as both default and reset
        // value.
        int allDuration = statsPrefs.getInt("pref_app_stats_duration_save", 0);
        if (this.statsStore != null) {
            this.statsStore.setDurationLast(allDuration);
        }

        if (this.statsStore != null) {
            this.statsStore.setDurationSave(0);
        }

        // Updates start only after the session statistics are reset, so the first update adds into
        // fresh values.
        this.requestLocationUpdates();

        if (this.timerRunning) {
            Log.w("LocationService", "Timer already running, not starting another one");
        } else {
            // timerRunning is false in this branch, so this call returns at once.
            this.stopTimer();

            Log.d("LocationService", "Starting timer");
            this.timerRunning = true;

            // The timer runs on the main looper whatever thread binds the service.
            this.timerHandler = new Handler(Looper.getMainLooper());

            this.timerTask = new UpdateTask(this, 13);

            // Posted with no delay, so the task's first run follows right after onBind returns.
            this.timerHandler.post(this.timerTask);
        }

        return this.binder;
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        Log.d("LocationService", "On unbind - cleaning up timer");

        stopTimer();

        FusedLocationProviderClient client = this.locationClient;
        if (client != null) {
            client.removeLocationUpdates(this.locationCallback);
        }

        previousLocation = null;
        currentLocation = null;
        // Nothing is lost: the all-time distance was written to statsStore on each update and
        // becomes baseDistance again in the next onBind.
        totalDistance = 0.0F;

        // The base Service returns false, so a later bind goes through onBind again rather than
        // onRebind.
        return super.onUnbind(intent);
    }

}

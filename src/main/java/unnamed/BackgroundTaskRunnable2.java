/*
 * One Runnable type carries five unrelated jobs. caseIndex picks one, and the four Object fields
 * are cast to the types that job expects, so callers must pass arguments in the matching order.
 * Case 0 looks up a transport backend by name, has it process a payload, schedules the result
 * under a guard and reports the outcome to an error listener. Cases 1 and 2 place a reported
 * incident on a map fragment or a navigation fragment. Case 3 cancels one work item on every
 * scheduler and schedules again, and the last case writes session files for a user id, key data
 * and rollout state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import com.dradabex.R;
import com.dradabex.service.location.navigation.OsmMapAdapter;
import com.dradabex.service.location.navigation.incident.IncidentMeta;
import com.dradabex.service.location.navigation.incident.IncidentType;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Runs one of several small tasks; caseIndex picks the task and the other fields carry its arguments.
 */
public final class BackgroundTaskRunnable2 implements Runnable {
    /**
     * Values 0 to 3 each select their own job, and every other value runs the metadata-writing
     * job.
     */
    public final int caseIndex;
    /**
     * No types are checked when the fields are stored, so a mismatch shows up as a
     * ClassCastException inside run.
     */
    public final Object target;
    public final Object param1;
    public final Object param2;
    public final Object param3;

    public BackgroundTaskRunnable2(Object target, Object param1, Object param2, Object param3, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                TransportScheduler scheduler = (TransportScheduler) this.target;
                TransportEvent event = (TransportEvent) this.param1;
                String backendName = event.backendName;
                ErrorListener errorListener = (ErrorListener) this.param2;
                EventPayload2 rawPayload = (EventPayload2) this.param3;
                Logger logger = TransportScheduler.logger;
                try {
                    // Any exception from the lookup, the backend or the guard is logged and passed
                    // to onError instead of escaping run.
                    pk7 backend = scheduler.backendRegistry.find(backendName);

                    // An unregistered name is reported as an IllegalArgumentException, and nothing
                    // is scheduled.
                    if (backend == null) {
                        String errorMessage = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(errorMessage);
                        errorListener.onError(new IllegalArgumentException(errorMessage));
                    } else {
                        EventPayload2 encoded = ((TransportBackendImpl) backend).schedule(rawPayload);
                        scheduler.guard.runGuarded(new ScheduleEventTask(scheduler, event, encoded, 1));
                        // A null error is sent to the listener only after runGuarded returns
                        // without throwing.
                        errorListener.onError(null);
                    }
                } catch (Exception error) {
                    logger.warning("Error scheduling event " + error.getMessage());
                    errorListener.onError(error);
                }
                return;
            }
            case 1: {
                IncidentMapFragment mapFragment = (IncidentMapFragment) this.target;
                String incidentId = (String) this.param1;
                GeoPoint point = (GeoPoint) this.param2;
                IncidentMeta meta = (IncidentMeta) this.param3;
                double latitude = point.latitude;
                double longitude = point.longitude;
                // No marker is placed when the fragment is not attached or the id is hidden, and
                // none when there is no host context or map adapter.
                if (mapFragment.isAttachedToHost() && !mapFragment.hiddenIncidentIds.contains(incidentId)) {
                    Context context = mapFragment.getHostContext();
                    if (context != null) {
                        MapAdapter mapAdapter = mapFragment.getMapAdapter();
                        if (mapAdapter != null) {
                            // removeIncidentMarker runs for this id before the new marker is
                            // created and stored under the same id.
                            mapFragment.removeIncidentMarker(incidentId);
                            IncidentType type = IncidentType.Companion.fromKey(meta != null ? meta.getType() : null);
                            // The accident icon is the fallback. It stays when meta is null, when
                            // fromKey gives null, and for ACCIDENT itself, while each other listed
                            // type swaps in its own drawable.
                            int iconRes = R.drawable.ic_incident_accident;
                            if (type != null) {
                                switch (type) {
                                    case ACCIDENT:
                                        break;
                                    case POLICE:
                                        iconRes = R.drawable.ic_incident_police;
                                        break;
                                    case HAZARD:
                                        iconRes = R.drawable.ic_incident_hazard;
                                        break;
                                    case ROAD_CLOSED:
                                        iconRes = R.drawable.ic_incident_road_closed;
                                        break;
                                    case TRAFFIC:
                                        iconRes = R.drawable.ic_incident_traffic;
                                        break;
                                    case OBJECT:
                                        iconRes = R.drawable.ic_incident_object;
                                        break;
                                    default:
                                        Assertions2.noWhenBranchMatched();
                                        return;
                                }
                            }
                            LatLng position = new LatLng(latitude, longitude);
                            Bitmap bitmap = MarkerIconFactory.createIncidentIcon(context, type, iconRes, 40, 255);
                            // OSM maps take the bitmap itself, other map adapters need it converted
                            Object icon = !(mapAdapter instanceof OsmMapAdapter)
                                    ? MarkerIconConverter.toMarkerIcon(bitmap) : bitmap;
                            Object marker = MapMarkers.addMarker(mapAdapter, position,
                                    meta != null ? meta.getType() : null, icon);
                            // Three maps hold the incident: id to marker (even a null marker),
                            // marker back to id (only for a non-null marker), and id to meta
                            // (which may be null).
                            mapFragment.incidentMarkers.put(incidentId, marker);
                            if (marker != null) {
                                mapFragment.markerIncidentIds.put(marker, incidentId);
                            }
                            mapFragment.incidentMetas.put(incidentId, meta);
                        }
                    }
                }
                return;
            }
            case 2: {
                NavigationFragment navFragment = (NavigationFragment) this.target;
                String incidentId = (String) this.param1;
                GeoPoint point = (GeoPoint) this.param2;
                IncidentMeta meta = (IncidentMeta) this.param3;
                double latitude = point.latitude;
                double longitude = point.longitude;
                // Dismissed ids and a detached fragment are ignored. Otherwise the incident is
                // recorded in knownIncidents whether or not it is shown.
                if (navFragment.isAttachedToHost() && !navFragment.dismissedIncidentIds.contains(incidentId)) {
                    navFragment.knownIncidents.put(incidentId, new IncidentPoint(latitude, longitude, meta));
                    IncidentToggle incidentToggle = navFragment.incidentToggle;
                    // A null toggle counts as inactive, so only incidents near the route are
                    // shown.
                    boolean showAll = incidentToggle != null ? incidentToggle.isActive() : false;
                    ArrayList route = navFragment.routePoints;
                    // within 75 m of the current route
                    boolean onRoute = route != null && !route.isEmpty()
                            ? PolyUtil.isLocationOnPath(new LatLng(latitude, longitude), route, true, 75.0) : false;
                    if (showAll || onRoute) {
                        navFragment.showIncident(incidentId, latitude, longitude, meta, onRoute);
                    }
                }
                return;
            }
            case 3: {
                List schedulers = (List) this.target;
                WorkRef workRef = (WorkRef) this.param1;
                WorkConfig config = (WorkConfig) this.param2;
                WorkDatabase database = (WorkDatabase) this.param3;
                // Every scheduler cancels the work spec id before scheduleAll runs with the same
                // list, so cancelling finishes everywhere before scheduling starts.
                for (WorkScheduler workScheduler : (List<WorkScheduler>) schedulers) {
                    workScheduler.cancelWork(workRef.workSpecId);
                }
                WorkSchedulers.scheduleAll(config, database, schedulers);
                return;
            }
            default: {
                UserMetadataHolder metadata = (UserMetadataHolder) this.target;
                String sessionId = (String) this.param1;
                Map keyData = (Map) this.param2;
                List rollouts = (List) this.param3;
                MetaDataFileStore store = (MetaDataFileStore) metadata.metaDataStore;
                AtomicMarkableReference userIdRef = (AtomicMarkableReference) metadata.userIdRef;
                // The user-data file is written only when a user id is present. With no id, the
                // existing file is left as it is.
                if ((String) userIdRef.getReference() != null) {
                    String userId = (String) userIdRef.getReference();
                    File file = store.fileStore.getSessionFile(sessionId, "user-data");
                    BufferedWriter writer = null;
                    try {
                        JSONObject object = new UserDataJson();
                        object.put("userId", userId);
                        String json = object.toString();
                        // The file is opened only after the JSON string is built, so an error
                        // while building it leaves the file untouched.
                        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file),
                                MetaDataFileStore.CHARSET));
                        writer.write(json);
                        writer.flush();
                    } catch (Exception e) {
                        // Errors are logged and not rethrown, and the finally block passes writer
                        // to closeQuietly even when it is still null.
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                    } finally {
                        CloseUtils.closeQuietly(writer, "Failed to close user metadata file.");
                    }
                }
                // Empty key data skips the write entirely.
                if (!keyData.isEmpty()) {
                    store.writeKeyData(sessionId, keyData, false);
                }
                // Rollout state is written only for a non-empty list.
                if (!rollouts.isEmpty()) {
                    File file = store.fileStore.getSessionFile(sessionId, "rollouts-state");
                    if (rollouts.isEmpty()) {
                        MetaDataFileStore.deleteWithReason(file, "Rollout state is empty for session: " + sessionId);
                    } else {
                        BufferedWriter writer = null;
                        try {
                            // The JSON is built before the file is opened, so a failure in
                            // rolloutsToJson creates no new file.
                            String json = MetaDataFileStore.rolloutsToJson(rollouts);
                            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file),
                                    MetaDataFileStore.CHARSET));
                            writer.write(json);
                            writer.flush();
                        } catch (Exception e) {
                            Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e);
                            // On any failure the rollouts file is deleted, so no partial content
                            // remains.
                            MetaDataFileStore.safeDelete(file);
                        } finally {
                            CloseUtils.closeQuietly(writer, "Failed to close rollouts state file.");
                        }
                    }
                }
                return;
            }
        }
    }
}

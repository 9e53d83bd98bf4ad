package com.dradabex.service.location.navigation.incident

import android.content.Context
import android.util.Log
import com.firebase.geofire.GeoFire
import com.firebase.geofire.GeoLocation
import com.firebase.geofire.GeoQuery
import com.firebase.geofire.GeoQueryEventListener
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.MutableData
import com.google.firebase.database.ServerValue
import com.google.firebase.database.Transaction
import com.google.firebase.database.ValueEventListener

/**
 * Repository for anonymous incident reports and real-time nearby queries.
 *
 * ## Location queries
 * [startNearbyQuery] creates a GeoFire-backed [GeoQuery] centered on the provided coordinates
 * and fires:
 * - [onEnter]: when an incident key enters the radius AND has not expired per its [IncidentMeta.ttlMinutes] budget.
 * - [onExit]: when an incident key leaves the radius.
 *
 * [updateQueryCenter] re-centres the active query; [stopQuery] cancels it.
 *
 * ## TTL & expiry
 * Each incident meta carries a [IncidentMeta.ttlMinutes] field (default 120 min when missing) set at report
 * time from [IncidentType.ttlMinutes].  When a key enters the GeoFire radius the
 * repository reads the meta, calls [IncidentMeta.isExpired], and only fires [onEnter] for
 * incidents that are still within their TTL budget. Expired incidents are removed from Firebase.
 *
 * ## Feedback & self-cleanup
 * [submitFeedback] adds +1 (incident still present) or –2 (incident gone)
 * to the `confidenceScore` field of the incident's Firebase meta node.
 * When the score drops to [DELETION_THRESHOLD] or below the incident is removed from Firebase so that any
 * device coming nearby no longer sees it.
 *
 * ## Firebase structure
 * ```
 * incidents_geo/
 *   {incidentId}/
 *     g: <geohash>
 *     l: [lat, lng]
 *
 * incidents_meta/
 *   {incidentId}/
 *     type: String           — incident type key
 *     timestamp: Long        — server timestamp at report time
 *     heading: Double        — reporter's heading (degrees)
 *     userId: String         — reporter's user ID
 *     ttlMinutes: Long       — TTL budget from IncidentType.ttlMinutes at report time
 *     confidenceScore: Long  — net confidence vote
 * ```
 *
 * ## Configuration
 * [IncidentFirebaseConfig] supplies the Firebase credentials and decides whether reporting is enabled.
 *
 * Firebase is initialised via a **secondary**, named [FirebaseApp] so it stays separate
 * from the default Firebase app.
 */
object IncidentRepository {

    /**
     * Net confidence score at or below which an incident node is removed from Firebase.
     */
    private const val DELETION_THRESHOLD = -4L

    private const val NODE_GEO = "incidents_geo"
    private const val NODE_META = "incidents_meta"
    private const val TAG = "IncidentRepository"
    private const val DEFAULT_RADIUS_KM = 5.0

    private var firebaseApp: FirebaseApp? = null
    private var database: FirebaseDatabase? = null
    private var geoFire: GeoFire? = null
    private var firebaseAuth: FirebaseAuth? = null
    private var activeGeoQuery: GeoQuery? = null

    /**
     * Returns `true` when valid Firebase credentials have been provided via [IncidentFirebaseConfig].
     */
    val isConfigured: Boolean get() = IncidentFirebaseConfig.isConfigured

    /** `true` after [startNearbyQuery] has been called and before [stopQuery]. */
    val isQueryActive: Boolean get() = activeGeoQuery != null

    /**
     * Creates a secondary [FirebaseApp] using credentials from [IncidentFirebaseConfig],
     * and signs in anonymously if no user is signed in yet.
     *
     * Is a no-op when Firebase is not configured — logs a clear warning instead of throwing.
     *
     * @param context Any [Context]; [applicationContext] is extracted internally.
     */
    fun init(context: Context) {
        // Config must be loaded before isConfigured is read. It is reloaded on every call, even
        // when the app already exists.
        IncidentFirebaseConfig.init(context)

        if (!isConfigured) {
            Log.w(TAG, "Incident reporting not configured. Check Firebase resource strings.")
            return
        }
        // Once set, init does not rebuild the app. Config changes after the first successful init
        // take no effect.
        if (firebaseApp != null) return

        try {
            val options = FirebaseOptions.Builder()
                .setApplicationId(IncidentFirebaseConfig.APP_ID)
                .setApiKey(IncidentFirebaseConfig.API_KEY)
                .setDatabaseUrl(IncidentFirebaseConfig.DATABASE_URL)
                .setProjectId(IncidentFirebaseConfig.PROJECT_ID)
                .build()

            // Fall back to the already registered app of that name
            firebaseApp = runCatching {
                FirebaseApp.initializeApp(
                    context.applicationContext,
                    options,
                    "dradabex_incidents"   // app name — distinct from the default app
                )
            }.getOrElse { FirebaseApp.getInstance("dradabex_incidents") }

            database = FirebaseDatabase.getInstance(firebaseApp!!)
            geoFire = GeoFire(database!!.getReference(NODE_GEO))
            firebaseAuth = FirebaseAuth.getInstance(firebaseApp!!)

            Log.d(TAG, "Firebase incident reporting initialised successfully.")

            // Sign-in is started here but not awaited. ensureAuth covers writes issued before it
            // completes or after it fails.
            if (firebaseAuth!!.currentUser == null) {
                firebaseAuth!!.signInAnonymously()
                    .addOnSuccessListener { Log.d(TAG, "Firebase anonymous sign-in succeeded.") }
                    .addOnFailureListener { e ->
                        Log.e(TAG, "Firebase anonymous sign-in failed: ${e.message}", e)
                    }
            }

        } catch (e: Exception) {
            // A failure partway through can leave firebaseApp set while later fields stay null.
            // The repeat guard at the top then blocks a retry, and the other methods report "not
            // initialised".
            Log.e(TAG, "Failed to initialise Firebase for incident reporting: ${e.message}", e)
        }
    }

    /**
     * Anonymously reports an incident at [latitude]/[longitude].
     *
     * Ensures Firebase Auth is ready before writing — if the initial anonymous sign-in
     * has not completed or previously failed, a fresh sign-in attempt is made inline
     * before the report is sent.
     *
     * @param type      [IncidentType] whose key is stored.
     * @param latitude  Reporter's GPS latitude.
     * @param longitude Reporter's GPS longitude.
     * @param heading   Reporter's current heading in degrees (0–360).
     * @param userId          Reporter's user ID.
     * @param onSuccess       Called once the incident has been written.
     * @param onError         Called with the exception on failure.
     */
    fun reportIncident(
        type: IncidentType,
        latitude: Double,
        longitude: Double,
        heading: Float,
        userId: String,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        ensureAuth(onError) {
            doReportIncident(type, latitude, longitude, heading, userId, onSuccess, onError)
        }
    }

    // -------------------------------------------------------------------------
    // Private helpers
    // -------------------------------------------------------------------------

    /**
     * Runs [action] once a Firebase user is signed in, signing in anonymously first if needed.
     */
    private fun ensureAuth(onError: (Exception) -> Unit, action: () -> Unit) {
        val auth = firebaseAuth
        if (auth == null) {
            onError(IllegalStateException("Firebase not initialised. Call IncidentRepository.init() first."))
            return
        }

        // An already signed-in user (anonymous or restored from persistence) runs the action
        // synchronously on the caller's thread. Otherwise it runs later on the Task callback
        // thread.
        if (auth.currentUser != null) {
            action()
            return
        }

        Log.d(TAG, "Auth not ready — signing in anonymously before proceeding.")
        auth.signInAnonymously()
            .addOnSuccessListener {
                Log.d(TAG, "Firebase anonymous sign-in succeeded (on-demand).")
                action()
            }
            .addOnFailureListener { e ->
                Log.e(TAG, "Firebase anonymous sign-in failed (on-demand): ${e.message}", e)
                onError(e)
            }
    }

    private fun doReportIncident(
        type: IncidentType,
        latitude: Double,
        longitude: Double,
        heading: Float,
        userId: String,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        val db = database
        val fire = geoFire
        if (db == null || fire == null) {
            onError(IllegalStateException("Firebase not initialised. Call IncidentRepository.init() first."))
            return
        }

        // Use a push key as the incident ID so geo + meta nodes are consistent
        val ref = db.getReference(NODE_META).push()

        val incidentId: String? = ref.key
        // Null only for a root reference. Under NODE_META a key is expected, but it is guarded so
        // the writes never get a null child path.
        if (incidentId == null) {
            onError(IllegalStateException("Failed to generate incident ID from Firebase."))
            return
        }

        val meta = mapOf(
            "type" to type.key,
            "timestamp" to ServerValue.TIMESTAMP,
            "heading" to heading.toDouble(),
            "userId" to userId,
            "ttlMinutes" to type.ttlMinutes
        )

        // Write meta first, then geo
        db.getReference(NODE_META).child(incidentId).setValue(meta)
            .addOnSuccessListener {
                fire.setLocation(incidentId, GeoLocation(latitude, longitude)) { key, error ->
                    if (error != null) {
                        Log.e(TAG, "GeoFire setLocation failed for $key: ${error.message}")
                        // The DatabaseError is wrapped in a plain Exception carrying only its
                        // message. The error code is not passed to onError.
                        onError(Exception(error.message))
                    } else {
                        Log.d(TAG, "Incident $incidentId reported (${type.key}) at $latitude,$longitude")
                        onSuccess()
                    }
                }
            }
            .addOnFailureListener { e ->
                Log.e(TAG, "Failed to write incident metadata: ${e.message}", e)
                onError(e)
            }
    }

    /**
     * Permanently removes an incident from both Firebase nodes.
     *
     * Used when a GeoFire query delivers a key that has already exceeded its
     * [IncidentMeta.ttlMinutes] budget, and when feedback drives the confidence score
     * to [DELETION_THRESHOLD]. By deleting the geo-index entry, any query centred near
     * that location stops returning that key.
     *
     * Both removals are fire-and-forget: failures are only logged.
     *
     * @param incidentId The Firebase push-key of the incident.
     */
    fun deleteExpiredIncident(incidentId: String) {
        // Meta and geo removals are independent. If one fails, a geo entry without meta or meta
        // without geo can remain.
        database
            ?.getReference(NODE_META)
            ?.child(incidentId)
            ?.setValue(null)
            ?.addOnFailureListener { e -> Log.w(TAG, "Failed to delete expired incident meta $incidentId: ${e.message}") }

        geoFire
            ?.removeLocation(incidentId) { key, error ->
                if (error != null) Log.w(TAG, "Failed to remove GeoFire location for $incidentId: ${error.message}")
            }

        Log.d(TAG, "Deleted expired incident $incidentId from Firebase")
    }

    // -------------------------------------------------------------------------
    // Nearby query
    // -------------------------------------------------------------------------

    /**
     * Starts a real-time GeoFire query centered on ([latitude], [longitude])
     * with a radius of [radiusKm] kilometres.
     *
     * Only incidents that have **not expired** (per [IncidentMeta.isExpired]) will trigger
     * [onEnter]; expired incidents are skipped and removed from Firebase.
     *
     * Subsequent calls replace the active query.
     * Call [stopQuery] to cancel the listener.
     *
     * @param latitude  Initial centre latitude.
     * @param longitude Initial centre longitude.
     * @param radiusKm  Alert radius in kilometres (default = 5 km).
     * @param onEnter   Called when an unexpired incident key enters the radius;
     *                  receives the key, its [GeoLocation], and the parsed [IncidentMeta]
     *                  (`null` if meta read failed).
     * @param onExit    Called when an incident key leaves the radius (no expiry filter
     *                  needed here — exit events always pass through).
     */
    fun startNearbyQuery(
        latitude: Double,
        longitude: Double,
        radiusKm: Double = DEFAULT_RADIUS_KM,
        onEnter: (key: String, location: GeoLocation, meta: IncidentMeta?) -> Unit,
        onExit: (key: String) -> Unit
    ) {
        val fire = geoFire ?: run {
            Log.w(TAG, "startNearbyQuery: GeoFire not initialised — call init() first.")
            return
        }
        val db = database ?: run {
            Log.w(TAG, "startNearbyQuery: database not initialised — call init() first.")
            return
        }

        // A previous query's listeners are removed first, so a replaced query can no longer call
        // the old onEnter/onExit.
        stopQuery()  // Clear any previous query before starting a new one

        Log.d(TAG, "Starting GeoFire query at ($latitude, $longitude) radius=${radiusKm}km")

        val query = fire.queryAtLocation(
            GeoLocation(latitude, longitude),
            radiusKm
        )

        query.addGeoQueryEventListener(object : GeoQueryEventListener {

            // Each entry starts its own one-shot meta read. A key that exits before the read
            // returns may still get onEnter after onExit.
            override fun onKeyEntered(key: String, location: GeoLocation) {
                Log.d(TAG, "Incident entered radius: $key at (${location.latitude}, ${location.longitude})")

                // Fetch meta so the caller gets type, heading, etc.
                db.getReference(NODE_META)
                    .child(key)
                    .addListenerForSingleValueEvent(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            // Any conversion failure leaves meta null; a null meta skips the
                            // expiry check and is still passed to onEnter, so callers must handle
                            // a null meta.
                            val meta = runCatching {
                                IncidentMeta(
                                    id              = key,
                                    type            = snapshot.child("type").getValue(String::class.java) ?: "",
                                    timestamp       = snapshot.child("timestamp").getValue(Long::class.java) ?: 0L,
                                    heading         = (snapshot.child("heading").getValue(Double::class.java) ?: 0.0).toFloat(),
                                    userId          = snapshot.child("userId").getValue(String::class.java) ?: "",
                                    lat             = location.latitude,
                                    lng             = location.longitude,
                                    ttlMinutes      = snapshot.child("ttlMinutes").getValue(Long::class.java)?.toInt() ?: 120
                                )
                            }.getOrNull()

                            // Skip expired incidents — they must not trigger onEnter
                            if (meta != null && meta.isExpired) {
                                // Minutes past the TTL deadline, where deadline = timestamp +
                                // ttlMinutes·60 000 ms. Example: reported at t, ttl 120, now t +
                                // 150 min gives 30. Integer division truncates toward zero, so
                                // under one minute overdue logs 0.
                                val elapsedMin = (System.currentTimeMillis() - (meta.timestamp + meta.ttlMinutes * 60_000L)) / 60_000L
                                Log.d(TAG, "Ignoring expired incident $key (${meta.type}, ${elapsedMin}min overdue) — removing from Firebase")
                                deleteExpiredIncident(key)
                                return
                            }

                            onEnter(key, location, meta)
                        }

                        override fun onCancelled(error: DatabaseError) {
                            // On a failed meta read, onEnter is not called for that key.
                            Log.e(TAG, "Failed to fetch incident meta for $key: ${error.message}")
                        }
                    })
            }

            override fun onKeyExited(key: String) {
                Log.d(TAG, "Incident exited radius: $key")
                onExit(key)
            }

            // Moves don't trigger callbacks, so a caller keeps the location from the entry event.
            override fun onKeyMoved(key: String, location: GeoLocation) {
                // Moved keys are ignored
            }

            override fun onGeoQueryReady() {
                Log.d(TAG, "GeoFire query ready — initial nearby incidents loaded.")
            }

            override fun onGeoQueryError(error: DatabaseError) {
                Log.e(TAG, "GeoQuery error: ${error.message} (code=${error.code})")
            }
        })

        // Only one query is tracked at a time. stopQuery and updateQueryCenter act on this
        // reference.
        activeGeoQuery = query
    }

    /**
     * Stops the active GeoFire nearby query and removes its Firebase listeners.
     * Safe to call multiple times or when no query is active.
     */
    fun stopQuery() {
        activeGeoQuery?.apply {
            // Removing all listeners ends the query's database listening, so this is how the query
            // is cancelled.
            removeAllListeners()
        }
        activeGeoQuery = null
    }

    // -------------------------------------------------------------------------
    // Feedback & self-cleanup
    // -------------------------------------------------------------------------

    /**
     * Votes on the confidence of an incident.
     *
     * | Answer to "was this incident still present?" | Delta | Effect |
     * |----------------------------------------------|-------|--------|
     * | **Yes** — incident is still there            | +1    | Boosts confidence so it is harder to delete. |
     * | **No** — route was clear, incident is gone   | –2    | Lowers the incident's standing for all users nearby. |
     *
     * When the score reaches [DELETION_THRESHOLD] (–4 or lower) the incident is
     * removed from Firebase so no device nearby will see it again.
     *
     * Uses a Firebase [Transaction] to safely increment/decrement `confidenceScore`
     * without a read-modify-write race condition.
     *
     * [onDeleted] is called on the Firebase callback
     * thread if the incident reaches the deletion threshold.
     *
     * @param incidentId    The Firebase push-key of the incident.
     * @param isPositive    `true` = incident still present (+1); `false` = route clear (–2).
     * @param onDeleted     Optional callback invoked when the score reaches [DELETION_THRESHOLD].
     */
    fun submitFeedback(
        incidentId: String,
        isPositive: Boolean,
        onDeleted: () -> Unit = {}
    ) {
        val db = database ?: run {
            Log.w(TAG, "submitFeedback: Firebase not initialised — call init() first.")
            return
        }

        val delta = if (isPositive) 1L else -2L

        db.getReference(NODE_META)
            .child(incidentId)
            .child("confidenceScore")
            .runTransaction(object : Transaction.Handler {

                override fun doTransaction(mutableData: MutableData): Transaction.Result {
                    // The transaction may first run against a locally cached null before the
                    // server value arrives. Treating null as 0 keeps the delta applied, and
                    // Firebase retries with the real value if the guess was stale.
                    val current = mutableData.getValue(Long::class.java) ?: 0L
                    // This handler can run more than once per call, so it must only compute from
                    // mutableData and delta and must have no other side effects.
                    mutableData.value = current + delta
                    return Transaction.success(mutableData)
                }

                override fun onComplete(
                    error: DatabaseError?,
                    committed: Boolean,
                    snapshot: DataSnapshot?
                ) {
                    if (error != null) {
                        Log.w(TAG, "submitFeedback transaction failed for $incidentId: ${error.message}")
                        return
                    }
                    if (committed && snapshot != null) {
                        // The snapshot holds the committed confidenceScore. A null value here
                        // means the node could not be read as a Long, and deletion is skipped.
                        val score = snapshot.getValue(Long::class.java) ?: return
                        Log.d(TAG, "Incident $incidentId confidence score → $score (delta=$delta)")
                        // A deletion needs at least two "gone" votes from a score of 0 (−2, −4).
                        // Each "still present" vote pushes it one step further away.
                        if (score <= DELETION_THRESHOLD) {
                            Log.d(TAG, "Incident $incidentId reached deletion threshold ($score). Removing globally.")
                            // Deletion is not atomic with the vote, so several devices crossing
                            // the threshold at once may each issue the same removal. The removals
                            // set the same null state either way.
                            deleteExpiredIncident(incidentId)
                            onDeleted()
                        }
                    }
                }
            }, false)
    }

    /**
     * Updates the center of the active [GeoQuery] to a new location.
     *
     * GeoFire will re-evaluate all stored incidents against
     * the new center and fire [onEnter] / [onExit] as appropriate.
     *
     * No-op if no query is active.
     */
    fun updateQueryCenter(latitude: Double, longitude: Double) {
        val query = activeGeoQuery ?: return
        // Setting center re-runs the query in place and keeps the same listener, so keys still
        // inside the radius do not re-enter.
        query.center = GeoLocation(latitude, longitude)
    }
}

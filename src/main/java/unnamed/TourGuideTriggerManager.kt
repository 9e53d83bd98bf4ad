/*
 * Decides on each location fix whether to announce a nearby point of interest. evaluate applies
 * its gates in a fixed order (a 60-second cooldown, a bounding-box query for unannounced POIs, a
 * 150 m distance cut, a side-of-road check from PoiGeometry, then the audio gate) and returns at
 * the first one that fails. When every gate passes, it marks the POI announced in the DAO, stamps
 * the cooldown, emits a PoiTrigger and calls the visited callback. The only state carried between
 * ticks is the DAO's announced flags and lastTriggerTimestampMs.
 */
package unnamed

import com.dradabex.data.tourguide.TourGuidePoiDao
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Fires the tour guide for the nearest unannounced POI as the vehicle passes it. The fields are
 * untyped; each method casts them back to what the constructor put there.
 */
class TourGuideTriggerManager {

    @JvmField
    val db: Any?

    @JvmField
    val onLandmarkVisited: Any?

    @JvmField
    val audioGate: Any?

    @JvmField
    var logger: Any? = null

    @JvmField
    val triggerFlow: Any?

    @JvmField
    var lastTriggerTimestampMs: Long = 0L

    @JvmField
    var source: Any?

    @JvmField
    val trigger: Any?

    /** The running evaluation loop, cancelled before a new one starts and when the view goes. */
    @JvmField
    var evaluationJob: Job? = null

    /**
     * The location flow arrives as scope and is kept in source. triggerFlow is a read-only view of
     * trigger, for collectors.
     */
    constructor(scope: Flow<LocationFix>, dao: TourGuidePoiDao, config: CoroutineScope, guideSilent: () -> Boolean, onLandmarkVisited: (WikipediaPoi) -> Unit) {
        source = scope
        db = dao
        audioGate = guideSilent
        this.onLandmarkVisited = onLandmarkVisited
        // With no replay and a single extra buffer slot, tryEmit in evaluate never suspends. If
        // one trigger is still waiting for a slow subscriber, a second one is dropped.
        trigger = MutableSharedFlow<PoiTrigger>(extraBufferCapacity = 1)
        triggerFlow = trigger.asSharedFlow()
    }

    companion object {

        @JvmStatic
        suspend fun evaluate(manager: TourGuideTriggerManager, location: LocationFix) {
            val dao = manager.db as TourGuidePoiDao

            // CP milestone — visible on every tick in logcat filter "CP_TriggerEngine"
            val heading = location.bearing
            val lat = String.format("%.5f", location.lat)
            val lng = String.format("%.5f", location.lng)
            android.util.Log.i("CP_TriggerEngine", "4s tick — lat=$lat, lng=$lng, bearing=$heading")

            // ── Cooldown gate ─────────────────────────────────────────────────
            val nowMs = System.currentTimeMillis()
            // lastTriggerTimestampMs starts at 0, so the first tick always passes. Example: an
            // elapsed time of 45,500 ms leaves 14,500 ms, and integer division reports this as 14
            // s.
            val elapsed = nowMs - manager.lastTriggerTimestampMs
            if (elapsed < 60000L) {
                val remaining = (60000L - elapsed) / 1000L
                android.util.Log.d("TourGuideTriggerManager", "Cooldown active — skipping (${remaining}s remaining)")
                android.util.Log.i("CP_TriggerEngine", "Suppressed (cooldown) — ${remaining}s remaining before next trigger allowed")
                return
            }

            android.util.Log.d("TourGuideTriggerManager", "evaluate: lat=${String.format("%.5f", location.lat)}, lng=${String.format("%.5f", location.lng)}, bearing=${location.bearing}")

            // ── Bounding-box SQL filter ───────────────────────────────────────
            val radius = 0.00135
            // 0.00135 degrees of latitude is about 150 m, so the box just encloses the 150 m
            // circle checked below.
            val latMin = location.lat - radius
            val latMax = location.lat + radius
            // Degrees of longitude shrink with cos(latitude), so the east-west half-width is
            // widened to cover the same ground distance. Example: at latitude 60° this gives
            // 0.00135 / 0.5 = 0.0027°.
            val lngRadius = radius / Math.cos(Math.toRadians(location.lat))
            val lngMin = location.lng - lngRadius
            val lngMax = location.lng + lngRadius

            val candidates = dao.getUnannouncedPoisInBounds(latMin, latMax, lngMin, lngMax)

            if (candidates.isEmpty()) {
                android.util.Log.d("TourGuideTriggerManager", "evaluate: no unannounced POIs in ±0.00135° bounding box (centre ${String.format("%+.5f", location.lat)}, ${String.format("%+.5f", location.lng)})")
                return
            }

            android.util.Log.d("TourGuideTriggerManager", "evaluate: ${candidates.size} unannounced POI(s) in bounding box → ${candidates.joinToString { it.title }}")

            // ── Nearest POI within 150 m ──────────────────────────────────────
            val eligible = candidates
                .map { poi -> poi.toWikipediaPoi(location.lat, location.lng) }
                .filter { it.distanceMetres <= 150.0 }
                .sortedBy { it.distanceMetres }

            // The box corners lie farther than 150 m from the centre, so candidates can be
            // non-empty while none qualify. The distances are recomputed here only to name the
            // nearest POI in the log.
            if (eligible.isEmpty()) {
                val nearestAny = candidates
                    .map { poi -> poi.toWikipediaPoi(location.lat, location.lng) }
                    .minByOrNull { it.distanceMetres }
                val nearestName = nearestAny?.let {
                    "${it.title} (${String.format("%.1f", it.distanceMetres)}m)"
                } ?: "unknown"
                android.util.Log.d("TourGuideTriggerManager", "evaluate: ${candidates.size} POI(s) found but none within 150.0m — nearest is '$nearestName'")
                return
            }

            // Only the single nearest POI goes on to the bearing check. If it lies behind the
            // vehicle, the tick ends without trying the next eligible one.
            val nearest = eligible.first()

            android.util.Log.d("TourGuideTriggerManager", "evaluate: nearest eligible POI → '${nearest.title}' at ${String.format("%.1f", nearest.distanceMetres)}m — running geometry check")
            android.util.Log.i("CP_TriggerEngine", "150m boundary — '${nearest.title}' at ${String.format("%.1f", nearest.distanceMetres)}m (bearing check next)")

            // ── Bearing geometry check ────────────────────────────────────────
            val side = PoiGeometry.sideOf(
                location.lat,
                location.lng,
                location.bearing,
                nearest.lat,
                nearest.lng
            )

            if (side == null) {
                android.util.Log.d("TourGuideTriggerManager", "evaluate: '${nearest.title}' is behind the vehicle — skipping")
                return
            }

            android.util.Log.d("TourGuideTriggerManager", "evaluate: geometry → '${nearest.title}' is on the $side")

            // ── Audio gate — Guide must be silent before firing ───────────────
            if (!(manager.audioGate as () -> Boolean).invoke()) {
                // Returning before markAnnounced keeps the POI unannounced and leaves the cooldown
                // untouched, so the same POI is evaluated again on the next tick.
                android.util.Log.d("TourGuideTriggerManager", "evaluate: Guide audio suppressed — '${nearest.title}' held for next cycle")
                android.util.Log.i("CP_TriggerEngine", "'${nearest.title}' held — Guide audio suppressed, POI not consumed (will retry next tick)")
                return
            }

            // ── Fire: mark announced, update cooldown, emit ────────────────────
            dao.markAnnounced(nearest.pageId)
            // nowMs was read before the DAO query, so the 60-second cooldown counts from the start
            // of this evaluation.
            manager.lastTriggerTimestampMs = nowMs

            android.util.Log.d("TourGuideTriggerManager", "evaluate: TRIGGER FIRED → '${nearest.title}' on $side (${String.format("%.1f", nearest.distanceMetres)}m) — POI marked announced, cooldown started")
            android.util.Log.i("CP_TriggerEngine", "TRIGGER FIRED → '${nearest.title}' on $side (${String.format("%.1f", nearest.distanceMetres)}m) — marked announced, cooldown reset to 60s")

            (manager.trigger as MutableSharedFlow<PoiTrigger>).tryEmit(PoiTrigger(nearest, side))

            // The POI has already been marked announced and emitted, so a failing callback only
            // logs a warning and does not undo either step.
            runCatching { (manager.onLandmarkVisited as (WikipediaPoi) -> Unit).invoke(nearest) }
                .onFailure { android.util.Log.w("TourGuideTriggerManager", "onLandmarkVisited failed: " + it.message) }
        }

    }
}

/** One location tick fed to the trigger: position in degrees and heading in degrees from north. */
data class LocationFix(val lat: Double, val lng: Double, val bearing: Float)

/** The POI the trigger fired for and the side of the road it is on ("left" or "right"). */
data class PoiTrigger(val poi: WikipediaPoi, val side: String)

object PoiGeometry {
    /**
     * Which side of the vehicle the POI is on, seen along [bearing]: "left" or "right", or null
     * when it lies behind (more than 90 degrees off the heading).
     */
    @JvmStatic
    fun sideOf(lat: Double, lng: Double, bearing: Float, poiLat: Double, poiLng: Double): String? {
        // Heading from the vehicle to the POI, in degrees clockwise from north, as computed by
        // SphericalUtil.
        val toPoi = SphericalUtil.computeHeading(LatLng(lat, lng), LatLng(poiLat, poiLng))
        // Kotlin's % keeps the sign of the dividend, so the result lies in (-360, 360). The next
        // two lines fold it into (-180, 180].
        var relative = (toPoi - bearing) % 360.0
        if (relative > 180.0) relative -= 360.0
        if (relative <= -180.0) relative += 360.0
        // Exactly 90° still counts as beside the vehicle. Example: with toPoi 350 and bearing 10,
        // relative is -20, which gives "left". With toPoi 10 and bearing 350, -340 becomes 20,
        // which gives "right". With toPoi 200 and bearing 0, 200 becomes -160, which returns null.
        if (Math.abs(relative) > 90.0) return null
        // A POI dead ahead (relative 0) is reported as "right".
        return if (relative < 0) "left" else "right"
    }
}

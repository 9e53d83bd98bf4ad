package unnamed

import android.content.Context
import android.os.CancellationSignal
import android.os.DeadObjectException
import android.os.HandlerThread
import android.os.Parcel
import com.dradabex.data.tourguide.TourGuideDatabase_Impl
import com.dradabex.data.tourguide.TourGuidePoiEntity
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.LinkedBlockingQueue

/**
 * Each constructor stores a different kind of value in the same fields, and every method casts
 * those fields back to the type its constructor put there. A method therefore works only on an
 * instance built by the matching constructor.
 */
class TourGuideTriggerManager : TimedAnimation, ClientConnectionCallbacks, ClientConnectionFailedListener {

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

    constructor(specFactory: DecaySpecFactory, converter: VectorConverter, initialValue: Any?, initialVelocity: AnimVector) {
        // Decay-animation constructor. Here `source` is the decay spec, `db` the converter,
        // `trigger` the initial value vector, `triggerFlow` the initial velocity, and `logger` the
        // end velocity.
        val spec = VectorDecaySpec(specFactory.floatDecaySpec)
        source = spec
        db = converter
        audioGate = initialValue
        val initialValueVector = converter.toVector.invoke(initialValue) as AnimVector
        trigger = initialValueVector
        triggerFlow = AnimVectors.copy(initialVelocity)
        // The target is computed once, here. `targetValue` returns it, and so does
        // `valueFromNanos` once the animation has finished.
        onLandmarkVisited = converter.fromVector.invoke(spec.targetValue(initialValueVector, initialVelocity))
        // The velocity vector is created lazily, with the same shape as the initial value vector.
        if (spec.velocityVector as AnimVector? == null) {
            spec.velocityVector = initialValueVector.newInstance()
        }
        val velocityVector = spec.velocityVector as AnimVector?
        if (velocityVector == null) {
            LateinitChecks.throwUninitialized("velocityVector")
            throw NullPointerException()
        }
        val size = velocityVector.size()
        // Longest fling duration over all dimensions, in nanoseconds
        var duration = 0L
        for (index in 0 until size) {
            val floatDecay = spec.floatDecay as FloatDecayWrapper
            val velocity = initialVelocity.get(index)
            // The fling time for each dimension comes out in milliseconds, is truncated to a whole
            // millisecond, and is then scaled to nanoseconds. For example, an `exp` result of 0.5
            // gives 500 ms, which becomes 500,000,000 ns. The slowest dimension sets the total.
            duration = Math.max(
                duration,
                (Math.exp((floatDecay.flingCalculator as FlingCalculator).splineDeceleration(velocity) / (DecelerationConstants.decelerationRate - 1.0)) * 1000.0).toLong() * 1000000L
            )
        }
        // In this constructor the field holds the animation length in nanoseconds, not a
        // timestamp. `durationNanos` reads it from here.
        lastTriggerTimestampMs = duration
        val endVelocity = AnimVectors.copy((source as VectorDecaySpec).velocityFromNanos(duration, initialValueVector, initialVelocity))
        logger = endVelocity
        val endSize = endVelocity.size()
        for (index in 0 until endSize) {
            val value = endVelocity.get(index)
            // Coercing into -0.0..0.0 turns every component to zero. The velocity reported after
            // the end is therefore always at rest.
            endVelocity.set(index, Ranges.coerceIn(value, -0.0F, 0.0F))
        }
    }

    constructor(scope: TourScope, dao: TourGuidePoiDao, config: TourConfig, guideSilent: GuideSilenceCheck, onLandmarkVisited: LandmarkCallback) {
        source = scope
        db = dao
        audioGate = guideSilent
        this.onLandmarkVisited = onLandmarkVisited
        // `triggerFlow` wraps the same flow read-only, so collectors can observe triggers but only
        // this class can emit them.
        trigger = Flows.newEventFlow(1, 5)
        triggerFlow = ReadOnlyEventFlow(trigger as EventFlow)
    }

    constructor(context: Context, version: ClientVersion, requestName: String, requestData: String, eventLogger: GassEventLogger?) {
        db = requestName
        onLandmarkVisited = version
        audioGate = requestData
        logger = eventLogger
        // The handler thread must be started before the client is built, because the client takes
        // its looper.
        val thread = HandlerThread("GassDGClient")
        triggerFlow = thread
        (thread as Thread).start()
        // The connect start time, in wall-clock milliseconds, becomes the base for every latency
        // that `logEvent` reports.
        lastTriggerTimestampMs = System.currentTimeMillis()
        val client: BaseClient = GassClient(context, thread.looper, this, this, 19621000)
        source = client
        // A consumer waits on this queue for the response. On failure and on suspension, an empty
        // `GassResponse` is put in it instead.
        trigger = LinkedBlockingQueue<Any?>()
        client.connect()
    }

    constructor(context: LogContext, persistence: PersistenceRunner, listenProvider: ListenProvider) {
        lastTriggerTimestampMs = 1L
        source = SyncPointTree.EMPTY
        val writes = PendingWriteTree(2, false)
        writes.visibleWrites = WriteSet.EMPTY
        writes.allWrites = ArrayList<Any?>()
        writes.lastWriteId = -1L
        db = writes
        audioGate = HashMap<Any?, Any?>()
        onLandmarkVisited = HashMap<Any?, Any?>()
        HashSet<Any?>()
        trigger = listenProvider
        triggerFlow = persistence
        logger = context.logger("SyncTree")
    }

    override fun onConnectionFailed(result: ConnectionOutcome) {
        try {
            logEvent(4012, lastTriggerTimestampMs, null)
            (trigger as LinkedBlockingQueue<Any?>).put(GassResponse())
        } catch (e: InterruptedException) {
        }
    }

    override fun onConnectionSuspended(cause: Int) {
        try {
            logEvent(4011, lastTriggerTimestampMs, null)
            (trigger as LinkedBlockingQueue<Any?>).put(GassResponse())
        } catch (e: InterruptedException) {
        }
    }

    override fun onConnected() {
        val startTime = lastTriggerTimestampMs
        val thread = triggerFlow as HandlerThread
        var service: RemoteService? = null
        try {
            // Either exception leaves `service` null, and the method then returns without putting
            // anything in the queue.
            service = (source as GassClient).service() as GassService
        } catch (e: IllegalStateException) {
        } catch (e: DeadObjectException) {
        }
        if (service != null) {
            try {
                val version = onLandmarkVisited as ClientVersion
                val name = db as String
                val data = audioGate as String
                val versionCode = version.code
                val request = GassRequest(name, 1, 1, versionCode, data)
                val parcel: Parcel = service.obtainData()
                ParcelHelper.writeParcelable(parcel, request)
                val reply: Parcel = service.transact(parcel, 3)
                val response = ParcelHelper.readParcelable(reply, GassResponse.CREATOR) as GassResponse
                reply.recycle()
                logEvent(5011, startTime, null)
                (trigger as LinkedBlockingQueue<Any?>).put(response)
            } catch (e: Throwable) {
                // If logging the failure throws too, the client is closed and the thread quit
                // before rethrowing, so the looper thread does not outlive the error.
                try {
                    logEvent(2010, startTime, Exception(e))
                } catch (e1: Throwable) {
                    closeClient()
                    thread.quit()
                    throw e1
                }
            }
            // Whether the request succeeded or its failure was logged, the client disconnects and
            // the handler thread stops. One instance serves one request.
            closeClient()
            thread.quit()
            return
        }
    }

    override fun isInfinite(): Boolean {
        return false
    }

    override fun durationNanos(): Long {
        return lastTriggerTimestampMs
    }

    override fun typeConverter(): VectorConverter {
        return db as VectorConverter
    }

    override fun velocityVectorFromNanos(playTimeNanos: Long): AnimVector {
        // Before the end, the velocity comes from the decay spec. After it, the stored zero end
        // velocity is returned.
        if (!AnimationTiming.isFinished(this, playTimeNanos)) {
            return (source as VectorDecaySpec).velocityFromNanos(playTimeNanos, trigger as AnimVector, triggerFlow as AnimVector)
        }
        return logger as AnimVector
    }

    override fun isFinishedFromNanos(playTimeNanos: Long): Boolean {
        return AnimationTiming.isFinished(this, playTimeNanos)
    }

    override fun valueFromNanos(playTimeNanos: Long): Any? {
        if (!AnimationTiming.isFinished(this, playTimeNanos)) {
            val fromVector = (db as VectorConverter).fromVector
            val spec = source as VectorDecaySpec
            val initialValueVector = trigger as AnimVector
            val initialVelocity = triggerFlow as AnimVector
            if (spec.valueVector as AnimVector? == null) {
                spec.valueVector = initialValueVector.newInstance()
            }
            val valueVector = spec.valueVector as AnimVector?
            if (valueVector == null) {
                LateinitChecks.throwUninitialized("valueVector")
                throw NullPointerException()
            }
            val size = valueVector.size()
            var index = 0
            var current: AnimVector?
            while (true) {
                current = spec.valueVector as AnimVector?
                if (index >= size) {
                    break
                }
                if (current == null) {
                    LateinitChecks.throwUninitialized("valueVector")
                    throw NullPointerException()
                }
                val floatDecay = spec.floatDecay as FloatDecayWrapper
                val start = initialValueVector.get(index)
                val velocity = initialVelocity.get(index)
                val playTimeMillis = playTimeNanos / 1000000L
                val fling = (floatDecay.flingCalculator as FlingCalculator).flingInfo(velocity)
                val flingDuration = fling.duration
                // The fraction of the fling elapsed: 250 ms into a 1000 ms fling gives 0.25. A
                // zero duration counts as already complete.
                val fraction = if (flingDuration > 0L) playTimeMillis.toFloat() / flingDuration else 1.0F
                val distance = fling.distance
                // The position moves from the start in the direction of the velocity's sign, by
                // the fling distance scaled by the spline's distance coefficient.
                current.set(index, Math.signum(fling.initialVelocity) * distance * SplineCurve.at(fraction).distanceCoefficient + start)
                index++
            }
            if (current == null) {
                LateinitChecks.throwUninitialized("valueVector")
                throw NullPointerException()
            }
            return fromVector.invoke(current)
        }
        return onLandmarkVisited
    }

    override fun targetValue(): Any? {
        return onLandmarkVisited
    }

    fun ackUserWrite(writeId: Long, revert: Boolean, persist: Boolean, clock: ServerClock): List<*> {
        return (triggerFlow as PersistenceRunner).runInTransaction(AckUserWriteTask(this, persist, writeId, revert, clock)) as List<*>
    }

    fun applyOperationToDescendants(operation: Operation, tree: SyncPointTree, serverCache: DataNode?, writes: WriteCursor): ArrayList<Any?> {
        val syncPoint = tree.value as SyncPoint?
        val cache = if (serverCache == null && syncPoint != null) syncPoint.completeServerCache(DataPath.ROOT) else serverCache
        val results = ArrayList<Any?>()
        // Children are visited before this node's own sync point, so descendant results come first
        // in the list.
        tree.children.visitInOrder(ChildOperationTask(this, cache, writes, operation, results))
        if (syncPoint != null) {
            results.addAll(syncPoint.applyOperation(operation, writes, cache))
        }
        return results
    }

    /**
     * Recurses one path segment at a time. At each level, the write cursor's path grows by that
     * segment and the cache narrows to the matching child.
     */
    fun applyOperationAt(operation: Operation, tree: SyncPointTree, serverCache: DataNode?, writes: WriteCursor): ArrayList<Any?> {
        val path = operation.path as DataPath
        if (path.isEmpty()) {
            return applyOperationToDescendants(operation, tree, serverCache, writes)
        }
        val syncPoint = tree.value as SyncPoint?
        var cache = serverCache
        if (cache == null && syncPoint != null) {
            cache = syncPoint.completeServerCache(DataPath.ROOT)
        }
        val results = ArrayList<Any?>()
        val front = path.front()
        val childOperation = operation.forChild(front)
        val childTree = tree.children.get(front) as SyncPointTree?
        if (childTree != null && childOperation != null) {
            results.addAll(
                applyOperationAt(
                    childOperation,
                    childTree,
                    if (cache != null) cache.immediateChild(front) else null,
                    WriteCursor(10, (writes.path as DataPath).child(front), writes.tree as PendingWriteTree)
                )
            )
        }
        if (syncPoint != null) {
            results.addAll(syncPoint.applyOperation(operation, writes, cache))
        }
        return results
    }

    fun applyServerOverwrite(path: DataPath, node: DataNode): List<*> {
        return (triggerFlow as PersistenceRunner).runInTransaction(ServerOverwriteTask(this, path, node, 1)) as List<*>
    }

    fun applyUserOverwrite(path: DataPath, unresolvedNode: DataNode, resolvedNode: DataNode, writeId: Long, visible: Boolean): List<*> {
        return (triggerFlow as PersistenceRunner).runInTransaction(UserOverwriteTask(this, visible, path, unresolvedNode, writeId, resolvedNode)) as List<*>
    }

    /**
     * The loop body runs at least once. A null front, as on the root path, switches to the empty
     * tree.
     */
    fun completeEventCache(path: DataPath, excludedWriteIds: ArrayList<Any?>): DataNode? {
        var tree = source as SyncPointTree
        val rootSyncPoint = tree.value as SyncPoint?
        var currentPath = DataPath.ROOT
        var serverCache: DataNode? = null
        var remaining = path
        // Walk down from the root until a sync point supplies a server cache
        do {
            val front = remaining.front()
            remaining = remaining.popFront()
            currentPath = currentPath.child(front)
            val relativePath = DataPath.relative(currentPath, path)
            tree = if (front != null) {
                tree.child(front)
            } else {
                SyncPointTree.EMPTY
            }
            val syncPoint = tree.value as SyncPoint?
            if (syncPoint != null) {
                serverCache = syncPoint.completeServerCache(relativePath)
            }
        } while (!remaining.isEmpty() && serverCache == null)
        return (db as PendingWriteTree).completeEventCache(path, serverCache, excludedWriteIds, true)
    }

    fun removeEventRegistration(query: QuerySpec, registration: EventListenerRegistration?, cancelCause: CancelCause?): List<*> {
        return (triggerFlow as PersistenceRunner).runInTransaction(RemoveListenerTask(this, query, registration, cancelCause, 2)) as List<*>
    }

    fun tagForQuery(query: QuerySpec): QueryTag? {
        return (onLandmarkVisited as HashMap<*, *>)[query] as QueryTag?
    }

    fun closeClient() {
        val client: BaseClient? = source as GassClient?
        if (client != null && (client.isConnected() || client.isConnecting())) {
            client.disconnect()
        }
    }

    fun logEvent(code: Int, startTime: Long, error: Exception?) {
        val eventLogger = logger as GassEventLogger?
        if (eventLogger != null) {
            // The reported value is the time elapsed in milliseconds since `startTime`. Without a
            // logger, nothing is recorded.
            eventLogger.log(code, System.currentTimeMillis() - startTime, error)
        }
    }

    companion object {

        @JvmStatic
        fun applyOperation(tree: TourGuideTriggerManager, operation: Operation): ArrayList<Any?> {
            val syncPoints = tree.source as SyncPointTree
            val writes = tree.db as PendingWriteTree
            val root = DataPath.ROOT
            // Starts at the root with no server cache. Each sync point on the way supplies its
            // own.
            return tree.applyOperationAt(operation, syncPoints, null, WriteCursor(10, root, writes))
        }

        @JvmStatic
        fun applyTaggedOperation(tree: TourGuideTriggerManager, query: QuerySpec, operation: Operation): ArrayList<Any?> {
            val path = query.path
            val syncPoint = (tree.source as SyncPointTree).valueAt(path) as SyncPoint?
            Assertions.hardAssert("Missing sync point for query tag that we're tracking", syncPoint != null)
            val writes = tree.db as PendingWriteTree
            return syncPoint!!.applyOperation(operation, WriteCursor(10, path, writes), null)
        }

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
            // In the POI constructor this field starts at 0, so the first tick always passes.
            // Remaining seconds truncate: 45,000 ms elapsed logs 15 s, and 59,500 ms logs 0 s.
            val elapsed = nowMs - manager.lastTriggerTimestampMs
            if (elapsed < 60000L) {
                val remaining = (60000L - elapsed) / 1000L
                android.util.Log.d("TourGuideTriggerManager", "Cooldown active — skipping (${remaining}s remaining)")
                android.util.Log.i("CP_TriggerEngine", "Suppressed (cooldown) — ${remaining}s remaining before next trigger allowed")
                return
            }

            android.util.Log.d("TourGuideTriggerManager", "evaluate: lat=${String.format("%.5f", location.lat)}, lng=${String.format("%.5f", location.lng)}, bearing=${location.bearing}")

            // ── Bounding-box SQL filter ───────────────────────────────────────
            val r = 0.00135
            val latMin = location.lat - r
            val latMax = location.lat + r
            val lngMin = location.lng - r
            val lngMax = location.lng + r

            // `isAnnounced = 0` excludes POIs that have already fired. Together with the mark at
            // the fire step, each POI triggers at most once.
            val query = SqlQuery.acquire(
                4,
                "\n        SELECT * FROM tour_guide_pois\n        WHERE lat BETWEEN ? AND ?\n          AND lng BETWEEN ? AND ?\n          AND isAnnounced = 0\n        "
            )
            query.bindDouble(latMin, 1)
            query.bindDouble(latMax, 2)
            query.bindDouble(lngMin, 3)
            query.bindDouble(lngMax, 4)
            val signal = CancellationSignal()
            val candidates = DbCoroutines.query(dao.database as TourGuideDatabase_Impl, signal, PoiQueryCallable(dao, query, 0)) as List<TourGuidePoiEntity>

            if (candidates.isEmpty()) {
                android.util.Log.d("TourGuideTriggerManager", "evaluate: no unannounced POIs in ±0.00135° bounding box (centre ${String.format("%+.5f", location.lat)}, ${String.format("%+.5f", location.lng)})")
                return
            }

            android.util.Log.d("TourGuideTriggerManager", "evaluate: ${candidates.size} unannounced POI(s) in bounding box → ${candidates.joinToString(transform = PoiLabeler(29))}")

            // ── Nearest POI within 150 m ──────────────────────────────────────
            val eligible = candidates
                .map { poi -> PoiMapper.toNearbyPoi(poi, location.lat, location.lng) }
                .filter { it.distanceM <= 150.0 }
                .sortedWith(PoiDistanceOrder(9))

            if (eligible.isEmpty()) {
                // Distances are recomputed here only to name the closest POI in the log. Nothing
                // is consumed.
                val nearestAny = candidates
                    .map { poi -> PoiMapper.toNearbyPoi(poi, location.lat, location.lng) }
                    .minByOrNull { it.distanceM }
                val nearestName = nearestAny?.let {
                    "${it.name} (${String.format("%.1f", it.distanceM)}m)"
                } ?: "unknown"
                android.util.Log.d("TourGuideTriggerManager", "evaluate: ${candidates.size} POI(s) found but none within 150.0m — nearest is '$nearestName'")
                return
            }

            // The first element of the list sorted by `PoiDistanceOrder` is the one that fires.
            // The 150 m limit is inclusive.
            val nearest = eligible.first()

            android.util.Log.d("TourGuideTriggerManager", "evaluate: nearest eligible POI → '${nearest.name}' at ${String.format("%.1f", nearest.distanceM)}m — running geometry check")
            android.util.Log.i("CP_TriggerEngine", "150m boundary — '${nearest.name}' at ${String.format("%.1f", nearest.distanceM)}m (bearing check next)")

            // ── Bearing geometry check ────────────────────────────────────────
            val side = PoiGeometry.sideOf(
                location.lat,
                location.lng,
                location.bearing,
                nearest.lat,
                nearest.lng
            )

            // A POI behind the vehicle stays unannounced and the cooldown stays unchanged, so it
            // is checked again on later ticks.
            if (side == null) {
                android.util.Log.d("TourGuideTriggerManager", "evaluate: '${nearest.name}' is behind the vehicle — skipping")
                return
            }

            android.util.Log.d("TourGuideTriggerManager", "evaluate: geometry → '${nearest.name}' is on the $side")

            // ── Audio gate — Guide must be silent before firing ───────────────
            if (!((manager.audioGate as GuideSilenceCheck).invoke() as Boolean)) {
                android.util.Log.d("TourGuideTriggerManager", "evaluate: Guide audio suppressed — '${nearest.name}' held for next cycle")
                android.util.Log.i("CP_TriggerEngine", "'${nearest.name}' held — Guide audio suppressed, POI not consumed (will retry next tick)")
                return
            }

            // ── Fire: mark announced, update cooldown, emit ────────────────────
            DbCoroutines.write(dao.database as TourGuideDatabase_Impl, MarkAnnouncedCallable(dao, nearest.id, 0))
            // `nowMs` was captured before the query, so the cooldown runs from the start of this
            // tick.
            manager.lastTriggerTimestampMs = nowMs

            android.util.Log.d("TourGuideTriggerManager", "evaluate: TRIGGER FIRED → '${nearest.name}' on $side (${String.format("%.1f", nearest.distanceM)}m) — POI marked announced, cooldown started")
            android.util.Log.i("CP_TriggerEngine", "TRIGGER FIRED → '${nearest.name}' on $side (${String.format("%.1f", nearest.distanceM)}m) — marked announced, cooldown reset to 60s")

            (manager.trigger as EventFlow).tryEmit(PoiTrigger(nearest, side))

            // A failing callback is logged and kept inside `evaluate`. By this point the POI is
            // already marked and the cooldown set.
            runCatching { (manager.onLandmarkVisited as LandmarkCallback).invoke(nearest) }
                .onFailure { LogUtils.logFailure("onLandmarkVisited failed: ", it.message, "TourGuideTriggerManager") }
        }

        /**
         * A complete view covers its whole subtree, so its descendants are not visited.
         */
        @JvmStatic
        fun collectViews(tree: SyncPointTree, views: ArrayList<Any?>) {
            val syncPoint = tree.value as SyncPoint?
            if (syncPoint != null && syncPoint.hasCompleteView()) {
                views.add(syncPoint.completeView())
                return
            }
            if (syncPoint != null) {
                views.addAll(syncPoint.queryViews())
            }
            val iterator = tree.children.iterator()
            while (iterator.hasNext()) {
                collectViews((iterator.next() as Map.Entry<*, *>).value as SyncPointTree, views)
            }
        }

        @JvmStatic
        fun queryForListening(query: QuerySpec): QuerySpec {
            // A query that loads all data but is not the default is listened to as the default
            // query at the same path.
            return if (query.params.loadsAllData() && !query.isDefault()) QuerySpec.defaultAt(query.path) else query
        }
    }
}

/*
 * Holds several independent coroutine bodies for NavigationRouteFragment, chosen by caseIndex.
 * They are a route POI pre-fetch, long-running flow collections that feed TourGuideSink, a
 * lifecycle-bound restart of one of those collections, a delayed navigation clear, and a
 * once-a-minute sweep of expired incidents. Each body is its own small state machine on the shared
 * label field, where 0 is the first entry and higher values mark which suspending call is being
 * resumed. create copies caseIndex, so a new instance runs the same body, and case 4 builds a
 * case-3 instance to hand to LifecycleRepeater.repeatOnLifecycle.
 */
package unnamed

import android.app.Activity
import android.util.Log
import com.dradabex.data.tourguide.TourGuideDatabase_Impl
import com.dradabex.service.location.navigation.RouteEntity
import com.dradabex.service.location.navigation.incident.IncidentMeta
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class RoutePoiPrefetchCoroutine(
    @JvmField val fragment: NavigationRouteFragment,
    continuation: Continuation<*>?,
    @JvmField val caseIndex: Int
) : SuspendLambda(2, continuation), TwoArgCallback {
    /**
     * Resume step within the current case's body; it is 0 on start, and the meaning of 1 and 2
     * differs per case.
     */
    @JvmField
    var label = 0

    /**
     * Fresh instance with label 0 and the same fragment and case; the receiver argument is
     * ignored.
     */
    override fun create(obj: Any?, completion: Continuation<*>?): Continuation<*> {
        return RoutePoiPrefetchCoroutine(fragment, completion, caseIndex)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>?): Any? {
        val coroutine = create(p1, p2) as RoutePoiPrefetchCoroutine
        // For case 3, the first run's return value is dropped and COROUTINE_SUSPENDED is reported
        // whatever it was.
        if (caseIndex == 3) {
            // Case 3 collects a flow that never completes normally
            coroutine.invokeSuspend(Unit)
            return COROUTINE_SUSPENDED
        }
        return coroutine.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val graph = COROUTINE_SUSPENDED
        val registry = fragment
        var outcome = result
        when (caseIndex) {
            // Cases 0 and 1 run the same pre-fetch and differ only in the caller name used in the
            // logs.
            0, 1 -> {
                val caller = if (caseIndex == 0) "displayDirectionsResults" else "displayRecalculatedResults"
                if (label == 0) {
                    ResultChecks.throwOnFailure(outcome)
                    // With a DAO present, it first runs countPois in a suspending transaction and
                    // discards the result. Without one, it goes straight to the route lookup.
                    val dao = registry.poiCacheDao
                    if (dao != null) {
                        label = 1
                        outcome = DatabaseCalls.performSuspendingTransaction(
                            dao.database as TourGuideDatabase_Impl,
                            { dao.countPois() },
                            this
                        )
                        if (outcome === graph) {
                            return graph
                        }
                    }
                } else if (label == 1) {
                    // Count finished; continue to the route lookup below.
                    ResultChecks.throwOnFailure(outcome)
                } else if (label == 2) {
                    // prefetchAlongRoute finished.
                    ResultChecks.throwOnFailure(outcome)
                    return Unit
                } else {
                    Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Looks up the route at routeIndex in the current directions. A missing directions
                // object or route list, or a null from getOrNull, leaves it null and ends in the
                // warning below.
                val route = registry.directions?.listOfRoutes?.let {
                    CollectionUtils.getOrNull(registry.routeIndex, it) as RouteEntity?
                }
                val points = route?.points
                if (points == null) {
                    ErrorLogger.report(
                        Log.w(
                            "CP_WikiFetch",
                            "$caller — route overview points null, skipping POI pre-fetch"
                        )
                    )
                    return Unit
                }
                Log.i(
                    "CP_WikiFetch",
                    "Route POI pre-fetch triggered from $caller — passing ${points.size} overview polyline points to repository"
                )
                // Without a location provider nothing is fetched, and no log records it.
                val locationProvider = registry.locationProvider ?: return Unit
                label = 2
                if (locationProvider.prefetchAlongRoute(points, this) === graph) {
                    return graph
                }
                return Unit
            }

            // Case 2 feeds the trigger manager's flow into TourGuideSink mode 0; if there is no
            // manager or no flow, it returns at once.
            2 -> {
                if (label == 0) {
                    ResultChecks.throwOnFailure(outcome)
                    val manager = registry.triggerManager
                    if (manager != null) {
                        val flow = manager.flow as StateFlowWrapper?
                        if (flow != null) {
                            label = 1
                            flow.upstream.collect(TourGuideSink(registry, 0), this)
                            return graph
                        }
                    }
                } else if (label != 1) {
                    Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    // Resuming at label 1 means the collection ended, which this body treats as an
                    // illegal state built from the outcome.
                    throw ExceptionFactory.illegalState(outcome)
                }
                return Unit
            }

            // Case 3 collects restoreHolder's flow into TourGuideSink mode 2. Unlike the other
            // flow cases it has no null checks, so restoreHolder and its flow must exist.
            3 -> {
                if (label == 0) {
                    ResultChecks.throwOnFailure(outcome)
                    val holder = registry.restoreHolder
                    val flow = holder.flow as SharedFlowWrapper
                    label = 1
                    flow.upstream.collect(TourGuideSink(registry, 2), this)
                    return graph
                } else if (label != 1) {
                    Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    throw ExceptionFactory.illegalState(outcome)
                }
            }

            // Case 4 runs a new case-3 coroutine each time lifecycleOwner reaches STARTED, so the
            // restore collection follows the fragment's started lifetime. It returns only when
            // repeatOnLifecycle does.
            4 -> {
                if (label == 0) {
                    ResultChecks.throwOnFailure(outcome)
                    val owner = registry.lifecycleOwner
                    label = 1
                    if (LifecycleRepeater.repeatOnLifecycle(
                            owner,
                            LifecycleState.STARTED,
                            RoutePoiPrefetchCoroutine(registry, null, 3),
                            this
                        ) === graph
                    ) {
                        return graph
                    }
                } else if (label == 1) {
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return Unit
            }

            // Cases 5 and 6 collect the tour guide's flowA and flowB into TourGuideSink modes 3
            // and 4; a missing guide or flow makes them return at once.
            5 -> {
                if (label == 0) {
                    ResultChecks.throwOnFailure(outcome)
                    val tourGuide = registry.tourGuide
                    if (tourGuide != null) {
                        val flow = tourGuide.flowA
                        if (flow != null) {
                            label = 1
                            flow.upstream.collect(TourGuideSink(registry, 3), this)
                            return graph
                        }
                    }
                } else if (label != 1) {
                    Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    throw ExceptionFactory.illegalState(outcome)
                }
                return Unit
            }

            6 -> {
                if (label == 0) {
                    ResultChecks.throwOnFailure(outcome)
                    val guide = registry.tourGuide
                    if (guide != null) {
                        val flow = guide.flowB
                        if (flow != null) {
                            label = 1
                            val collector = TourGuideSink(registry, 4)
                            flow.upstream.collect(collector, this)
                            return graph
                        }
                    }
                } else if (label != 1) {
                    Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    throw ExceptionFactory.illegalState(outcome)
                }
                return Unit
            }

            // Case 7 waits 3 seconds, then calls clearNavigation(true) once.
            7 -> {
                if (label == 0) {
                    ResultChecks.throwOnFailure(outcome)
                    val delayTime = DurationConversions.toDuration(3000L, TimeUnit2.MILLISECONDS)
                    label = 1
                    if (Delays.delay(delayTime, this) === graph) {
                        return graph
                    }
                } else if (label != 1) {
                    Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    ResultChecks.throwOnFailure(outcome)
                }
                registry.clearNavigation(true)
                return Unit
            }

            else -> {
                // Any other caseIndex runs the incident expiry sweep, starting with a 60-second
                // wait.
                if (label == 0) {
                    ResultChecks.throwOnFailure(outcome)
                    val delayTime = DurationConversions.toDuration(60000L, TimeUnit2.MILLISECONDS)
                    label = 1
                    if (Delays.delay(delayTime, this) === graph) {
                        return graph
                    }
                } else if (label != 1) {
                    Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    ResultChecks.throwOnFailure(outcome)
                }
                // Once a minute, drop expired incidents while navigation is running
                while (registry.isNavigating()) {
                    // Each entry value must be a Triple whose third item is an IncidentMeta or
                    // null; entries with null meta never count as expired here.
                    val incidents = registry.incidentData
                    // Expired entries go into an insertion-ordered map, so stale keys keep the
                    // incident map's iteration order. Example: entries A (expired), B (not) and C
                    // (expired) give stale = [A, C].
                    val destination = LinkedHashMap<Any?, Any?>()
                    for (entry in incidents.entries) {
                        val meta = (entry.value as Triple<*, *, *>).third as IncidentMeta?
                        if (meta != null && meta.isExpired()) {
                            destination[entry.key] = entry.value
                        }
                    }
                    val stale = CollectionUtils.toList(destination.keys)
                    if (!stale.isEmpty()) {
                        Log.d(
                            "NavigationRouteFragment",
                            "Expiry sweep: removing ${stale.size} stale incident(s): $stale"
                        )
                        // Removal is posted to the UI thread. With no activity attached, nothing
                        // is removed this round, and incidents still present are found again on
                        // the next sweep.
                        val activity: Activity? = registry.activity
                        activity?.runOnUiThread(Runnable { registry.removeIncidents(stale) })
                    }
                    val delayTime = DurationConversions.toDuration(60000L, TimeUnit2.MILLISECONDS)
                    // On resume, label 1 re-enters this branch, checks for failure and re-tests
                    // isNavigating, so the loop continues until navigation ends and Unit is
                    // returned.
                    label = 1
                    if (Delays.delay(delayTime, this) === graph) {
                        return graph
                    }
                }
            }
        }
        return Unit
    }
}

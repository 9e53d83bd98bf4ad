@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import com.dradabex.R
import com.dradabex.backup.BackupManifest
import com.dradabex.data.appcache.AppCacheDatabase_Impl
import com.dradabex.dto.SharedItem
import com.dradabex.dto.TransferStatus
import com.dradabex.dto.TutorialCategory
import com.dradabex.dto.TutorialPayload
import com.dradabex.network.GamDriver
import com.dradabex.notification.NotifyType
import com.dradabex.service.location.navigation.RouteLegEntity
import com.dradabex.service.location.navigation.RouteStepEntity
import com.dradabex.service.location.navigation.SegmentEntity
import com.dradabex.service.news.NewsFilter
import com.dradabex.service.server.ServerService
import com.dradabex.ui.activity.MainActivity
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

import `j$`.util.concurrent.ConcurrentHashMap

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException

import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class CoroutineTaskRunner : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField
    val variant: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    constructor(context: Context, completion: Continuation<Any?>) : super(2, completion) {
        variant = 28
        primary = context
    }

    constructor(o: Any?, completion: Continuation<Any?>, i: Int) : super(2, completion) {
        variant = i
        secondary = o
    }

    constructor(o: Any?, o1: Any?, completion: Continuation<Any?>, i: Int) : super(2, completion) {
        variant = i
        primary = o
        secondary = o1
    }

    override fun create(value: Any?, completion0: Continuation<*>): Continuation<Unit> { val completion = completion0 as Continuation<Any?>
        when (variant) {
            5, 8, 9, 10, 11, 16, 17, 19, 24 -> {
                val runner = CoroutineTaskRunner(secondary, completion, variant)
                runner.primary = value
                return runner
            }
            28 -> {
                val runner = CoroutineTaskRunner(primary as Context, completion)
                runner.secondary = value
                return runner
            }
            in 0..27 -> return CoroutineTaskRunner(primary, secondary, completion, variant)
            else -> {
                val runner = CoroutineTaskRunner(secondary, completion, 29)
                runner.primary = value
                return runner
            }
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val a1 = Unit
        when (variant) {
            0, 3, 5, 7, 8, 14, 15, 18, 20, 23, 27, 28 ->
                return (create(o, o1 as Continuation<Any?>) as CoroutineTaskRunner).invokeSuspend(Result.success(a1))
            11 -> {
                (create(o, o1 as Continuation<Any?>) as CoroutineTaskRunner).invokeSuspend(Result.success(a1))
                throw NullPointerException()
            }
            in 0..28 -> {
                (create(o, o1 as Continuation<Any?>) as CoroutineTaskRunner).invokeSuspend(Result.success(a1))
                return a1
            }
            else -> return (create(o, o1 as Continuation<Any?>) as CoroutineTaskRunner).invokeSuspend(Result.success(a1))
        }
    }

    public override fun invokeSuspend(oBox: Result<Any?>): Any? { val o = oBox.value
        when (variant) {
            0 -> {
                Result<Any?>(o).throwOnFailure()
                val b = primary as Context
                var b1: SharedPreferences = UserPreferences.fallback
                try {
                    b1 = PreferenceStore.of(b)
                } catch (e: Exception) {}
                val i = b1.getInt("pref_user_calendar_time", 0)
                val i1 : Int = if (i != 0) {
                    when (i) {
                        1 -> 60
                        2 -> 90
                        3 -> 180
                        else -> 30
                    }
                } else {
                    30
                }
                return (secondary as CalendarFragment).calendarHelper.loadUpcoming(i1, 1)
            }
            1 -> {
                Result<Any?>(o).throwOnFailure()
                val b = (primary as AppCacheRepository).dao as AppCacheDao_Impl
                val c = secondary as String?
                val b1 = b.db as AppCacheDatabase_Impl
                b1.b()
                val d = b.deleteStatement
                val a = d.a()
                if (c == null) {
                    a.P(1)
                } else {
                    a.k(1, c)
                }
                b1.c()
                try {
                    a.e()
                    b1.o()
                } finally {
                    b1.j()
                    d.h(a)
                }
                return Unit
            }
            2 -> {
                Result<Any?>(o).throwOnFailure()
                val b = (primary as AppCacheRepository).dao as AppCacheDao_Impl
                val c = secondary as ArrayList<*>
                val b1 = b.db as AppCacheDatabase_Impl
                b1.b()
                b1.c()
                try {
                    val c1 = b.insertAdapter
                    val a = c1.a()
                    try {
                        for (item in c) {
                            c1.j(a, item)
                            a.d()
                        }
                    } finally {
                        c1.h(a)
                    }
                    b1.o()
                } finally {
                    b1.j()
                }
                return Unit
            }
            3 -> {
                Result<Any?>(o).throwOnFailure()
                val repo = secondary as BriefingRepository
                val o1: Any = try {
                    val list1 = ArrayList<Any?>()
                    for (source in primary as List<FeedSource>) {
                        try {
                            val s = repo.fetchFeed(source.url)
                            val iterable: Iterable<*> = try {
                                BriefingParser.parse(s, source)
                            } catch (e1: Exception) {
                                t02.a
                            }
                            val list2 = cu0.l0(iterable, 20)
                            hu0.H(list1, list2)
                            Log.d("BriefingRepository", "Parsed " + list2.size + " items from " + source.name)
                        } catch (e1: Exception) {
                            Log.w("BriefingRepository", "Failed to fetch " + source.name + ": " + e1.message)
                        }
                    }
                    val list = cu0.k0(list1, ItemComparator(21))
                    if (!list.isEmpty()) {
                        repo.saveCache(list)
                        return hc6(list)
                    }
                    val cached = repo.loadFromDisk()
                    if (!cached.isEmpty()) {
                        Log.w("BriefingRepository", "All sources failed; serving " + cached.size + " stale items from disk")
                        repo.cachedItems = cached
                        return hc6(cached)
                    }
                    dc6(IOException("No briefing items available"))
                } catch (e: Exception) {
                    Log.e("BriefingRepository", "Unexpected error during fetch", e)
                    val list = repo.loadFromDisk()
                    if (list.isEmpty()) dc6(e) else list
                }
                return hc6(o1)
            }
            4 -> {
                val c = secondary as oj0
                Result<Any?>(o).throwOnFailure()
                try {
                    c.resumeWith((primary as Callable<*>).call())
                } catch (e: Throwable) {
                    c.resumeWith(dc6(e))
                }
                return Unit
            }
            5 -> {
                Result<Any?>(o).throwOnFailure()
                val b = primary as VersionedState
                return b is ReadyState && b.version <= (secondary as VersionedState).version
            }
            6 -> {
                Result<Any?>(o).throwOnFailure()
                val b = primary as RouteProgressTracker
                val c = secondary as RouteLegEntity?
                val list: List<*>
                val listOfSteps = c?.listOfSteps
                if (listOfSteps != null) {
                    val list1 = ArrayList<SegmentEntity>()
                    list = list1
                    var i1 = 0
                    for (i2 in 0 until listOfSteps.size) {
                        val entity: RouteStepEntity? = listOfSteps[i2]
                        if (entity != null) {
                            val points = entity.points
                            if (points != null) {
                                for (i3 in 0 until points.size) {
                                    if (i3 < points.size - 1) {
                                        list1.add(SegmentEntity(points[i3], points[i3 + 1], 0.0, i2, i1))
                                        i1++
                                    }
                                }
                            }
                        }
                    }
                } else {
                    list = t02.a
                }
                b.segments = list
                b.segmentIndex = 0
                b.completed = false
                b.progress = 0.0f
                return Unit
            }
            7 -> {
                val c: x27 = secondary as uu4
                Result<Any?>(o).throwOnFailure()
                val b = primary as List<LatLng>
                val i1 = b.size - 1
                var d = Double.MAX_VALUE
                var i2 = 0
                for (i4 in 0 until i1) {
                    val distanceToLine = PolyUtil.distanceToLine(c.value as LatLng, b[i4], b[i4 + 1])
                    if (distanceToLine < d) {
                        i2 = i4
                        d = distanceToLine
                    }
                }
                val list = cu0.t0(b.subList(0, i2 + 1))
                list.add(c.value as LatLng)
                return list
            }
            8 -> {
                val b = primary as CoroutineScope
                Result<Any?>(o).throwOnFailure()
                val y = b.d()
                val c = secondary as wm2
                try {
                    val xe = xe7()
                    xe.y = i8d.f(i8d.e(y), true, xe)
                    val updater = xe7.D
                    while (true) {
                        val get = updater.get(xe)
                        if (get != 0) {
                            if (get != 2 && get != 3) {
                                xe7.s(get)
                                throw NullPointerException()
                            }
                        } else if (!updater.compareAndSet(xe, get, 0)) {
                            continue
                        }
                        try {
                            return c.invoke()
                        } finally {
                            xe.r()
                        }
                    }
                } catch (e: InterruptedException) {
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            9 -> {
                Result<Any?>(o).throwOnFailure()
                val b = primary as gu4
                (secondary as ym2).invoke(b)
                return Unit
            }
            10 -> {
                Result<Any?>(o).throwOnFailure()
                val b = primary as CoroutineScope
                val c = secondary as ix3
                val a1 = c.a
                if (a1.b().compareTo(dx3.INITIALIZED) >= 0) {
                    a1.a(c)
                } else {
                    i8d.b(b.d(), null)
                }
                return Unit
            }
            11 -> {
                Result<Any?>(o).throwOnFailure()
                throw NullPointerException()
            }
            12 -> {
                Result<Any?>(o).throwOnFailure()
                (secondary as uu4).value = ContentStateMapper.toState(primary as ContentSource, null, true)
                return Unit
            }
            13 -> {
                Result<Any?>(o).throwOnFailure()
                val b = primary as NewsFilter
                val c = secondary as NewsFragment
                when (b.ordinal) {
                    0 -> {
                        val gc = c.articleAdapter
                        if (gc != null) {
                            val h = gc.activeIndex
                            gc.activeIndex = -1
                            gc.itemState = ArticleState.IDLE
                            if (h >= 0) {
                                gc.refreshItem(h)
                            }
                        }
                        c.articleAdapter = null
                        c.resetListState()
                        if (c.briefingAdapter == null) {
                            val activity = c.l() as MainActivity
                            val gc1 = NewsAdapter(activity, ArrayList<Any?>(), NewsItemClickListener(c, 0), 0)
                            c.briefingAdapter = gc1
                            val job = c.loadJob
                            val loading = job != null && !job.c()
                            if (gc1.loading != loading) {
                                gc1.loading = loading
                                gc1.refresh()
                            }
                            c.binding!!.recyclerView.setAdapter(c.briefingAdapter)
                        }
                        val repo = NewsRepositoryProvider.briefingRepository(c.l() as MainActivity)
                        val list = repo.currentItems()
                        if (!list.isEmpty()) {
                            c.briefingItems = list
                            c.lastError = null
                            c.briefingAdapter?.submitItems(c.visibleBriefingItems())
                            c.renderBriefing()
                            c.onBriefingShown()
                        }
                        pad.e(c.scope, n94.a, null, ScopedTask(repo, c, list, null, 23), 2)
                    }
                    else -> {
                        val gc = c.briefingAdapter
                        if (gc != null) {
                            val h = gc.activeIndex
                            gc.activeIndex = -1
                            gc.itemState = BriefingState.IDLE
                            if (h >= 0) {
                                gc.refreshItem(h)
                            }
                        }
                        c.briefingAdapter = null
                        c.resetListState()
                        if (c.articleAdapter == null) {
                            val activity = c.l() as MainActivity
                            val gc1 = NewsAdapter(activity, ArrayList<Any?>(), NewsItemClickListener(c, 1), 1)
                            c.articleAdapter = gc1
                            val job = c.loadJob
                            val loading = job != null && !job.c()
                            if (gc1.loading != loading) {
                                gc1.loading = loading
                                gc1.refresh()
                            }
                            c.binding!!.recyclerView.setAdapter(c.articleAdapter)
                        }
                        val repo = NewsRepositoryProvider.articleRepository(c.l() as MainActivity, b)
                        val d = if (!repo.cachedItems.isEmpty()) {
                            repo.cachedItems
                        } else {
                            val disk = repo.loadFromDisk()
                            if (!disk.isEmpty()) {
                                repo.cachedItems = disk
                            }
                            disk
                        }
                        if (!d.isEmpty()) {
                            c.articleItems = d
                            c.lastError = null
                            c.articleAdapter?.submitItems(c.visibleArticleItems())
                            c.renderArticles()
                            c.onArticlesShown()
                        }
                        pad.e(c.scope, n94.a, null, FilterTask(b, c, repo, d, null, 14), 2)
                    }
                }
                return Unit
            }
            14 -> {
                Result<Any?>(o).throwOnFailure()
                val b = primary as GamSession
                val c1 = secondary as RegisterDriverRequest
                val up: ServerResponse = synchronized(b.lock) {
                    if (b.driver != null) {
                        ErrorResponse(409, "driver_exists", null)
                    } else if (g67.m(c1.tag(), "IceGlider", true)) {
                        ErrorResponse(409, "tag_taken", null)
                    } else {
                        val driver = GamDriver(c1.tag(), c1.displayName(), 0, c1.details(), 1, 0, 500)
                        val a1 = c1.number()
                        val driver1 = driver.copy(driver.component1(), driver.component2(), a1)
                        b.driver = driver1
                        OkResponse(DriverRegistration(driver1), null)
                    }
                }
                return up
            }
            15 -> return buildEventsResponse(o)
            16 -> {
                val b = primary as CoroutineScope
                Result<Any?>(o).throwOnFailure()
                val c = secondary as StateCollector
                pad.e(b, null, null, StateCollectorJob(c, null, 0), 3)
                pad.e(b, null, null, StateCollectorJob(c, null, 1), 3)
                pad.e(b, null, null, StateCollectorJob(c, null, 2), 3)
                return Unit
            }
            17 -> {
                val b = primary as CoroutineScope
                Result<Any?>(o).throwOnFailure()
                val c = secondary as UpdateCollector
                pad.e(b, null, null, UpdateCollectorJob(c, null, 0), 3)
                pad.e(b, null, null, UpdateCollectorJob(c, null, 1), 3)
                return Unit
            }
            18 -> {
                Result<Any?>(o).throwOnFailure()
                val repo = secondary as NewsArticleRepository
                val o1: Any = try {
                    val list1 = ArrayList<Any?>()
                    for (source in primary as List<FeedSource>) {
                        try {
                            val s = repo.fetchFeed(source.url)
                            val filter = repo.filter!!
                            val iterable: Iterable<*> = try {
                                NewsArticleParser.parse(s, source, filter)
                            } catch (e1: Exception) {
                                t02.a
                            }
                            val list2 = cu0.l0(iterable, 20)
                            hu0.H(list1, list2)
                            Log.d("NewsArticleRepository", "[" + repo.filter + "] Parsed " + list2.size + " items from " + source.name)
                        } catch (e1: Exception) {
                            Log.w("NewsArticleRepository", "[" + repo.filter + "] Failed to fetch " + source.name + ": " + e1.message)
                        }
                    }
                    val list = cu0.k0(list1, EntryComparator(23))
                    if (!list.isEmpty()) {
                        repo.saveCache(list)
                        return hc6(list)
                    }
                    val cached = repo.loadFromDisk()
                    if (!cached.isEmpty()) {
                        Log.w("NewsArticleRepository", "[" + repo.filter + "] All sources failed; serving " + cached.size + " stale items from disk")
                        repo.cachedItems = cached
                        return hc6(cached)
                    }
                    dc6(IOException("No article items available for " + repo.filter))
                } catch (e: Exception) {
                    Log.e("NewsArticleRepository", "[" + repo.filter + "] Unexpected error during fetch", e)
                    val list = repo.loadFromDisk()
                    if (list.isEmpty()) dc6(e) else list
                }
                return hc6(o1)
            }
            19 -> {
                val b = primary as List<*>
                Result<Any?>(o).throwOnFailure()
                Log.d("PhoneFilesFragment", "InboxFlow: received list size=" + b.size + " statuses=" + cu0.Z(b, null, null, null, StatusLabel(6), 31))
                val c = secondary as PhoneFilesFragment
                val list = c.visibleItems
                list.clear()
                list.addAll(cu0.k0(b, EntryComparator(25)))
                try {
                    c.contentAdapter.refresh()
                } catch (e: Exception) {}
                pad.e(jgd.b(c), null, null, ListTask(b, c, null, 9), 3)
                c.updateEmptyState()
                return Unit
            }
            20 -> return parseLocationFromText(o)
            21 -> return autoAckInboxItems(o)
            22 -> {
                Result<Any?>(o).throwOnFailure()
                val b = primary as ContactPickerFragment
                val activity = b.l() as MainActivity
                val s = secondary as String?
                val list = ContactSearch.search(activity, query = s)
                ContactSearch.lastResults = list
                ContactListHelper()
                val list1 = ArrayList<ContactEntry>()
                for (entry in list) {
                    if (entry != null) {
                        list1.add(entry)
                    }
                }
                val size = list1.size
                if (1 <= size && size < 10) {
                    val y = b.binding!!.suggestionList as RecyclerView
                    val activity1 = b.l() as MainActivity
                    val list2 = ContactSearch.search(activity1, query = s)
                    ContactSearch.lastResults = list2
                    y.setAdapter(ContactAdapter(activity1, list2, true))
                    (b.binding!!.suggestionList as RecyclerView).setVisibility(0)
                } else {
                    (b.binding!!.suggestionList as RecyclerView).setVisibility(8)
                }
                return Unit
            }
            23 -> return fetchRadioStations(o)
            24 -> {
                val b = primary as CoroutineScope
                Result<Any?>(o).throwOnFailure()
                val c = secondary as EventCollector
                pad.e(b, null, null, EventCollectorJob(c, null, 0), 3)
                pad.e(b, null, null, EventCollectorJob(c, null, 1), 3)
                return Unit
            }
            25 -> return disconnectDevice(o)
            26 -> return applyTutorialPayload(o)
            27 -> return readBackupManifest(o)
            28 -> return loadOrNull(o)
            else -> {
                Result<Any?>(o).throwOnFailure()
                val list = (primary as gu4).a().keys.map { (it as tu5).a }
                val c = secondary as Set<*>
                // Migration is needed when a requested key is not among the stored keys
                if (c !== lu6.a) {
                    for (key in c) {
                        if (!list.contains(key as String)) {
                            return true
                        }
                    }
                    return false
                }
                return true
            }
        }
    }

    private fun buildEventsResponse(o: Any?): Any? {
        Result<Any?>(o).throwOnFailure()
        val session = primary as GamSession
        val driver = synchronized(session.lock) { session.driver }
        if (driver == null) {
            return GamSession.driverMissing()
        }
        val a1 = session.readJson(EventsResponse::class.java, "events.response.json") as EventsResponse
        val lock = session.lock
        val eventsLog = synchronized(lock) {
            val a2 = session.eventMerger.merge(session.events(), (secondary as EventsRequest).events())
            val a = a2.a as List<*>
            val x = a2.b as List<*>
            if (x.isNotEmpty()) {
                val h = session.events() as ArrayList<Any?>
                h.clear()
                h.addAll(a)
                session.revision++
            }
            x
        }
        val a7 = (secondary as EventsRequest).events().map { (it as EventEntry).toEvent() }
        val a = EventsResponse.withEvents(a1, a7, eventsLog)
        val a6 = OkResponse(a, null)
        return a6
    }

    private fun parseLocationFromText(o: Any?): Any? {
        Result<Any?>(o).throwOnFailure()
        val a1 = (primary as SharedLinkData).text
        val u = (secondary as PhoneFilesFragment).W()
        val so = if (a1 != null && !z57.M(a1)) {
            val t = z57.h0(a1).toString()
            var lat: Double? = null
            var lng: Double? = null
            var conf = 0
            var placeId: String? = null
            try {
                val atMatcher = MapLinkPatterns.primaryCoordinates.matcher(t)
                if (atMatcher.find()) {
                    lat = atMatcher.group(1)?.let { f67.j(it) }
                    lng = atMatcher.group(2)?.let { f67.j(it) }
                    if (lat != null && lng != null) {
                        conf += 4
                    } else {
                        lat = null
                        lng = null
                    }
                }
            } catch (e: Exception) {}
            val placeIdAtMatcher = MapLinkPatterns.secondaryCoordinates.matcher(t)
            if (placeIdAtMatcher.find()) {
                try {
                    val atLat = placeIdAtMatcher.group(1)?.let { f67.j(it) }
                    val atLng = placeIdAtMatcher.group(2)?.let { f67.j(it) }
                    if (atLat != null && atLng != null) {
                        lat = atLat
                        lng = atLng
                        conf += 3
                    }
                } catch (e: Exception) {}
            }
            try {
                try {
                    try {
                        if (lat == null) {
                            val qParamMatcher = MapLinkPatterns.fallbackCoordinates.matcher(t)
                            if (qParamMatcher.find()) {
                                try {
                                    val qLat = qParamMatcher.group(1)?.let { f67.j(it) }
                                    val qLng = qParamMatcher.group(2)?.let { f67.j(it) }
                                    if (qLat != null && qLng != null) {
                                        lat = qLat
                                        lng = qLng
                                        conf += 3
                                    }
                                } catch (e: Exception) {}
                            }
                        }
                        val uri = Uri.parse(t)
                        val llParam = uri.getQueryParameter("ll")
                        if (llParam != null && !z57.M(llParam) && lat == null) {
                            val parts = z57.Y(llParam, charArrayOf(',', ' '))
                            if (parts.size >= 2) {
                                val plat = f67.j(parts[0])
                                val plng = f67.j(parts[1])
                                if (plat != null && plng != null) {
                                    lat = plat
                                    lng = plng
                                    conf += 3
                                }
                            }
                        }
                        // Apple Maps links carry the destination as coordinates or as an address to geocode
                        try {
                            val host = uri.host
                            if (z57.y(host ?: "", "apple.com", false) || g67.t(t, "maps://", false)) {
                                val destination = uri.getQueryParameter("daddr")
                                    ?: uri.getQueryParameter("destination")
                                    ?: uri.getQueryParameter("address")
                                if (destination != null && !z57.M(destination) && lat == null) {
                                    val parts = z57.Y(destination, charArrayOf(',', ' '))
                                    if (parts.size >= 2) {
                                        val dLat = f67.j(parts[0])
                                        val dLng = f67.j(parts[1])
                                        if (dLat != null && dLng != null) {
                                            lat = dLat
                                            lng = dLng
                                            conf += 4
                                        }
                                    } else {
                                        val key = try {
                                            u.getString(R.string.google_maps_key)
                                        } catch (e: Exception) {
                                            null
                                        }
                                        val geocodeUrl = try {
                                            u.getString(R.string.google_place_geocode_url)
                                        } catch (e: Exception) {
                                            null
                                        }
                                        if (key != null && !z57.M(key) && geocodeUrl != null && !z57.M(geocodeUrl)) {
                                            val requestUrl = geocodeUrl + "address=" + URLEncoder.encode(destination, "UTF-8") + "&key=" + key
                                            var connection: HttpURLConnection? = null
                                            try {
                                                connection = URL(requestUrl).openConnection() as HttpURLConnection
                                                connection.connectTimeout = 3000
                                                connection.readTimeout = 3000
                                                connection.requestMethod = "GET"
                                                connection.doInput = true
                                                val responseCode = connection.responseCode
                                                if (200 <= responseCode && responseCode < 300) {
                                                    val body = BufferedReader(InputStreamReader(connection.inputStream, cp0.a), 8192).use { zcd.g(it) }
                                                    val results = JSONObject(body).optJSONArray("results")
                                                    if (results != null && results.length() > 0) {
                                                        val first = results.getJSONObject(0)
                                                        val location = first.optJSONObject("geometry")?.optJSONObject("location")
                                                        val gLat = location?.optDouble("lat")
                                                        val gLng = location?.optDouble("lng")
                                                        val gPlaceId = first.optString("place_id", "")
                                                        if (!gLat!!.isNaN() && !gLng!!.isNaN()) {
                                                            placeId = if (gPlaceId != null && !z57.M(gPlaceId)) gPlaceId else null
                                                            lat = gLat
                                                            lng = gLng
                                                            conf += 4
                                                        }
                                                    }
                                                }
                                            } catch (e: Exception) {
                                            } finally {
                                                connection?.disconnect()
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {}
                        val query = uri.getQueryParameter("q") ?: uri.getQueryParameter("query")
                        if (query != null && !z57.M(query)) {
                            val parts = z57.Y(query, charArrayOf(',', ' '))
                            if (parts.size >= 2) {
                                try {
                                    val qLat = f67.j(g67.q(parts[0], "\ufeff", ""))
                                    val qLng = f67.j(g67.q(parts[1], "\ufeff", ""))
                                    if (qLat != null && qLng != null) {
                                        conf += 2
                                        lat = qLat
                                        lng = qLng
                                    }
                                } catch (e: Exception) {}
                            }
                        }
                        val placeParam = uri.getQueryParameter("place_id") ?: uri.getQueryParameter("query_place_id")
                        if (placeParam != null && !z57.M(placeParam)) {
                            conf += 4
                            placeId = placeParam
                        }
                    } catch (e: Exception) {}
                    if (lat == null) {
                        val addressMatcher = MapLinkPatterns.addressPattern.matcher(t)
                        if (addressMatcher.find()) {
                            val address = addressMatcher.group(0)?.let { z57.h0(it).toString() }
                            try {
                                val parsed = LatLngParser.parse(address!!)
                                if (parsed != null) {
                                    lat = parsed.latitude
                                    lng = parsed.longitude
                                    conf += 5
                                }
                            } catch (e: Exception) {}
                            if (lat == null) {
                                val key = try {
                                    u.getString(R.string.google_maps_key)
                                } catch (e: Exception) {
                                    null
                                }
                                val geocodeUrl = try {
                                    u.getString(R.string.google_place_geocode_url)
                                } catch (e: Exception) {
                                    null
                                }
                                if (key != null && !z57.M(key) && geocodeUrl != null && !z57.M(geocodeUrl)) {
                                    val requestUrl = geocodeUrl + "address=" + URLEncoder.encode(address, "UTF-8") + "&key=" + key
                                    var connection: HttpURLConnection? = null
                                    try {
                                        connection = URL(requestUrl).openConnection() as HttpURLConnection
                                        connection.connectTimeout = 3000
                                        connection.readTimeout = 3000
                                        connection.requestMethod = "GET"
                                        connection.doInput = true
                                        val responseCode = connection.responseCode
                                        if (200 <= responseCode && responseCode < 300) {
                                            val body = BufferedReader(InputStreamReader(connection.inputStream, cp0.a), 8192).use { zcd.g(it) }
                                            val results = JSONObject(body).optJSONArray("results")
                                            if (results != null && results.length() > 0) {
                                                val first = results.getJSONObject(0)
                                                val location = first.optJSONObject("geometry")?.optJSONObject("location")
                                                val gLat = location?.optDouble("lat")
                                                val gLng = location?.optDouble("lng")
                                                val gPlaceId = first.optString("place_id", "")
                                                if (!gLat!!.isNaN() && !gLng!!.isNaN()) {
                                                    if (gPlaceId != null && !z57.M(gPlaceId)) {
                                                        placeId = gPlaceId
                                                    }
                                                    lat = gLat
                                                    lng = gLng
                                                    conf += 4
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                    } finally {
                                        connection?.disconnect()
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {}
                if (lat == null) {
                    val looseMatcher = MapLinkPatterns.looseCoordinates.matcher(t)
                    if (looseMatcher.find()) {
                        val lLat = looseMatcher.group(1)?.let { f67.j(it) }
                        val lLng = looseMatcher.group(2)?.let { f67.j(it) }
                        if (lLat != null && lLng != null) {
                            conf++
                            lng = lLng
                            lat = lLat
                        }
                    }
                }
            } catch (e: Exception) {}
            if (placeId == null) {
                val placeMatcher = MapLinkPatterns.placeIdPattern.matcher(t)
                if (placeMatcher.find()) {
                    placeId = placeMatcher.group(1)
                    conf += 4
                }
            }
            if (placeId == null) {
                val groupMatcher = MapLinkPatterns.cidPattern.matcher(t)
                if (groupMatcher.find()) {
                    placeId = "cid:" + groupMatcher.group(1)
                    conf += 1
                }
            }
            if (lat != null || placeId != null) {
                ParsedLocation(lat, lng, placeId, t, conf)
            } else {
                null
            }
        } else {
            null
        }
        return so
    }

    private fun autoAckInboxItems(o: Any?): Any? {
        val result = Unit
        Result<Any?>(o).throwOnFailure()
        val tag = "PhoneFilesFragment"
        val a = try { ContentInboxRepository.instance ?: throw IllegalArgumentException("ContentInboxRepository not initialized") } catch (e: Exception) { null }
        if (a != null) {
            try {
                val all = a.items()
                if (all.isEmpty()) {
                    Log.d(tag, "AckScan[" + primary as String? + "]: no items present")
                } else {
                    val owned = all.filter { (it as SharedItem).status == TransferStatus.PENDING || it.status == TransferStatus.TRANSFERRING }
                    Log.d(tag, "AckScan[" + primary as String? + "]: total=" + all.size + " candidates=" + owned.size)
                    for (entry in owned) {
                        val item = entry as SharedItem
                        val s = (secondary as PhoneFilesFragment)
                        if (!s.autoAckedIds.contains(item.id)) {
                            s.autoAckedIds.add(item.id)
                            Log.d(tag, "AckScan[" + primary as String? + "]: auto-acking item=" + item.id + " status=" + item.status)
                            s.updateTransferStatus(item, "COMPLETED", null)
                        } else {
                            Log.d(tag, "AckScan[" + primary as String? + "]: already auto-acked item=" + item.id)
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w(tag, "AckScan[" + primary as String? + "]: error " + e.message)
            }
        }
        return result
    }

    private fun fetchRadioStations(o: Any?): Any? {
        Result<Any?>(o).throwOnFailure()
        val tag = "RadioRepository"
        val r: Any = try {
            val b = primary as StationQuery
            val filters = when (b) {
                is ByTag -> "/json/stations/bytagexact/" + b.tag
                is ByCountry -> "/json/stations/bycountrycodeexact/" + b.countryCode
            }
            val fresh = (secondary as RadioRepository).fetchStations(filters)
            if (fresh.isNotEmpty()) {
                (secondary as RadioRepository).saveCache(fresh)
                return hc6(fresh)
            }
            val cache = (secondary as RadioRepository).loadFromDisk()
            if (cache.isNotEmpty()) {
                Log.w(tag, "[" + (secondary as RadioRepository).category + "] Empty/failed response; serving " + cache.size + " stale stations")
                (secondary as RadioRepository).cachedStations = cache
                return hc6(cache)
            }
            dc6(IOException("No radio stations available for " + (secondary as RadioRepository).category))
        } catch (e: Exception) {
            Log.e(tag, "[" + (secondary as RadioRepository).category + "] Unexpected error during fetch", e)
            val cache = (secondary as RadioRepository).loadFromDisk()
            if (cache.isEmpty()) dc6(e) else cache
        }
        return hc6(r)
    }

    private fun disconnectDevice(o: Any?): Any? {
        val r = primary as ServerService
        val deviceId = secondary as String
        Result<Any?>(o).throwOnFailure()
        try {
            val dm = r.deviceRegistry
            val removed = dm != null && (dm.devices as ConcurrentHashMap<String, Any>).remove(deviceId) != null
            if (removed) dm!!.notifyDevicesChanged()
            Log.d("ServerService", "Disconnect device $deviceId: $removed")
            r.setDeviceConnected(deviceId, false)
        } catch (e: Exception) {
            Log.e("ServerService", "Error disconnecting device $deviceId", e)
        }
        return Unit
    }

    private fun applyTutorialPayload(o: Any?): Any? {
        val payload = secondary as TutorialPayload
        Result<Any?>(o).throwOnFailure()
        val fragment = primary as TutorialsFragment
        val ll = Unit
        if (fragment.binding != null) {
            val w1 = fragment.categoryAdapter
            val aNewSelected: Int = w1.selectedIndex
            val p: List<TutorialCategory> = payload.categories
            w1.categories = p
            w1.selectedIndex = aNewSelected
            w1.refresh()
            val selected = cu0.V(aNewSelected, payload.categories) as TutorialCategory?
            fragment.showTutorials(selected?.tutorials ?: t02.a)
            val a = (fragment.settings.value as SettingsStore).preferences.getBoolean("pref_tutorials_guide_new_notifications", true)
            val activity = fragment.mainActivity
            if (a && activity != null) {
                val type = NotifyType.NEW
                val title: String = fragment.r(R.string.notify_guide_updated_title)
                val text: String = fragment.r(R.string.notify_guide_updated_body)
                activity.showNotification(type, title, text, System.currentTimeMillis(), false)
            }
        }
        return ll
    }

    private fun readBackupManifest(o: Any?): Any? {
        val y = BackupErrorType.IO
        Result<Any?>(o).throwOnFailure()
        val b = primary as Context
        val applicationContext = b.applicationContext
        val c1 = secondary as Uri
        try {
            val stream1 = applicationContext.contentResolver.openInputStream(c1)
                ?: throw BackupException(y, "Cannot open backup file")
            val manifest: BackupManifest = BufferedInputStream(stream1).use { BackupReader.readManifest(it) }
            return manifest
        } catch (z: BackupException) {
            throw z
        } catch (e: IOException) {
            throw BackupException(y, e.message, e)
        }
    }

    private fun loadOrNull(o: Any?): Any? {
        Result<Any?>(o).throwOnFailure()
        val b = primary as Context
        val r = try {
            ContentLoader(Objects.requireNonNull(b), 0).load()
        } catch (t: Throwable) {
            dc6(t)
        }
        return if (r is dc6) u02.a else r
    }
}

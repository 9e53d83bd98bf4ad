/*
 * Looks up Wikipedia points of interest around a coordinate. It serves rows from the local DAO
 * cache when any fall in a small box around the point, and otherwise queries the Wikipedia API in
 * two steps. The geosearch call yields up to ten nearby pages, whose ids feed a second extracts
 * call, and only pages with a non-blank extract become WikipediaPoi values. Those are stamped with
 * one timestamp and written back through the DAO, so a later call in the same box hits the cache
 * until the rows expire. Every failure other than cancellation is logged and turned into an empty
 * list, which callers cannot tell apart from an area with no articles.
 */
package unnamed

import android.util.Log
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * TAG carries debug and error lines, while LOG_TAG carries the step-by-step request, response and
 * write trace.
 */
private const val TAG = "WikipediaPoiRepository"
private const val LOG_TAG = "CP_WikiFetch"
/**
 * Half-width in degrees of the cache box; for lat 48.20 the query spans 48.19 to 48.21, and
 * longitude is widened the same way.
 */
private const val BOUNDING_BOX_DELTA = 0.01
/**
 * One day, 24 × 60 × 60 × 1000 = 86,400,000 ms, used as the age cutoff passed to deleteOlderThan.
 */
private const val CACHE_TTL_MS = 86_400_000L

/**
 * Fetches POIs near [lat], [lng] from Wikipedia.
 * Checks local cache first; only hits the API on a miss.
 * Cancellation-safe — re-throws CancellationException so coroutine teardown
 * is respected.
 */
suspend fun WikipediaPoiRepository.fetchPois(
    lat: Double,
    lng: Double,
): List<WikipediaPoi> {
    try {
        // ── 1. Cache lookup ───────────────────────────────────────────────
        dao.deleteOlderThan(System.currentTimeMillis() - CACHE_TTL_MS)
        // A single row inside the box is enough for a hit, so a box holding even one cached POI
        // returns just that and makes no API call.
        val cached = dao.getPoisInBounds(
            latMin = lat - BOUNDING_BOX_DELTA,
            latMax = lat + BOUNDING_BOX_DELTA,
            lonMin = lng - BOUNDING_BOX_DELTA,
            lonMax = lng + BOUNDING_BOX_DELTA
        )

        if (cached.isNotEmpty()) {
            Log.d(TAG, "Cache hit: ${cached.size} POIs near ($lat, $lng)")
            Log.i(
                LOG_TAG, "CACHE HIT — ${cached.size} POI(s) near (" +
                        "${String.format("%.5f", lat)}, ${
                            String.format(
                                "%.5f",
                                lng
                            )
                        }): " +
                        cached.joinToString { it.title }
            )
            // Each row is converted relative to the current centre and sorted by distanceMetres
            // ascending; the API path below returns POIs in geosearch order instead.
            return cached
                .map { it.toWikipediaPoi(centerLat = lat, centerLng = lng) }
                .sortedBy { it.distanceMetres }
        }

        Log.d(TAG, "Cache miss for ($lat, $lng) — fetching from Wikipedia API")

        // ── 2. Call 1 — Geosearch: find nearby article coordinates ────────
        Log.i(
            LOG_TAG, "API REQUEST — geosearch gscoord=${
                String.format(
                    "%.5f",
                    lat
                )
            }|${String.format("%.5f", lng)}, gsradius=1000m, gslimit=10"
        )
        // The coordinate is sent as "lat|lng" at full precision, unlike the five-decimal log
        // lines.
        val geosearchResponse = wikipediaApi.geoSearch(
            "geosearch",
            gscoord = "$lat|$lng",
            gsradius = 1_000,
            gslimit = 10
        )

        val candidates = geosearchResponse.query?.geosearch
        // A null query, a null geosearch field and an empty list all end here without writing to
        // the cache, so the next call repeats the request.
        if (candidates.isNullOrEmpty()) {
            Log.d(TAG, "Geosearch returned no results for ($lat, $lng)")
            Log.i(
                LOG_TAG,
                "API RESPONSE — geosearch returned 0 results for (${"%.5f".format(lat)}, ${
                    "%.5f".format(
                        lng
                    )
                })"
            )
            return emptyList()
        }

        Log.d(TAG, "Geosearch found ${candidates.size} candidates near ($lat, $lng)")
        Log.i(
            LOG_TAG,
            "API RESPONSE — geosearch: ${candidates.size} candidate(s) near (${"%.5f".format(lat)}, ${
                "%.5f".format(
                    lng
                )
            }): " +
                    candidates.joinToString(transform = { it.title })
        )

        // ── 3. Call 2 — Extracts: fetch plain-text descriptions ───────────
        val pageIds = candidates.joinToString("|") { it.pageid.toString() }
        Log.i(LOG_TAG, "API REQUEST — extracts for pageIds: $pageIds")
        // Page ids are sent pipe-joined, e.g. "123|456"; exsentences=3 with exintro and
        // explaintext asks for up to three plain-text sentences from each article's intro.
        val extractsResponse = wikipediaApi.getExtracts(
            "extracts",
            pageIds = pageIds,
            exsentences = 3,
            exintro = 1,
            explaintext = 1
        )

        // Pages are keyed by the page id as a string, which is why the lookup below calls toString
        // on geo.pageid.
        val extractMap = extractsResponse.query?.pages
        if (extractMap.isNullOrEmpty()) {
            Log.w(TAG, "Extracts response contained no pages for pageIds=$pageIds")
            Log.w(LOG_TAG, "API RESPONSE — extracts returned no pages for pageIds=$pageIds")
            return emptyList()
        }
        Log.i(LOG_TAG, "API RESPONSE — extracts: ${extractMap.size} page(s) returned")

        // ── 4. Assemble Poi objects ───────────────────────────────────────
        val pois = candidates.mapNotNull { geo ->
            val extract = extractMap[geo.pageid.toString()]
                ?.extract
                ?.trim()

            // Skip articles with no usable description
            if (extract.isNullOrEmpty()) {
                // Trimming first means whitespace-only extracts are skipped too, and such pages
                // are never cached.
                Log.d(TAG, "Skipping '${geo.title}' — empty extract")
                return@mapNotNull null
            }

            WikipediaPoi(
                pageId = geo.pageid,
                title = geo.title,
                lat = geo.lat,
                lng = geo.lon,
                distanceMetres = geo.dist,
                description = extract
            )
        }

        Log.d(TAG, "Assembled ${pois.size} POIs with descriptions " +
                "(${candidates.size - pois.size} filtered out)")

        // ── 5. Lazy cache purge — evict stale entries before writing new ones
        if (pois.isNotEmpty()) {
            // Stale rows are also evicted before the cache lookup, so expired entries are never
            // served as cache hits.
            val purged = dao.deleteOlderThan(
                System.currentTimeMillis() - CACHE_TTL_MS
            )
            if (purged > 0) {
                Log.d(TAG, "Lazy purge: evicted $purged stale cache entries (TTL=24h)")
            }

            // ── 6. Write to cache ─────────────────────────────────────────
            val now = System.currentTimeMillis()
            // All rows in one write share the same timestamp, so they pass the TTL cutoff
            // together.
            dao.insertAll(pois.map { it.toEntity(now) })
            Log.d(TAG, "Cached ${pois.size} POIs near ($lat, $lng)")
            Log.i(
                LOG_TAG, "DB WRITE — inserted ${pois.size} POI(s) into cache near (" +
                        "${String.format("%.5f", lat)}, ${
                            String.format(
                                "%.5f",
                                lng
                            )
                        }):"
            )
            // Each description is cut to its first 60 characters for this log output.
            logLong(LOG_TAG, pois.joinToString("\n", transform = { ph -> "  [${ph.pageId}] ${ph.title} — ${ph.description.take(60)}…" }))
        }

        return pois

    } catch (e: CancellationException) {
        // Always propagate — don't log as error
        Log.d(TAG, "POI fetch cancelled for ($lat, $lng) — view scope destroyed mid-flight")
        // Coroutine cancellation throws this class, and it is an Exception subclass, so this
        // clause must stay ahead of the final catch or cancellation would be swallowed into an
        // empty list.
        throw e

    } catch (e: HttpException) {
        // Retrofit raises HttpException for non-2xx responses; like the other branches below, it
        // yields an empty list rather than propagating.
        Log.e(TAG, "HTTP ${e.code()} error fetching POIs near ($lat, $lng): ${e.message()}", e)
        Log.w(LOG_TAG, "HTTP ERROR ${e.code()} fetching POIs near (${"%.5f".format(lat)}, ${"%.5f".format(lng)}): ${e.message()}")
        return emptyList()

    } catch (e: IOException) {
        Log.e(TAG, "IO error fetching POIs near ($lat, $lng) — device may be offline: ${e.message}", e)
        Log.w(LOG_TAG, "IO ERROR (device may be offline) for (${"%.5f".format(lat)}, ${"%.5f".format(lng)}): ${e.message}")
        return emptyList()

    } catch (e: Exception) {
        // Any other Exception ends here after the narrower clauses, such as one from the DAO or
        // from reading the responses.
        Log.e(TAG, "Unexpected error fetching POIs near ($lat, $lng): ${e::class.simpleName}: ${e.message}", e)
        Log.w(LOG_TAG, "UNEXPECTED ERROR for (${"%.5f".format(lat)}, ${"%.5f".format(lng)}): ${e::class.simpleName}: ${e.message}")
        return emptyList()
    }
}

package unnamed

import android.util.Log
import com.dradabex.data.tourguide.TourGuidePoiDao
import com.dradabex.data.tourguide.TourGuidePoiEntity

/**
 * A Wikipedia article near a point, as the tour guide uses it: [distanceMetres] is measured from
 * the point of the query that produced it.
 */
data class WikipediaPoi(
    val pageId: Int,
    val title: String,
    val lat: Double,
    val lng: Double,
    val distanceMetres: Double,
    val description: String,
)

/** Fetches nearby articles (see fetchPois) and caches them in the tour guide database. */
class WikipediaPoiRepository(
    val dao: TourGuidePoiDao,
    val wikipediaApi: WikiApi,
)

/** The cache row of this POI, stamped with [timestamp] and not yet announced. */
fun WikipediaPoi.toEntity(timestamp: Long): TourGuidePoiEntity =
    TourGuidePoiEntity(pageId, title, lat, lng, description, timestamp, false)

/**
 * The POI of a cache row, its distance re-measured from the centre: an equirectangular
 * approximation at 111,000 m per degree, longitude scaled by the cosine of the centre latitude.
 */
fun TourGuidePoiEntity.toWikipediaPoi(centerLat: Double, centerLng: Double): WikipediaPoi {
    val deltaLat = (lat - centerLat) * 111000.0
    val deltaLng = (lng - centerLng) * 111000.0
    val scaledLng = Math.cos(Math.toRadians(centerLat)) * deltaLng
    return WikipediaPoi(id, title, lat, lng, Math.sqrt(scaledLng * scaledLng + deltaLat * deltaLat), description)
}

/** Logs [message] at info level, in numbered chunks of 2000 characters when it is longer. */
fun logLong(tag: String, message: String) {
    if (message.length <= 2000) {
        Log.i(tag, message)
        return
    }
    val chunkCount = (message.length + 2000 - 1) / 2000
    var chunkIndex = 1
    var start = 0
    while (start < message.length) {
        val end = minOf(message.length, start + 2000)
        Log.i(tag, "[chunk $chunkIndex/$chunkCount] " + message.substring(start, end))
        chunkIndex++
        start += 2000
    }
}

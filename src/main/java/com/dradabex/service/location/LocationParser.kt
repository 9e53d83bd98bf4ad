/*
 * Turns a pasted or shared string into a ParsedLocation by running a fixed sequence of pattern
 * checks over the trimmed text: geo URIs, map URL path markers, query parameters, compact plus
 * codes, bare coordinate pairs and place-id tokens. Each successful check sets latitude and
 * longitude together, or sets a place id, and adds to a running confidence score that grows with
 * the number of matching signals and has no cap. Most later checks are skipped once coordinates
 * exist, but the @ marker and the q parameter overwrite earlier coordinates. Two branches can make
 * a synchronous HTTP geocoding request, and both run only when a Context is given to read the
 * endpoint and key resources.
 */
package com.dradabex.service.location

import android.content.Context
import android.net.Uri
import com.dradabex.R
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.regex.Pattern
import org.json.JSONObject

/**
 * Best-effort extractor for place / coordinate intents that look like locations.
 * Supports compact plus codes (e.g. `C9QQ+2M`, optionally followed by locality text), `geo:`, full
 * `/maps/@lat,lng,zoom` URLs, `!3d…!4d…` coordinates, `ll=lat,lng` query params,
 * `ChIJ…` place IDs, coordinate pairs in plain text, and `?q=lat,lng` query patterns.
 */
object LocationParser {
    private val AT_LAT_LNG_REGEX = "@(-?\\d+\\.?\\d*),(-?\\d+\\.?\\d*)".toPattern()
    /**
     * Captures the !3d latitude and !4d longitude markers found in map data paths; it is read only
     * when no earlier step set coordinates.
     */
    private val DDD_3D_4D_REGEX = "!3d(-?\\d+\\.?\\d*)!4d(-?\\d+\\.?\\d*)".toPattern()
    /**
     * Requires at least ten id characters after the ChIJ prefix, so short fragments are not taken
     * as place ids.
     */
    private val CHIJ_PLACEID_REGEX = "(ChIJ[0-9A-Za-z_-]{10,})".toPattern()
    /**
     * Captures the digits of a cid parameter anywhere in the text; the result is stored with a
     * cid: prefix.
     */
    private val CID_REGEX = "cid=(\\d+)".toPattern()
    /**
     * Only the first two numbers after geo: are read, so any altitude or query part after them is
     * ignored.
     */
    private val GEO_URI_REGEX = "geo:([-]?\\d+\\.?\\d*),([-]?\\d+\\.?\\d*)".toPattern()
    // Coordinate pattern for plain-text "lat, lng" pairs (commas and/or whitespace
    // accepted as separator, so copies like "40.7128 -74.0060" still parse).
    private val COORD_PAIR_REGEX = "([-]?\\d{1,3}\\.\\d+)[,\\s]+([-]?\\d{1,3}\\.\\d+)".toPattern()
    /** Compact plus code: 4+ chars before +, 2+ after, optionally followed by locality text. */
    private val PLUS_CODE_REGEX = Pattern.compile(
        "[23456789CFGHJMPQRVWX]{4,}\\+[23456789CFGHJMPQRVWX]{2,}(?:[,\\s].*)?",
        Pattern.CASE_INSENSITIVE
    )

    /**
     * Returns null for null or blank input and whenever no step produced either coordinates or a
     * place id; otherwise the result carries the trimmed text and the summed confidence. When
     * context is null, the plus-code step and the destination geocoding are both skipped, so no
     * network request is made.
     */
    fun parse(raw: String?, context: Context? = null): ParsedLocation? {
        if (raw.isNullOrBlank()) return null
        val text = raw.trim()
        var lat: Double? = null
        var lng: Double? = null
        var placeId: String? = null
        // Confidence is additive: geo gives 4; @, !3d and ll give 3; a numeric or geocoded
        // destination gives 4; q coordinates give 2; a place_id parameter gives 4; a plus-code
        // decode gives 5 or its geocode 4; a bare pair gives 1; a ChIJ token gives 4; cid gives 1.
        // For example "geo:1,2" scores 4, while a URL with both @ and a numeric q scores 3 + 2 =
        // 5.
        var confidence = 0

        // 1. geo: URI
        try {
            val m = GEO_URI_REGEX.matcher(text)
            if (m.find()) {
                val a = m.group(1)?.toDoubleOrNull()
                val b = m.group(2)?.toDoubleOrNull()
                if (a != null && b != null) {
                    lat = a
                    lng = b
                    confidence += 4
                }
            }
        } catch (_: Exception) { }

        // 2. @lat,lng,zoom
        val atMatcher = AT_LAT_LNG_REGEX.matcher(text)
        // Runs even when geo: already set coordinates, replacing them and adding 3 more, so a
        // string holding both markers scores 7 and keeps the @ values.
        if (atMatcher.find()) {
            try {
                val a = atMatcher.group(1)?.toDoubleOrNull()
                val b = atMatcher.group(2)?.toDoubleOrNull()
                if (a != null && b != null) {
                    lat = a
                    lng = b
                    confidence += 3
                }
            } catch (_: Exception) { }
        }

        // 3. !3dLAT!4dLNG
        if (lat == null) {
            // Skipped when @ matched, so in a path such as
            // "@40.7,-74.0,15z/data=!3d40.71!4d-74.01" the coarser @ values win.
            val dddMatcher = DDD_3D_4D_REGEX.matcher(text)
            if (dddMatcher.find()) {
                try {
                    val a = dddMatcher.group(1)?.toDoubleOrNull()
                    val b = dddMatcher.group(2)?.toDoubleOrNull()
                    if (a != null && b != null) {
                        lat = a
                        lng = b
                        confidence += 3
                    }
                } catch (_: Exception) { }
            }
        }

        // 4. URL query params: ll=lat,lng  and daddr/destination/q=placename or coords
        try {
            // getQueryParameter throws for non-hierarchical URIs such as "geo:1,2", and the
            // surrounding catch then skips everything left in this step, including the q and
            // place_id checks. Plain text without a scheme parses as a relative URI and simply
            // yields null parameters.
            val uri = Uri.parse(text)
            if (lat == null) {
                val ll = uri.getQueryParameter("ll")
                if (!ll.isNullOrBlank()) {
                    // Splitting on both comma and space means "40.7, -74.0" yields an empty second
                    // part, so only pairs with a single separator, such as "40.7,-74.0" or "40.7
                    // -74.0", are accepted.
                    val parts = ll.split(',', ' ')
                    if (parts.size >= 2) {
                        val a = parts[0].toDoubleOrNull()
                        val b = parts[1].toDoubleOrNull()
                        if (a != null && b != null) {
                            lat = a
                            lng = b
                            confidence += 3
                        }
                    }
                }
            }

            // If this looks like an Apple Maps (apple.com) URL or a maps:// URL and no
            // coordinates were found yet, take daddr (destination address), then
            // destination, then address; parse it as coordinates or geocode the text.
            val host = try { uri.host ?: "" } catch (_: Exception) { null }
            val isApple = host != null && (host.contains("apple.com") || text.startsWith("maps://"))
            if (isApple) {
                val daddr = uri.getQueryParameter("daddr")
                    ?: uri.getQueryParameter("destination")
                    ?: uri.getQueryParameter("address")
                // Runs only when no earlier step set coordinates; daddr takes priority over
                // destination, which takes priority over address.
                if (!daddr.isNullOrBlank() && lat == null) {
                    // If daddr looks like coordinates, prefer parsing them directly
                    val coordParts = daddr.split(',', ' ')
                    // A destination whose first two comma- or space-separated parts are numbers is
                    // used directly. Anything else, such as a plain street address with spaces, is
                    // geocoded.
                    if (coordParts.size >= 2 && coordParts[0].toDoubleOrNull() != null && coordParts[1].toDoubleOrNull() != null) {
                        val a = coordParts[0].toDoubleOrNull()
                        val b = coordParts[1].toDoubleOrNull()
                        if (a != null && b != null) {
                            lat = a
                            lng = b
                            confidence += 4
                        }
                    } else if (context != null) {
                        // Try geocoding the daddr text to improve confidence
                        var key: String? = null
                        var geocodeRoot: String? = null
                        try {
                            // A missing resource throws, which is caught and leaves the value
                            // null, so the request is skipped and the parse continues.
                            key = context.getString(R.string.google_maps_key)
                        } catch (_: Exception) { key = null }
                        try {
                            geocodeRoot = context.getString(R.string.google_place_geocode_url)
                        } catch (_: Exception) { geocodeRoot = null }
                        // Both the key and the endpoint root must be non-blank before any request
                        // is built.
                        if (key != null && !key.isBlank() && !geocodeRoot.isNullOrBlank()) {
                            var urlStr: String? = null
                            try {
                                val enc = URLEncoder.encode(daddr, "UTF-8")
                                // The root is used as given with "address=" appended directly, so
                                // the configured root must already end with the query separator.
                                urlStr = geocodeRoot + "address=" + enc + "&key=" + key
                            } catch (_: Exception) { urlStr = null }
                            var conn: HttpURLConnection? = null
                            try {
                                if (urlStr != null) {
                                    val url = URL(urlStr)
                                    conn = url.openConnection() as HttpURLConnection
                                // The request runs synchronously on the calling thread; the
                                // 3-second connect and read timeouts bound how long a parse can
                                // wait here.
                                conn.connectTimeout = 3000
                                conn.readTimeout = 3000
                                conn.requestMethod = "GET"
                                conn.doInput = true
                                val code = conn.responseCode
                                // Non-2xx responses are ignored without reading the body; any
                                // exception, including malformed JSON, is swallowed by the catch
                                // below and coordinates stay unset.
                                if (code in 200..299) {
                                    val stream = conn.inputStream
                                    val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
                                    val resp = reader.use { it.readText() }
                                    val jobj = JSONObject(resp)
                                    val results = jobj.optJSONArray("results")
                                    // Only the first result is used: its geometry.location
                                    // supplies lat and lng, and the NaN defaults reject a location
                                    // missing either value.
                                    if (results != null && results.length() > 0) {
                                        val first = results.getJSONObject(0)
                                        val geom = first.optJSONObject("geometry")
                                        val loc = geom?.optJSONObject("location")
                                        if (loc != null) {
                                            val la = loc.optDouble("lat", Double.NaN)
                                            val lo = loc.optDouble("lng", Double.NaN)
                                            val pid = first.optString("place_id", "")
                                            if (!la.isNaN() && !lo.isNaN()) {
                                                lat = la
                                                lng = lo
                                                // A blank place_id in the response is stored as
                                                // null, so the result then carries coordinates only.
                                                placeId = if (pid.isBlank()) {
                                                    null
                                                } else {
                                                    pid
                                                }
                                                confidence += 4
                                            }
                                        }
                                    }
                                }
                            } } catch (_: Exception) {
                                // ignore network resolution failures and continue best-effort
                            } finally {
                                // Disconnect runs on every path, including failures after the
                                // connection opened.
                                try { conn?.disconnect() } catch (_: Exception) {}
                            }
                        }
                    }
                }
            }

            // Not gated on lat, so numeric q values overwrite coordinates from geo, @, ll or the
            // destination and add 2; q text that does not parse as two numbers, such as a place
            // name, is ignored.
            val q = uri.getQueryParameter("q") ?: uri.getQueryParameter("query")
            if (!q.isNullOrBlank()) {
                val qparts = q.split(',', ' ')
                if (qparts.size >= 2) {
                    // strip any BOM from parts before converting
                    val p0 = qparts[0].replace("\uFEFF", "")
                    val p1 = qparts[1].replace("\uFEFF", "")
                    val a = p0.toDoubleOrNull()
                    val b = p1.toDoubleOrNull()
                    if (a != null && b != null) {
                        lat = a
                        lng = b
                        confidence += 2
                    }
                }
            }

            // prefer obvious place id params
            val pid = uri.getQueryParameter("place_id") ?: uri.getQueryParameter("query_place_id")
            // A place_id or query_place_id parameter overwrites any place id geocoded in the
            // destination branch and adds 4.
            if (!pid.isNullOrBlank()) {
                placeId = pid
                confidence += 4
            }
        } catch (_: Exception) { }

        // 5. Compact plus code, decoded locally with a geocoding fallback
        if (lat == null && context != null) {
            // Also requires a context, so without one even the local decode does not run.
            try {
                val plusMatch = PLUS_CODE_REGEX.matcher(text)
                if (plusMatch.find()) {
                    // The trimmed match includes any locality text after the code, and that whole
                    // string is passed to the decoder and, if needed, to the geocoder.
                    val plus = plusMatch.group(0)?.trim()
                    try {
                        // A null result or any exception leaves lat unset, which sends control to
                        // the geocoding fallback below.
                        val latLng = OpenLocationCode.decodeToLatLng(plus!!)
                        if (latLng != null) {
                            lat = latLng.latitude
                            lng = latLng.longitude
                            confidence += 5
                        }
                    } catch (_: Exception) {
                        // ignore conversion error
                    }

                    // If decoding didn't populate coords, try a best-effort geocoding
                    // request using the configured geocoding URL and key. If network or
                    // geocoding fails, ignore and fall through.
                    if (lat == null) {
                        var key: String? = null
                        var geocodeRoot: String? = null
                        try {
                            key = context.getString(R.string.google_maps_key)
                        } catch (_: Exception) { key = null }
                        try {
                            geocodeRoot = context.getString(R.string.google_place_geocode_url)
                        } catch (_: Exception) { geocodeRoot = null }
                        if (key != null && !key.isBlank() && !geocodeRoot.isNullOrBlank()) {
                            var urlStr: String? = null
                            try {
                                // The full matched text, locality included, is sent as the
                                // address; the URL is built the same way as in the destination
                                // branch.
                                val enc = URLEncoder.encode(plus, "UTF-8")
                                urlStr = geocodeRoot + "address=" + enc + "&key=" + key
                            } catch (_: Exception) { urlStr = null }
                            var conn: HttpURLConnection? = null
                            try {
                                if (urlStr != null) {
                                    val url = URL(urlStr)
                                    conn = url.openConnection() as HttpURLConnection
                                conn.connectTimeout = 3000
                                conn.readTimeout = 3000
                                conn.requestMethod = "GET"
                                conn.doInput = true
                                val code = conn.responseCode
                                if (code in 200..299) {
                                    val stream = conn.inputStream
                                    val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
                                    val resp = reader.use { it.readText() }
                                    val jobj = JSONObject(resp)
                                    val results = jobj.optJSONArray("results")
                                    if (results != null && results.length() > 0) {
                                        val first = results.getJSONObject(0)
                                        val geom = first.optJSONObject("geometry")
                                        val loc = geom?.optJSONObject("location")
                                        if (loc != null) {
                                            val la = loc.optDouble("lat", Double.NaN)
                                            val lo = loc.optDouble("lng", Double.NaN)
                                            val pid = first.optString("place_id", "")
                                            if (!la.isNaN() && !lo.isNaN()) {
                                                lat = la
                                                lng = lo
                                                    // Unlike the destination branch, a blank place_id
                                                    // here keeps any place id already taken from query
                                                    // parameters.
                                                    if (!pid.isNullOrBlank()) {
                                                        placeId = pid
                                                    }
                                                confidence += 4
                                            }
                                        }
                                    }
                                }
                            } } catch (_: Exception) {
                                // ignore network/geocoding failures
                            } finally {
                                try { conn?.disconnect() } catch (_: Exception) {}
                            }
                        }
                    }
                }
            } catch (_: Exception) { }
        }

        // 6. bare coordinate pair anywhere in the text — handles copies like
        //    "40.7128, -74.0060" or "40.7128 -74.0060" that don't match any of
        //    the URL-shaped patterns above.
        if (lat == null) {
            try {
                // Uses the first match in the text; for "40.7128 -74.0060" the groups give lat
                // 40.7128 and lng -74.0060, adding only 1 to confidence.
                val cm = COORD_PAIR_REGEX.matcher(text)
                if (cm.find()) {
                    val a = cm.group(1)?.toDoubleOrNull()
                    val b = cm.group(2)?.toDoubleOrNull()
                    if (a != null && b != null) {
                        lat = a
                        lng = b
                        confidence++
                    }
                }
            } catch (_: Exception) { }
        }

        // 7. ChIJ place id anywhere in the text
        if (placeId == null) {
            // Checked only when no step set a place id, so a query parameter or geocoded id takes
            // precedence over a ChIJ token elsewhere in the text.
            val chijMatcher = CHIJ_PLACEID_REGEX.matcher(text)
            if (chijMatcher.find()) {
                placeId = chijMatcher.group(1)
                confidence += 4
            }
        }

        // 8. cid= param
        if (placeId == null) {
            val cidMatcher = CID_REGEX.matcher(text)
            if (cidMatcher.find()) {
                // The cid: prefix marks the value as a numeric id rather than a ChIJ token; this
                // step runs only when neither query parameters, geocoding nor a ChIJ token
                // supplied a place id.
                placeId = "cid:${cidMatcher.group(1)}"
                confidence++
            }
        }

        // Every step sets lat and lng together, so a non-null lat implies a non-null lng; a result
        // may still carry only a place id with both coordinates null.
        if (lat != null || placeId != null) {
            return ParsedLocation(lat, lng, placeId, text, confidence)
        }
        return null
    }
}

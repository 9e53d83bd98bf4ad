/*
 * Recognises URLs whose host is on a fixed list of link shorteners and follows their HTTP
 * redirects one hop at a time to reach the final address. looksLikeShortUrl only parses the host
 * and makes no request. resolve opens one connection per hop and stops at the first response that
 * is not a redirect. It returns null on any failure.
 */
package com.dradabex.service.location

import java.net.HttpURLConnection
import java.net.URL

object ShortUrlResolver {

    private val SHORT_HOSTS = listOf(
        "goo.gl", "maps.app.goo.gl", "bit.ly", "tinyurl.com", "t.co",
        "is.gd", "ow.ly"
    )

    fun looksLikeShortUrl(raw: String?): Boolean {
        if (raw.isNullOrBlank()) return false
        return try {
            val host = URL(raw.trim()).host.lowercase()
            // Exact or subdomain match, so a host equal to one of these names or ending in
            // "." plus one of them counts.
            SHORT_HOSTS.any { host == it || host.endsWith(".$it") }
        } catch (_: Exception) {
            false
        }
    }

    fun resolve(raw: String?, maxRedirects: Int = 5, timeoutMs: Int = 3000): String? {
        if (raw.isNullOrBlank()) return null
        var current = raw.trim()
        // Each pass makes one request, and return@repeat moves on to the next hop. After
        // maxRedirects hops the last Location seen is returned even if it would redirect again. A
        // value of zero returns the trimmed input with no request.
        repeat(maxRedirects) {
            try {
                val url = URL(current)
                val conn = url.openConnection() as HttpURLConnection
                // Automatic redirects are off so each Location header is read and followed here,
                // counting against maxRedirects.
                conn.instanceFollowRedirects = false
                conn.connectTimeout = timeoutMs
                conn.readTimeout = timeoutMs
                conn.requestMethod = "GET"
                conn.addRequestProperty("User-Agent", "DradaBex/1.0")
                try {
                    val code = conn.responseCode
                    if (code in 300..399) {
                        val loc = conn.getHeaderField("Location")
                        if (!loc.isNullOrBlank()) {
                            // Only root-relative paths are resolved against the current URL; any
                            // other value is used as given.
                            current = if (loc.startsWith("/")) {
                                URL(url, loc).toString()
                            } else loc
                            return@repeat
                        }
                        // A 3xx response with no usable Location ends resolution with null.
                        return null
                    }
                    // Any code outside 300..399, including errors such as 404, makes the current
                    // URL the answer.
                    return current
                } finally {
                    conn.disconnect()
                }
            } catch (_: Exception) {
                // Malformed URLs, schemes whose connection is not an HttpURLConnection (the cast
                // throws), and network errors or timeouts all yield null.
                return null
            }
        }
        return current
    }
}

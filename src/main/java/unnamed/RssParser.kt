package unnamed

import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.Locale

/** A news feed the briefing reads: a key, the name shown as the source, and the feed URL. */
data class NewsFeed(val id: String, val name: String, val url: String)

/**
 * One RSS item or Atom entry. [audioUrl] is the enclosure (podcast episodes), [durationMs] the
 * itunes:duration; empty or 0 when the feed has none.
 */
data class RssItem(
    val title: String,
    val link: String,
    val guid: String,
    val description: String,
    val pubDate: String,
    val pubDateMs: Long,
    val audioUrl: String,
    val durationMs: Long,
    val imageUrl: String?
)

/** Reads RSS 2.0 and Atom feeds; the channel title and image are kept for every item. */
object RssParser {

    private val DATE_FORMATS = listOf(
        "EEE, dd MMM yyyy HH:mm:ss Z",
        "EEE, dd MMM yyyy HH:mm:ss zzz",
        "EEE, dd MMM yyyy HH:mm Z",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    )

    @JvmStatic
    fun parse(xmlContent: String): List<RssItem> {
        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(StringReader(xmlContent))
        val items = ArrayList<RssItem>()
        var channelImage: String? = null
        var fields: MutableMap<String, String>? = null
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                val name = parser.name
                when {
                    name == "item" || name == "entry" -> fields = HashMap()
                    name == "enclosure" -> fields?.put("enclosure", parser.getAttributeValue(null, "url") ?: "")
                    name == "itunes:image" -> {
                        val href = parser.getAttributeValue(null, "href")
                        if (fields == null) channelImage = channelImage ?: href else fields["image"] = href ?: ""
                    }
                    name == "link" && parser.getAttributeValue(null, "href") != null ->
                        fields?.put("link", parser.getAttributeValue(null, "href"))
                    name == "url" && fields == null && channelImage == null -> channelImage = parser.nextText().trim()
                    fields != null && name in TEXT_TAGS -> {
                        val text = parser.nextText().trim()
                        if (!fields.containsKey(name)) fields[name] = text
                    }
                }
            } else if (event == XmlPullParser.END_TAG && (parser.name == "item" || parser.name == "entry")) {
                fields?.let { items.add(toItem(it, channelImage)) }
                fields = null
            }
            event = parser.next()
        }
        return items
    }

    private val TEXT_TAGS = setOf(
        "title", "link", "guid", "id", "description", "summary", "content:encoded",
        "pubDate", "published", "updated", "itunes:duration"
    )

    private fun toItem(fields: Map<String, String>, channelImage: String?): RssItem {
        val pubDate = fields["pubDate"] ?: fields["published"] ?: fields["updated"] ?: ""
        val link = fields["link"] ?: ""
        return RssItem(
            title = fields["title"] ?: "",
            link = link,
            guid = fields["guid"] ?: fields["id"] ?: link,
            description = fields["description"] ?: fields["summary"] ?: fields["content:encoded"] ?: "",
            pubDate = pubDate,
            pubDateMs = parseDate(pubDate),
            audioUrl = fields["enclosure"] ?: "",
            durationMs = parseDuration(fields["itunes:duration"]),
            imageUrl = fields["image"]?.takeIf { it.isNotEmpty() } ?: channelImage
        )
    }

    /** Epoch millis of an RFC 822 or ISO 8601 date; 0 when it matches neither. */
    @JvmStatic
    fun parseDate(date: String): Long {
        for (format in DATE_FORMATS) {
            try {
                return SimpleDateFormat(format, Locale.US).parse(date)?.time ?: continue
            } catch (_: Exception) {
            }
        }
        return 0L
    }

    /** "hh:mm:ss", "mm:ss" or plain seconds, in millis; 0 when absent or unreadable. */
    @JvmStatic
    fun parseDuration(value: String?): Long {
        if (value.isNullOrBlank()) return 0L
        var seconds = 0L
        for (part in value.trim().split(":")) {
            seconds = seconds * 60 + (part.trim().toLongOrNull() ?: return 0L)
        }
        return seconds * 1000L
    }

    /** Plain text of an HTML description. */
    @JvmStatic
    fun stripHtml(html: String): String =
        html.replace(Regex("<[^>]*>"), " ").replace("&nbsp;", " ").replace("&amp;", "&")
            .replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">")
            .replace(Regex("\\s+"), " ").trim()
}

/**
 * The articles of one feed body for this repository's filter; the source is the feed's host name
 * and the text is the item description without markup.
 */
internal fun NewsArticleRepository.parseFeedBody(body: String, url: String): List<com.dradabex.service.news.NewsArticleEntity> {
    val source = android.net.Uri.parse(url).host?.removePrefix("www.") ?: ""
    return RssParser.parse(body).map { item ->
        com.dradabex.service.news.NewsArticleEntity(
            id = item.guid.ifEmpty { item.link },
            title = item.title,
            source = source,
            logoUrl = item.imageUrl,
            articleText = RssParser.stripHtml(item.description),
            publishedAt = item.pubDate,
            publishedAtMs = item.pubDateMs,
            filter = filter
        )
    }
}

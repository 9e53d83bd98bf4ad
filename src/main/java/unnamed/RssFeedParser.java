/*
 * Turns an RSS or Atom XML string into a list of news article entities by streaming it through an
 * XmlPullParser with namespace processing turned off. Start tags inside an item or entry fill
 * local fields (title, image, description, id, link, date). The matching end tag builds one
 * article from those fields, and the next item start clears them again. The date text is tried
 * against DATE_PATTERNS in order, and the resulting timestamp feeds both the stored time and a
 * relative-time label. The source supplies the article's source name, and the filter is passed to
 * every article unchanged.
 */
package unnamed;

import android.os.Build;
import android.text.Html;
import android.text.format.DateUtils;
import android.util.Xml;

import com.dradabex.service.news.NewsArticleEntity;
import com.dradabex.service.news.NewsFilter;

import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class RssFeedParser {

    /**
     * Patterns are tried in list order with an English locale, and the first one that parses the
     * trimmed date text wins, so RFC 822 style forms are checked before ISO 8601 ones. If none
     * parses, the article gets the current time.
     */
    public static final List DATE_PATTERNS = ListFactory.listOf(new String[]{"EEE, dd MMM yyyy HH:mm:ss zzz", "EEE, dd MMM yyyy HH:mm:ss Z", "dd MMM yyyy HH:mm:ss zzz", "dd MMM yyyy HH:mm:ss Z", "EEE, dd MMM yyyy HH:mm zzz", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss'Z'"});

    // Parses RSS <item> and Atom <entry> elements into news articles.
    public static ArrayList parseFeed(String xml, FeedSource source, NewsFilter filter) throws IOException, XmlPullParserException {
        ArrayList articles = new ArrayList();
        XmlPullParser parser = Xml.newPullParser();
        // With namespaces off, getName() keeps the prefix, which the switch below needs to match
        // media:content, itunes:image and content:encoded as literal names.
        parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
        parser.setInput(new StringReader(xml));
        int eventType = parser.getEventType();
        boolean inItem = false;
        String title = null;
        String imageUrl = null;
        String description = null;
        String guid = null;
        String link = null;
        String dateText = null;
        // In the XmlPullParser constants, 1 is END_DOCUMENT, 2 is START_TAG and 3 is END_TAG.
        while (eventType != 1) {
            if (eventType == 2) {
                // Lowercasing with Locale.ROOT lets a tag such as pubDate match the "pubdate" case
                // without locale-specific case rules.
                String tagName = parser.getName().toLowerCase(Locale.ROOT);
                switch (tagName) {
                    case "item":
                    case "entry": {
                        // Clearing every field at each item start keeps values from the previous
                        // item from leaking into this one.
                        inItem = true;
                        title = null;
                        imageUrl = null;
                        description = null;
                        guid = null;
                        link = null;
                        dateText = null;
                        break;
                    }
                    case "media:content": {
                        // The first usable image wins: once imageUrl is set, later media or
                        // thumbnail tags in the same item are ignored.
                        if (!inItem || imageUrl != null) break;
                        String medium = parser.getAttributeValue(null, "medium");
                        if (medium == null) {
                            medium = "";
                        }
                        // Only media:content marked medium="image" counts; a missing medium
                        // attribute becomes empty and fails this check.
                        if (medium.equalsIgnoreCase("image")) {
                            String url = parser.getAttributeValue(null, "url");
                            if (url == null) {
                                url = "";
                            }
                            if (!StringUtils2.isBlank(url)) {
                                imageUrl = url;
                            }
                        }
                        break;
                    }
                    case "media:thumbnail":
                    case "itunes:image": {
                        if (!inItem || imageUrl != null) break;
                        String imageAttr = parser.getAttributeValue(null, "href");
                        // href is read first and url is the fallback; if both are absent, the
                        // empty string fails the blank check and imageUrl stays null.
                        if (imageAttr == null && (imageAttr = parser.getAttributeValue(null, "url")) == null) {
                            imageAttr = "";
                        }
                        if (!StringUtils2.isBlank(imageAttr)) {
                            imageUrl = imageAttr;
                        }
                        break;
                    }
                    case "id":
                    case "guid": {
                        if (inItem) {
                            String text = "";
                            try {
                                // nextText reads the element's text and moves to its end tag. A
                                // failure is swallowed and leaves the text empty, which the blank
                                // check then turns into null.
                                String value = parser.nextText();
                                if (value != null) {
                                    text = value;
                                }
                            } catch (Exception e) {
                            }
                            if (StringUtils2.isBlank(text)) {
                                text = null;
                            }
                            // A later id or guid in the same item overwrites an earlier one, even
                            // with null.
                            guid = text;
                        }
                        break;
                    }
                    case "link": {
                        if (!inItem) break;
                        // An Atom-style href attribute takes priority and always overwrites link;
                        // otherwise the element's text content is used.
                        String href = parser.getAttributeValue(null, "href");
                        if (href != null && !StringUtils2.isBlank(href)) {
                            link = href;
                            break;
                        }
                        String text = "";
                        try {
                            String value = parser.nextText();
                            if (value != null) {
                                text = value;
                            }
                        } catch (Exception e) {
                        }
                        if (StringUtils2.isBlank(text)) {
                            text = null;
                        }
                        // A text link only fills an empty slot, so an href link always beats a
                        // text link, and among text links the first one is kept.
                        if (link == null) {
                            link = text;
                        }
                        break;
                    }
                    case "pubdate":
                    case "updated":
                    case "published": {
                        if (inItem) {
                            String text = "";
                            try {
                                String value = parser.nextText();
                                if (value != null) {
                                    text = value;
                                }
                            } catch (Exception e) {
                            }
                            if (StringUtils2.isBlank(text)) {
                                text = null;
                            }
                            // The last date element in an item wins; for example, an updated tag
                            // after published replaces the published value.
                            dateText = text;
                        }
                        break;
                    }
                    case "summary":
                    case "description":
                    case "content:encoded":
                    case "content": {
                        if (inItem) {
                            String text;
                            try {
                                text = parser.nextText();
                                if (text == null) {
                                    text = "";
                                }
                            } catch (Exception e) {
                                text = "";
                            }
                            // Only the first non-blank description is kept, stripped of HTML and extra whitespace.
                            if (!StringUtils2.isBlank(text) && description == null) {
                                // The HTML is rendered to a Spanned and flattened to plain text;
                                // API 24 and above use the flagged overload, and older versions
                                // use the single-argument call.
                                String plainText = (Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(text, 63) : Html.fromHtml(text)).toString();
                                Pattern whitespace = Pattern.compile("\\s+");
                                // Every whitespace run becomes one space; for example, "Hello\n\n
                                // world " becomes "Hello world ", and the trim below drops the
                                // trailing space.
                                String collapsed = whitespace.matcher(plainText).replaceAll(" ");
                                description = StringUtils2.trim(collapsed).toString();
                            }
                        }
                        break;
                    }
                    case "title": {
                        if (inItem) {
                            String text = "";
                            try {
                                String value = parser.nextText();
                                if (value != null) {
                                    text = value;
                                }
                            } catch (Exception e) {
                            }
                            if (StringUtils2.isBlank(text)) {
                                text = null;
                            }
                            // As with the date, a later title element in the same item replaces an
                            // earlier one.
                            title = text;
                        }
                        break;
                    }
                    default:
                        break;
                }
            } else if (eventType == 3) {
                String elementName = parser.getName().toLowerCase(Locale.ROOT);
                // The inItem check ignores a closing item or entry tag when no item is open.
                if ((elementName.equals("item") || elementName.equals("entry")) && inItem) {
                    inItem = false;
                    // An item without a non-blank title produces no article at all.
                    if (title != null) {
                        String trimmedTitle = StringUtils2.trim(title).toString();
                        String summary = description == null ? "" : StringUtils2.trim(description).toString();
                        if (StringUtils2.isBlank(summary)) {
                            summary = trimmedTitle;
                        } else if (!StringMatching.startsWith(summary, trimmedTitle, true)) {
                            summary = StringConcat.concat(trimmedTitle, ". ", summary);
                        }
                        // Hard cap of 1500 characters, which may cut mid-word.
                        if (summary.length() > 1500) {
                            summary = summary.substring(0, 1500);
                        }
                        if (!StringUtils2.isBlank(summary)) {
                            // The id falls back from guid to link to the trimmed title, so two
                            // items with no guid or link but the same title get the same id.
                            String articleId = guid == null ? link == null ? trimmedTitle : link : guid;
                            long publishedAt;
                            if (dateText != null && !StringUtils2.isBlank(dateText)) {
                                Iterator patterns = DATE_PATTERNS.iterator();
                                // Every exit from this loop assigns publishedAt: either the first
                                // successful parse, or the current time once all patterns have
                                // failed.
                                while (true) {
                                    if (!patterns.hasNext()) {
                                        publishedAt = System.currentTimeMillis();
                                        break;
                                    }
                                    String pattern = (String) patterns.next();
                                    try {
                                        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
                                        // A literal trailing Z means UTC; patterns with a zone field take the zone from the text.
                                        format.setTimeZone(TimeZone.getTimeZone("UTC"));
                                        Date date = format.parse(StringUtils2.trim(dateText).toString());
                                        if (date != null) {
                                            publishedAt = date.getTime();
                                            break;
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            } else {
                                publishedAt = System.currentTimeMillis();
                            }
                            String sourceName = source.name;
                            String relativeTime;
                            CharSequence relativeSpan;
                            // A minimum resolution of 60000 ms gives minute granularity. A
                            // non-positive timestamp, such as a date before 1970, or a null result
                            // gets an empty label.
                            if (publishedAt <= 0L || (relativeSpan = DateUtils.getRelativeTimeSpanString(publishedAt, System.currentTimeMillis(), 60000L, 262144)) == null) {
                                relativeTime = "";
                            } else {
                                relativeTime = relativeSpan.toString();
                            }
                            // imageUrl is null here when no usable image tag was found in the
                            // item.
                            articles.add(new NewsArticleEntity(articleId, trimmedTitle, sourceName, imageUrl, summary, relativeTime, publishedAt, filter));
                        }
                    }
                }
            }
            // After nextText has moved to an element's end tag, next() continues from there, so
            // that end tag is not reported again.
            eventType = parser.next();
        }
        return articles;
    }
}

/*
 * Holds the metadata of one cached response: key, etag, server date, last-modified time, hard and
 * soft TTLs, a header list and a mutable size. An entry is built either directly, from a
 * CacheSource, or by reading a binary record. readFrom reads the record in a fixed order: a magic
 * int, the key and etag strings, four longs, a header count, and then that many name and value
 * string pairs. When a source has no header list, headersOf builds one from its header map.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CacheEntry {
    public final List headers;
    public final String key;
    public final long lastModified;
    public long size;
    public final long softTtl;
    public final String etag;
    public final long serverDate;
    public final long ttl;

    private static List headersOf(CacheSource source) {
        // A ready header list on the source is used as is; the map is read only when that list is
        // null.
        List headers = source.allResponseHeaders;
        if (headers != null) {
            return headers;
        }
        Map<String, String> map = source.responseHeaders;
        // Each map entry becomes one Header with the same name and value, in the map's iteration
        // order.
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            arrayList.add(new Header(entry.getKey(), entry.getValue()));
        }
        return arrayList;
    }

    public CacheEntry(String key, String etag, long serverDate, long lastModified, long ttl, long softTtl, List headers) {
        this.key = key;
        // An empty etag is stored as null, so both cases read the same later.
        this.etag = true == "".equals(etag) ? null : etag;
        this.serverDate = serverDate;
        this.lastModified = lastModified;
        this.ttl = ttl;
        this.softTtl = softTtl;
        this.headers = headers;
    }

    public CacheEntry(String key, CacheSource source) {
        this(key, source.etag, source.serverDate, source.lastModified, source.ttl, source.softTtl, headersOf(source));
    }

    public static CacheEntry readFrom(CacheInput cacheInput) throws IOException {
        int i;
        // reject input that does not start with the expected magic number
        if (CacheIo.readInt(cacheInput) != 538247942) {
            throw new IOException();
        }
        String key = CacheIo.readString(cacheInput);
        String etag = CacheIo.readString(cacheInput);
        long serverDate = CacheIo.readLong(cacheInput);
        long lastModified = CacheIo.readLong(cacheInput);
        long ttl = CacheIo.readLong(cacheInput);
        long softTtl = CacheIo.readLong(cacheInput);
        int headerCount = CacheIo.readInt(cacheInput);
        // A negative count is logged and gives a null entry instead of an exception, so callers
        // must check for null.
        if (headerCount < 0) {
            String valueOf = String.valueOf(headerCount);
            Logger3.log(ThemeAttributes.buildMessage(headerCount, "readHeaderList size=", new StringBuilder(valueOf.length() + 20)));
            return null;
        }
        // A count of zero shares the immutable empty list, so a read entry with no headers cannot
        // have headers added to it.
        List arrayList = headerCount == 0 ? Collections.EMPTY_LIST : new ArrayList();
        for (i = 0; i < headerCount; i++) {
            // The name is read before the value, and both are interned.
            arrayList.add(new Header(CacheIo.readString(cacheInput).intern(), CacheIo.readString(cacheInput).intern()));
        }
        return new CacheEntry(key, etag, serverDate, lastModified, ttl, softTtl, arrayList);
    }
}

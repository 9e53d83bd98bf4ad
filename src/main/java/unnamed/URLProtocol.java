/*
 * Describes a URL scheme as a lower-case name plus a default port, with equality and hashing based
 * on both values. A static block creates five known schemes and indexes them by name in BY_NAME,
 * which keeps their insertion order.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class URLProtocol {

    /**
     * Static initialisers run in textual order, so HTTP is assigned before the static block below
     * places it at index 0 of the array.
     */
    public static final URLProtocol HTTP = new URLProtocol("http", 80);
    public static final URLProtocol WS;
    public static final LinkedHashMap BY_NAME;
    public final String name;
    public final int defaultPort;

    /**
     * Scans the name one character at a time. Any character that toLowerCase changes, such as the
     * H in "Http", stops construction with an exception. An empty name passes the check.
     */
    public URLProtocol(String name, int defaultPort) {
        this.name = name;
        this.defaultPort = defaultPort;
        int index = 0;
        while(true) {
            int len = name.length();
            if (index >= len) {
                return;
            }

            char ch = name.charAt(index);
            boolean lower = Character.toLowerCase(ch) == ch;
            if (!lower) {
                PreferenceManagerCompat.assertWithMessage("All characters should be lower case");
                throw null;
            }
            index = index + 1;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("URLProtocol(name=");
        sb.append(name);
        sb.append(", defaultPort=");
        return StringBuilderUtils.appendAndClose(sb, defaultPort, ')');
    }

    @Override
    public boolean equals(Object obj) {
        URLProtocol that;
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof URLProtocol)) {
            return false;
        }

        that = (URLProtocol) obj;
        if (!this.name.equals(that.name)) {
            return false;
        }

        return this.defaultPort == that.defaultPort;
    }

    /**
     * Computes 31 times the name hash plus the port, consistent with equals. "https" and "wss"
     * share port 443 but differ in name, so they are unequal.
     */
    @Override
    public int hashCode() {
        int h = this.name.hashCode();
        int result = h * 31;
        result = result + this.defaultPort;
        return result;
    }

    static {
        URLProtocol https = new URLProtocol("https", 443);
        WS = new URLProtocol("ws", 80);
        URLProtocol[] arr = new URLProtocol[5];
        arr[0] = HTTP;
        arr[1] = https;
        arr[2] = WS;
        arr[3] = new URLProtocol("wss", 443);
        arr[4] = new URLProtocol("socks", 1080);
        Iterable protocols = CollectionUtils.listOf(arr);
        int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(protocols, 10));
        // Keeps the initial map capacity at no less than 16, whatever MapUtils.mapCapacity returns
        // for the five entries.
        int size = capacity < 16 ? 16 : capacity;

        // Index the known protocols by their name
        LinkedHashMap builder = new LinkedHashMap(size);
        Iterator iterator = protocols.iterator();
        while(iterator.hasNext()) {
            Object element = iterator.next();
            Object key = ((URLProtocol) element).name;
            // The five names are distinct, so no entry overwrites another. A repeated name would
            // replace the earlier value but keep that key's original position in iteration order.
            builder.put(key, element);
        }
        BY_NAME = builder;
    }
}

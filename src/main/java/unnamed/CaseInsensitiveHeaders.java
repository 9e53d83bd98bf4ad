/*
 * Adapts okhttp Headers to HeaderValues. entries() rebuilds a case-insensitive map from lowercased
 * names to value lists on every call, forEach walks that map through forEachEntry, and
 * getFirstValue reads straight from Headers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.Headers;

public final class CaseInsensitiveHeaders implements HeaderValues {
    public final Headers headers;

    public CaseInsensitiveHeaders(Headers headers) {
        this.headers = headers;
    }

    @Override // unnamed.HeaderValues
    public final Set entries() {
        TreeMap treeMap = new TreeMap(Objects.requireNonNull(String.CASE_INSENSITIVE_ORDER));
        Headers headers = this.headers;
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            String headerName = headers.name(i);
            Locale locale = Locale.US;
            // Lowercasing with Locale.US keeps names locale-independent, so "Accept" and "ACCEPT"
            // both land in one "accept" list, in header order.
            String lowerCase = headerName.toLowerCase(locale);
            List values = (List) treeMap.get(lowerCase);
            if (values == null) {
                values = new ArrayList(2);
                treeMap.put(lowerCase, values);
            }
            values.add(headers.value(i));
        }
        return treeMap.entrySet();
    }

    @Override // unnamed.HeaderValues
    public final void forEach(TwoArgCallback use) {
        BitmapDescriptorHelper.forEachEntry(this, (ListCallback) use);
    }

    @Override // unnamed.HeaderValues
    public final boolean supportsCaseInsensitiveLookup() {
        return true;
    }

    @Override // unnamed.HeaderValues
    public final String getFirstValue(String name) {
        // okhttp matches the name case-insensitively and returns an empty list for a missing
        // header, which ends up as a null result here.
        List<String> values = this.headers.values(name);
        if (values.isEmpty()) {
            values = null;
        }
        if (values != null) {
            return (String) CollectionUtils.first(values);
        }
        return null;
    }
}

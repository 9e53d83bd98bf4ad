/*
 * Holds a name, an optional label and a url, with value equality over all three fields; equals
 * only accepts objects whose class is exactly NamedUrl.
 */
package unnamed;

import j$.util.Objects;

public final class NamedUrl extends Named
{
    public final String label;
    public final String url;

    public NamedUrl(final String name, final String label, final String url) {
        super((String)name);
        this.label = label;
        this.url = url;
    }

    @Override
    public final boolean equals(final Object o) {
        final boolean b = true;
        if (this != o) {
            if (o != null) {
                if (NamedUrl.class != o.getClass()) {
                    return false;
                }
                final NamedUrl other = (NamedUrl)o;
                // name and url are compared with equals and so must be non-null; only label is
                // compared null-safely.
                if (!this.name.equals(other.name) || !Objects.equals(this.label, other.label) || !this.url.equals(other.url)) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // Starts from 17*31 = 527 plus the name hash, and a null label adds 0; e.g. name "a" (97),
        // null label, url "b" (98) gives (624*31+0)*31+98 = 599762.
        final int hashCode = this.name.hashCode() + 527;
        final String label = this.label;
        int hashCode2;
        if (label != null) {
            hashCode2 = label.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        return (hashCode * 31 + hashCode2) * 31 + this.url.hashCode();
    }

    @Override
    public final String toString() {
        final String name = this.name;
        final String url = this.url;
        // The extra 6 characters of capacity fit the ": url=" separator; label is left out of the
        // text.
        final StringBuilder sb = new StringBuilder(url.length() + name.length() + 6);
        sb.append(name);
        sb.append(": url=");
        sb.append(url);
        return sb.toString();
    }
}

/*
 * Immutable set of stream header values: bitrate, metadata interval, genre, name, URL and a public
 * flag. It copies name and genre into a metadata builder, and compares, hashes and prints itself
 * by value.
 */
package unnamed;

import j$.util.Objects;

public final class IcyHeaders implements MetadataPopulator {
    public final String genre;
    public final String name;
    public final String url;
    public final int bitrate;
    public final int metadataInterval;
    public final boolean isPublic;

    public IcyHeaders(int bitrate, int metadataInterval, String genre, String name, String url, boolean isPublic) {
        super();
        // metadataInterval must be -1 or positive; zero and other negative values fail this check.
        StreamCloser.checkArgument(metadataInterval == -1 || metadataInterval > 0);
        this.bitrate = bitrate;
        this.genre = genre;
        this.name = name;
        this.url = url;
        this.isPublic = isPublic;
        this.metadataInterval = metadataInterval;
    }

    @Override
    public final void populateMetadata(MetadataBuilder builder) {
        String s = this.name;
        if(s != null) {
            builder.name = s;
        }
        String s1 = this.genre;
        if(s1 != null) {
            builder.genre = s1;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o != null) {
            Class otherClass = o.getClass();
            // The classes must match exactly, and then all six fields must be equal; a null string
            // equals only null.
            if(IcyHeaders.class == otherClass) {
                IcyHeaders other = (IcyHeaders)o;
                if(this.bitrate == other.bitrate && Objects.equals(this.genre, other.genre) && Objects.equals(this.name, other.name) && Objects.equals(this.url, other.url) && this.isPublic == other.isPublic && this.metadataInterval == other.metadataInterval) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int urlHash = 0;
        int genreHash = this.genre == null ? 0 : this.genre.hashCode();
        int nameHash = this.name == null ? 0 : this.name.hashCode();
        if(this.url != null) {
            urlHash = this.url.hashCode();
        }
        // A multiplier-31 chain seeded with 527 (17 × 31) plus bitrate, over the same six fields
        // equals compares; int overflow wraps silently.
        return ((((genreHash + (this.bitrate + 0x20F) * 0x1F) * 0x1F + nameHash) * 0x1F + urlHash) * 0x1F + (this.isPublic ? 1 : 0)) * 0x1F + this.metadataInterval;
    }

    @Override
    public final String toString() {
        int bitrate = this.bitrate;
        String name = this.name;
        String genre = this.genre;
        int metadataInterval = this.metadataInterval;
        // Capacity is sized in advance: 28, 11 and 19 are the lengths of the literal pieces. A
        // null name or genre counts as the four characters of "null". url and isPublic are left
        // out of the text.
        StringBuilder builder = new StringBuilder(String.valueOf(name).length() + 0x1C + String.valueOf(genre).length() + 11 + String.valueOf(bitrate).length() + String.valueOf(metadataInterval).length() + 19);
        Hashing.appendFourStrings(builder, "IcyHeaders: name=\"", name, "\", genre=\"", genre);
        return Hashing.buildStringWithIntsAndBuilder(bitrate, metadataInterval, "\", bitrate=", ", metadataInterval=", builder);
    }
}

/*
 * Holds a read-only snapshot of a MediaSessionBuilder: the constructor copies each builder value
 * into a public final field, so the builder must be filled in first. The three builder sets are
 * exposed only through unmodifiable views, while the list and Bundles are shared by reference;
 * lastUpdated is the one mutable field.
 */
package unnamed;

import android.os.Bundle;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Set;

public final class MediaSessionConfig {
    public final String title;
    public final ArrayList items;
    public final Set tags;
    public final Bundle extras;
    public final boolean enabled;
    public final String subtitle;
    public final Set flags;
    public final int trackCount;
    public long lastUpdated;
    public final int priority;
    public final Set sources;
    public final Bundle options;
    public final String artist;

    public MediaSessionConfig(MediaSessionBuilder builder) {
        // Starts at zero; the builder supplies nothing for it.
        this.lastUpdated = 0L;
        this.title = builder.sessionId;
        this.items = builder.items;
        this.tags = DesugarCollections.unmodifiableSet(builder.pendingIds);
        this.extras = builder.extras;
        DesugarCollections.unmodifiableMap(builder.headers);
        this.subtitle = builder.title;
        this.artist = builder.url;
        this.trackCount = builder.lastIndex;
        this.sources = DesugarCollections.unmodifiableSet(builder.tags);
        this.options = builder.metaData;
        this.flags = DesugarCollections.unmodifiableSet(builder.listeners);
        this.enabled = builder.enabled;
        this.priority = builder.timeoutMillis;
    }
}

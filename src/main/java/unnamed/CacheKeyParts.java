package unnamed;

import com.dradabex.ui.activity.content.FixtureType;

/** One home dashboard slot fixture as it is saved: id, fixture type and variant ("id:TYPE:variant"). */
public final class CacheKeyParts {
    public final String id;
    public final FixtureType type;
    public final int variant;

    public CacheKeyParts(String id, FixtureType type, int variant) {
        this.id = id;
        this.type = type;
        this.variant = variant;
    }
}

package unnamed;

/** One home dashboard slot fixture as it is saved: id, fixture type and variant ("id:TYPE:variant"). */
public final class CacheKeyParts {
    public final int id;
    public final Enum<?> type;
    public final int variant;

    public CacheKeyParts(int id, Enum<?> type, int variant) {
        this.id = id;
        this.type = type;
        this.variant = variant;
    }
}

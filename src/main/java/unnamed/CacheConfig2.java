/*
 * Holds an immutable cache setting: a source, a mode, a limit and two flags. The constructor
 * derives renderPolicy from mode by passing it through PreferenceWriter.ordinalOf and then the
 * ModeMappings.ORDINALS table. Every instance shares the static defaultLock as its lock, and
 * getSource touches that lock before returning the source.
 */
package unnamed;

public final class CacheConfig2 {
    public static final TypedDispatcher defaultLock = new TypedDispatcher(5);

    public final RenderSource source;

    public final int mode;

    public final PrefixType renderPolicy;

    public final int limit;

    public final boolean enabled;

    public final boolean active;

    public final TypedDispatcher lock;

    public CacheConfig2(
            RenderSource source,
            int mode,
            int limit,
            boolean enabled,
            boolean active
    ) {
        this.source = source;
        this.mode = mode;

        PrefixType policy;
        // A mapped value of 1 selects ENABLED_STATE and 2 selects DESTROYED_STATE. Any other
        // value, including 0, falls back to DISABLED_STATE.
        switch (ModeMappings.ORDINALS[PreferenceWriter.ordinalOf(mode)]) {
            case 1:
                policy = PrefixType.ENABLED_STATE;
                break;
            case 2:
                policy = PrefixType.DESTROYED_STATE;
                break;
            default:
                policy = PrefixType.DISABLED_STATE;
                break;
        }

        this.renderPolicy = policy;
        this.limit = limit;
        this.enabled = enabled;
        this.active = active;
        this.lock = defaultLock;
    }

    public final RenderSource getSource() {
        this.lock.getClass();
        return this.source;
    }
}

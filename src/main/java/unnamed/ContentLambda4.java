/*
 * Captures a store, route, navigator, session id, flags and tag. When invoked with a composer and
 * a changed mask, it forwards them all to RouteContent.render and returns Unit.
 */
package unnamed;

public final class ContentLambda4 implements TwoArgCallback {
    public final ContentStore store;
    public final String route;
    public final TransformedValue navigator;
    public final long sessionId;
    public final int flags;
    public final int tag;

    public ContentLambda4(ContentStore store, String route, TransformedValue navigator, long sessionId, int flags, int tag) {
        this.store = store;
        this.route = route;
        this.navigator = navigator;
        this.sessionId = sessionId;
        this.flags = flags;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ComposeNode composer = (ComposeNode) p0;
        Integer changed = (Integer) p1;
        // Throws NullPointerException if the changed box is null. Its value is not read otherwise.
        changed.getClass();
        // Sets the lowest bit of the captured flags before ChangedFlags.update adjusts them. For
        // example, flags 4 goes in as 5.
        int updatedFlags = ChangedFlags.update(this.flags | 1);
        RouteContent.render(this.store, route, this.navigator, sessionId, composer, updatedFlags, this.tag);
        return Unit.INSTANCE;
    }
}
